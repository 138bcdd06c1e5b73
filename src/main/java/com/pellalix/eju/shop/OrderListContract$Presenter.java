/*
 * Declares the order list screen's single presenter call: fetch one page (1 or more) of store
 * orders for a status, with results delivered through StoreOrderListener.
 */
package com.pellalix.eju.shop;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.pellalix.eju.bean.StoreOrderStatus;
import com.pellalix.eju.mvp.IPresenter;

import app.api.shop.StoreOrderListener;

public interface OrderListContract$Presenter extends IPresenter<StoreOrderListener> {
    void loadOrders(@NonNull StoreOrderStatus status, @IntRange(from = 1) int pageNumber);
}
