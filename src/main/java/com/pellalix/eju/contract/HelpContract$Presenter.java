/*
 * Presenter contract with one request, which loads help items for a QuestionCallback.
 */
package com.pellalix.eju.contract;

import com.pellalix.eju.mvp.IPresenter;

import app.callback.QuestionCallback;

public interface HelpContract$Presenter extends IPresenter<QuestionCallback> {
    void loadHelpItems();
}
