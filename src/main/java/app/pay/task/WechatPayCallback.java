/*
 * Receives the results of WeChat pay requests: the payment parameters, a String or an Object, each
 * reported next to an error.
 */
package app.pay.task;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.WechatPayParams;

import app.base.RequestCallback;

/**
 * 微信支付回调
 */
public interface WechatPayCallback extends RequestCallback {
    /**
     * 微信支付参数结果
     */
    void paramsResult(@Nullable Throwable error, @Nullable WechatPayParams result);

    void stringResult(@Nullable Throwable error, @Nullable String result);

    void objectResult(@Nullable Throwable error, @Nullable Object result);
}
