/*
 * Sends the evaluation and photo uploads to the network APIs and passes each outcome back to the
 * view. Both request methods follow one pattern. The service call takes a BaseObserver whose
 * onResponse passes (null, result) to the view and whose onError passes (error, null), and the
 * call is skipped when getView() returns null. The service fields are created in onCreate, so
 * onCreate must run before either request method.
 */
package com.pellalix.eju.evaluation.play;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.PlayEvaluateInfo;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.main.common.ui.view.EvaluateView;
import app.network.api.ActivityRequest;
import app.network.api.FileApi;
import app.network.api.FileUploadRequest;
import app.network.api.PlayApi;

import java.util.List;

public class EvaluatePresenterImpl extends BasePresenter<EvaluateView> implements EvaluateContract.Presenter {
    public PlayApi evaluateService;
    public FileApi uploadService;

    /**
     * The view may be null here; every callback reads it again through getView() and skips
     * delivery when it is null.
     */
    public EvaluatePresenterImpl(@Nullable EvaluateView view) {
        super(view);
    }


    @Override
    public void uploadFiles(@NonNull List<String> files) {
        uploadService.uploadFiles(files, true, new BaseObserver<List<FileEntity>>() {
            @Override
            public void onResponse(List<FileEntity> response) {
                EvaluateView view = getView();
                if (view != null) {
                    view.onUploadResult(null, response);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so the base observer's own error handling happens
                // before the view is told.
                super.onError(e);
                EvaluateView view = getView();
                if (view != null) {
                    view.onUploadResult(e, null);
                }
            }
        });
    }

    @Override
    public void onCreate() {
        // These assignments are the only place the two service fields are set; until then both are
        // null.
        evaluateService = new ActivityRequest();
        uploadService = new FileUploadRequest();
    }

    @Override
    public void submitEvaluate(@NonNull PlayEvaluateInfo params) {
        evaluateService.evaluatePlay(params, new BaseObserver<Boolean>() {
            @Override
            public void onResponse(@Nullable Boolean response) {
                EvaluateView view = getView();
                if (view != null) {
                    // A null response with no error is still passed on, and the activity treats
                    // any call with a null throwable as success.
                    view.onSubmitResult(null, response);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EvaluateView view = getView();
                if (view != null) {
                    view.onSubmitResult(e, null);
                }
            }
        });
    }
}
