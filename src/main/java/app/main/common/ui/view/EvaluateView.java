package app.main.common.ui.view;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.FileEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * Results of the play evaluation presenter: photo upload and the submitted evaluation.
 */
public interface EvaluateView extends RequestCallback {
    void onUploadResult(@Nullable Throwable e, @Nullable List<FileEntity> result);

    void onSubmitResult(@Nullable Throwable e, @Nullable Boolean result);
}
