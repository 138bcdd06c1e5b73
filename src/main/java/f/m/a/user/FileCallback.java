/*
 * Reports a single file result, or an error with an untyped Object message, each paired with a
 * nullable throwable.
 */
package f.m.a.user;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.FileEntity;

import app.base.RequestCallback;

public interface FileCallback extends RequestCallback {
    void onFileResult(@Nullable Throwable throwable, @Nullable FileEntity fileEntity);

    void onFileError(@Nullable Throwable throwable, @Nullable Object msg);
}
