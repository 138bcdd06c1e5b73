/*
 * Declares the order-detail requests a presenter serves; each is answered asynchronously through
 * the OrderCallback view it is bound to.
 */
package com.pellalix.eju.order;

import androidx.annotation.NonNull;

import com.pellalix.eju.entity.OrderEntity;
import com.pellalix.eju.mvp.IPresenter;

import app.mvp.callback.order.OrderCallback;

public interface DetailsContract$Presenter extends IPresenter<OrderCallback> {
    /**
     * 加载订单明细
     */
    void loadOrder(String orderNumber);

    /**
     * Requests cancellation of the order with this number.
     */
    void cancelOrder(String orderNumber);
    /**
     * 加载物流
     *
     * @param orderNumber 订单编号
     */
    void loadExpress(String orderNumber);

    /**
     * Requests that the order with this number be marked as received.
     */
    void confirmReceipt(String orderNumber);
    /**
     * 获取用户积分
     */
    void loadPoints(@NonNull OrderEntity entity);
    /**
     * 加载支付详情
     *
     * @param entity 订单
     */
    void loadPaymentDetails(@NonNull OrderEntity entity);
}
