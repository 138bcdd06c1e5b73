/*
 * Declares what the order list screen asks of its presenter: a refresh trigger, paged loading by
 * status, points and payment details for one order, and cancelling or confirming by order number.
 */
package com.pellalix.eju.order;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.OrderStatus;
import com.pellalix.eju.entity.OrderEntity;
import com.pellalix.eju.mvp.IPresenter;

import app.mvp.callback.order.OrderStatusCallback;

/**
 * Contract of the mall order list. Results come back through OrderStatusCallback.
 */
public interface OrderListContract {

    interface Presenter extends IPresenter<OrderStatusCallback> {

        void init();

        void loadOrders(@NonNull OrderStatus status, int pageIndex);

        void loadPoints(@NonNull OrderEntity order);

        void loadPaymentDetails(@NonNull OrderEntity order);

        void cancelOrder(String orderNumber);

        void confirmReceipt(String orderNumber);
    }
}
