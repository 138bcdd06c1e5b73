/*
 * Sends a Feedback through a ConfigApi model and reports the result to a FailureCallback, using
 * onFailure for both outcomes: the throwable on error and null on success.
 */
package com.pellalix.eju.system;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.Feedback;
import com.pellalix.eju.contract.FeedbackContract$Presenter;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.callback.FailureCallback;
import app.network.api.CommonRequest;
import app.network.api.ConfigApi;

public class FeedbackPresenterImpl extends BasePresenter<FailureCallback> implements FeedbackContract$Presenter
{
    /**
     * Assigned in onCreate; submitFeedback dereferences it, so onCreate must run first.
     */
    public ConfigApi model;

    @Override
    public void onCreate()
    {
        model = new CommonRequest();
    }

    public FeedbackPresenterImpl(@Nullable FailureCallback view)
    {
        super(view);
    }

    @Override
    public void submitFeedback(@NonNull Feedback feedback)
    {
        model.submitFeedback(feedback, new BaseObserver<Object>() {
            @Override
            public void onError(Throwable t)
            {
                // The base observer handles the error first, then the view is notified.
                super.onError(t);
                FailureCallback callback = getView();
                if (callback != null) {
                    callback.onFailure(t);
                }
            }

            // The response body is ignored; any successful response counts as success and is
            // signalled by passing null.
            @Override
            public void onResponse(Object response)
            {
                FailureCallback callback = getView();
                if (callback != null) {
                    callback.onFailure(null);
                }
            }
        });
    }
}
