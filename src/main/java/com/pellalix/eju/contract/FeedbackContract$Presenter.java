/*
 * Presenter contract with one action: it submits a non-null Feedback and reports through a
 * FailureCallback.
 */
package com.pellalix.eju.contract;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.Feedback;
import com.pellalix.eju.mvp.IPresenter;

import app.callback.FailureCallback;

public interface FeedbackContract$Presenter extends IPresenter<FailureCallback> {
    void submitFeedback(@NonNull Feedback feedback);
}
