package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.FileEntity;

import app.base.RequestCallback;

/**
 * result is a boxed Integer, so it may be null, unlike an int.
 */
public interface FileUploadCallback extends RequestCallback {
    void onFile(@Nullable Throwable e, @Nullable FileEntity file);
    void onSubsidyApplied(@Nullable Throwable e, @Nullable Integer result);
}
