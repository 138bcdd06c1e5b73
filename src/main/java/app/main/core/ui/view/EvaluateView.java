package app.main.core.ui.view;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.FileEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * Results of the mall order evaluation presenter: uploaded photos and the submitted evaluation.
 */
public interface EvaluateView extends RequestCallback {
    void onUploadImages(@Nullable Throwable e, @Nullable List<FileEntity> result);

    void onSubmitEvaluate(@Nullable Throwable e, @Nullable Boolean result);
}
