/*
 * Runs the evaluation screen's two network calls, image upload and review submission, and reports
 * each outcome to the attached EvaluateView. onCreate must run before either request method,
 * because it creates the two service objects they call. Each callback fetches the view when the
 * response arrives and reports nothing if no view is attached by then. Every report passes exactly
 * one of an error or a result, with the other argument null, so the view can branch on the error
 * being null.
 */
package com.pellalix.eju.evaluation.mall;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.GoodsEvaluateInfo;
import com.pellalix.eju.bean.StoreEvaluateInfo;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.main.core.ui.view.EvaluateView;
import app.network.api.FileUploadRequest;
import app.network.api.FileApi;
import app.network.api.GoodsRequest;
import app.network.api.ShopService;

import java.util.List;

public class EvaluatePresenterImpl extends BasePresenter<EvaluateView> implements EvaluateContract$Presenter {

    public ShopService evaluateService;
    public FileApi uploadService;

    public EvaluatePresenterImpl(@Nullable EvaluateView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        // The services are created here rather than in the constructor, so both stay null until
        // onCreate has run.
        evaluateService = new GoodsRequest();
        uploadService = new FileUploadRequest();
    }

    @Override
    public void uploadImages(@NonNull List<String> paths) {
        uploadService.uploadFiles(paths, true, new BaseObserver<List<FileEntity>>(){
            @Override
            public void onResponse(List<FileEntity> response) {
                // The view is fetched when the response arrives, not when the request starts, so a
                // view detached in the meantime is skipped.
                EvaluateView view = getView();
                if (null != view) {
                    view.onUploadImages(null, response);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The base observer's error handling runs first; the view is informed afterwards.
                super.onError(throwable);
                EvaluateView view = getView();
                if (null != view) {
                    view.onUploadImages(throwable, null);
                }
            }
        });
    }

    @Override
    public void submitEvaluate(@NonNull List<GoodsEvaluateInfo> goodsEvaluates, @Nullable StoreEvaluateInfo storeEvaluate) {
        evaluateService.submitEvaluations(goodsEvaluates, storeEvaluate, new BaseObserver<Boolean>() {
            @Override
            public void onResponse(@Nullable Boolean result) {
                EvaluateView view = getView();
                if (null != view) {
                    // A null error marks success. The result is passed on unchanged and may itself
                    // be null.
                    view.onSubmitEvaluate(null, result);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                EvaluateView view = getView();
                if (null != view) {
                    view.onSubmitEvaluate(throwable, null);
                }
            }
        });
    }
}
