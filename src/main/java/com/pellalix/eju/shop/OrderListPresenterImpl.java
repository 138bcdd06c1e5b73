/*
 * Fetches pages of store orders through ShopService and forwards each result to the attached
 * StoreOrderListener. onCreate must run before loadOrders, because it creates the model that
 * loadOrders uses.
 */
package com.pellalix.eju.shop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.StoreOrderStatus;
import com.pellalix.eju.entity.OrderEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.api.shop.StoreOrderListener;
import app.network.api.GoodsRequest;
import app.network.api.ShopService;

import java.util.List;

public class OrderListPresenterImpl extends BasePresenter<StoreOrderListener> implements OrderListContract$Presenter {
    public ShopService model;

    public OrderListPresenterImpl(@Nullable StoreOrderListener view) {
        super(view);
    }

    @Override
    public void onCreate() {
        model = new GoodsRequest();
    }

    @Override
    public void loadOrders(@NonNull StoreOrderStatus status, int pageNumber) {
        // status.status is the value sent to the service, and status is captured so the callback
        // tells the view which status the page belongs to.
        model.getOrders(status.status, pageNumber, new BaseObserver<List<OrderEntity>>() {
            @Override
            public void onResponse(@Nullable List<OrderEntity> t) {
                StoreOrderListener view = getView();
                // Skips the callback when the view is gone. On success the error is null and the
                // list is passed as is, possibly null.
                if (view != null) {
                    view.onOrdersLoaded(null, status, t);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Base error handling runs first; then the view receives the error and a null
                // list.
                super.onError(t);
                StoreOrderListener view = getView();
                if (view != null) {
                    view.onOrdersLoaded(t, status, null);
                }
            }
        });
    }
}
