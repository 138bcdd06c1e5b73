package com.pellalix.eju.contract;

import com.pellalix.eju.mvp.IPresenter;

import app.callback.BrandAreaCallback;

/**
 * Loads the areas and brands the guide needs. Both report to a BrandAreaCallback.
 */
public interface GuideContract$Presenter extends IPresenter<BrandAreaCallback> {
    void loadBrands();
    void loadAreas();
}
