/*
 * Presenter contract that loads store lists from request parameters and reports them to a
 * ShopListListener view.
 */
package com.pellalix.eju.shop;

import androidx.annotation.NonNull;

import com.pellalix.eju.mvp.IPresenter;

import app.api.shop.ShopListListener;

import java.util.Map;

public interface StoreContract$Presenter extends IPresenter<ShopListListener> {

    void loadStores(@NonNull Map<String, Object> request);
}
