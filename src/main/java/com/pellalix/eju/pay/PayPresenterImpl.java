/*
 * Sends the three payment requests of the pay screen through a ShopService and hands each answer
 * back to the attached WechatPayCallback. Every request follows one pattern: an anonymous
 * BaseObserver receives the response or the error, fetches the view anew and, if one is attached,
 * calls the matching result method. payService is assigned only in onCreate, so onCreate has to
 * run before any of the three load methods is called.
 */
package com.pellalix.eju.pay;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.WechatPayParams;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.GoodsRequest;
import app.network.api.ShopService;
import app.pay.task.WechatPayCallback;

/**
 * Each result reaches the view, while it is attached, as (error, data) with one of them null.
 */
public class PayPresenterImpl extends BasePresenter<WechatPayCallback> implements PayContract$Presenter {
    /**
     * Null until onCreate, where a GoodsRequest is created to serve as the ShopService.
     */
    public ShopService payService;

    public PayPresenterImpl(@Nullable WechatPayCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        payService = new GoodsRequest();
    }

    @Override
    public void loadPaymentUrl(String orderNumber, long points) {
        // The answer arrives asynchronously, so the view is looked up inside each callback rather
        // than captured here, because it may have been detached by then.
        payService.getPaymentUrl(orderNumber, points, new BaseObserver<String>() {
            @Override
            public void onResponse(@Nullable String data) {
                WechatPayCallback view = getView();
                if (view != null) view.stringResult(null, data);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs first, and then the error goes to
                // the view with null data.
                super.onError(e);
                WechatPayCallback view = getView();
                if (view != null) view.stringResult(e, null);
            }
        });
    }

    @Override
    public void loadWechatPayParams(String orderNumber, long points) {
        payService.getWechatPayParams(orderNumber, points, new BaseObserver<WechatPayParams>() {
            @Override
            public void onResponse(@Nullable WechatPayParams data) {
                WechatPayCallback view = getView();
                if (view != null) view.paramsResult(null, data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                WechatPayCallback view = getView();
                if (view != null) view.paramsResult(e, null);
            }
        });
    }

    @Override
    public void payByPoints(String orderNumber, long points) {
        // Paying with points is done by updating the order status on the server, and the response
        // body is passed on untyped as an Object.
        payService.updateOrderStatus(orderNumber, points, new BaseObserver<Object>() {
            @Override
            public void onResponse(@Nullable Object data) {
                WechatPayCallback view = getView();
                if (view != null) view.objectResult(null, data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                WechatPayCallback view = getView();
                if (view != null) view.objectResult(e, null);
            }
        });
    }
}
