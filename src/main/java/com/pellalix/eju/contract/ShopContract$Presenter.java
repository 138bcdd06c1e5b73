/*
 * Presenter contract with one request, which loads a shop for a ShopListCallback.
 */
package com.pellalix.eju.contract;

import com.pellalix.eju.mvp.IPresenter;

import app.callback.ShopListCallback;

public interface ShopContract$Presenter extends IPresenter<ShopListCallback> {
    void loadShop();
}
