/*
 * Loads store lists for the attached view and reports each result to it. onCreate creates the
 * ShopRequest model, so it must run before loadStores, because shopModel starts out null.
 * loadStores passes the query map to filterShops. The observer then calls onShopsLoaded with
 * either the list or the error. The view is fetched when the callback fires, so a result that
 * arrives after the view is gone is dropped.
 */
package com.pellalix.eju.shop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.ShopApi;
import app.network.api.ShopRequest;
import app.api.shop.ShopListListener;

import java.util.List;
import java.util.Map;

public class StorePresenterImpl extends BasePresenter<ShopListListener> implements StoreContract$Presenter {
    public ShopApi shopModel;
    public StorePresenterImpl(@Nullable ShopListListener view) {
        super(view);
    }

    @Override
    public void loadStores(@NonNull Map<String,Object> params) {
        shopModel.filterShops(params, new BaseObserver<List<ShopEntity>>() {
            @Override
            public void onResponse(@Nullable List<ShopEntity> data) {
                ShopListListener delegate = getView();
                if(delegate != null)
                    delegate.onShopsLoaded(null, data);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first, and only then is the view told about
                // the failure.
                super.onError(e);
                ShopListListener delegate = getView();
                if(delegate != null)
                    delegate.onShopsLoaded(e, null);
            }
        });
    }

    @Override
    public void onCreate() {
        shopModel = new ShopRequest();
    }
}
