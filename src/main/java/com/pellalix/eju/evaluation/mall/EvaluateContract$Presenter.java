/*
 * Declares what the evaluation screen asks of its presenter: uploading local image files, and
 * submitting per-goods reviews together with an optional store review.
 */
package com.pellalix.eju.evaluation.mall;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.GoodsEvaluateInfo;
import com.pellalix.eju.bean.StoreEvaluateInfo;
import com.pellalix.eju.mvp.IPresenter;

import app.main.core.ui.view.EvaluateView;

import java.util.List;

public interface EvaluateContract$Presenter extends IPresenter<EvaluateView> {

    void uploadImages(@NonNull List<String> paths);

    /**
     * The goods list is required, but storeEvaluate may be null when no store review is sent.
     */
    void submitEvaluate(@NonNull List<GoodsEvaluateInfo> goodsEvaluates, @Nullable StoreEvaluateInfo storeEvaluate);
}
