/*
 * Declares what the evaluation screen asks of its presenter: submit a filled PlayEvaluateInfo, or
 * upload a list of local file paths. Results return through EvaluateView's onSubmitResult and
 * onUploadResult.
 */
package com.pellalix.eju.evaluation.play;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.PlayEvaluateInfo;
import com.pellalix.eju.mvp.IPresenter;

import app.main.common.ui.view.EvaluateView;

import java.util.List;

public interface EvaluateContract {
    /**
     * 活动评价的Presenter 层
     */
    interface Presenter extends IPresenter<EvaluateView> {
        /**
         * 上传活动评价
         *
         * @param params 活动评价参数
         */
        void submitEvaluate(@NonNull PlayEvaluateInfo params);

        /**
         * 上传文件
         *
         * @param files 文件路径集合
         */
        void uploadFiles(@NonNull List<String> files);
    }
}
