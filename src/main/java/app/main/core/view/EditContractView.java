package app.main.core.view;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.FileEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * Results of EditContract$Presenter: photo upload, cancel (save) and extend (edit).
 */
public interface EditContractView extends RequestCallback {
    void onUploadResult(@Nullable Throwable e, @Nullable List<FileEntity> result);

    void onSaveResult(@Nullable Throwable e, @Nullable Boolean result);

    void onEditResult(@Nullable Throwable e, @Nullable Boolean result);
}
