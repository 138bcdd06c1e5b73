package com.pellalix.eju.contract;

import com.pellalix.eju.mvp.IPresenter;

import app.callback.BrandAreaCallback;

/**
 * The guide can end two ways. Both report to a BrandAreaCallback.
 */
public interface GuideContract$Presenter extends IPresenter<BrandAreaCallback> {
    void skipGuide();
    void finishGuide();
}
