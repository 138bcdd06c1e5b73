package com.pellalix.eju.contract;

import com.pellalix.eju.mvp.IPresenter;

import app.callback.SummaryCallback;

/**
 * Store refresh, load and tab loads all report through SummaryCallback.
 */
public interface StoreCenterContract$Presenter extends IPresenter<SummaryCallback> {
    void refreshStore();
    void loadStore();
    void loadStoreTab(int tabIndex);
}
