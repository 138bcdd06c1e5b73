package com.pellalix.eju.contract;

import com.pellalix.eju.mvp.IPresenter;

import app.callback.SummaryCallback;

/**
 * The summary, shop and conversation loads all report through SummaryCallback.
 */
public interface StoreCenterContract$Presenter extends IPresenter<SummaryCallback> {
    void loadSummary();
    void loadMyShop();
    void loadConversations(int userId);
}
