package com.pellalix.eju.pay;

import com.pellalix.eju.mvp.IPresenter;

import app.pay.task.WechatPayCallback;

/**
 * Payment requests of PayActivity; each carries the order number and the points used.
 */
public interface PayContract$Presenter extends IPresenter<WechatPayCallback> {

    /**
     * The Alipay order string, answered through stringResult.
     */
    void loadPaymentUrl(String orderNumber, long points);

    /**
     * The WeChat pay parameters, answered through paramsResult.
     */
    void loadWechatPayParams(String orderNumber, long points);

    /**
     * Pays an order wholly with points, answered through objectResult.
     */
    void payByPoints(String orderNumber, long points);
}
