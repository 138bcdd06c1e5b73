/*
 * Receives the results of payment-related requests: an address, payment details, a service fee
 * list, and plain int, Integer or String values. Each method takes an error next to the result,
 * and nothing in the signature forces one of them to be null.
 */
package app.pay.payment;

import androidx.annotation.Nullable;

import com.pellalix.eju.bean.Address;
import com.pellalix.eju.entity.PaymentDetails;
import com.pellalix.eju.entity.ServiceFeeEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * 支付回调
 */
public interface PaymentCallback extends RequestCallback {
    /**
     * Unlike integerResult, the value here is a primitive, so a number must be passed even when
     * error is set.
     */
    void intResult(@Nullable Throwable error, int result);

    /**
     * 地址结果
     */
    void addressResult(@Nullable Throwable error, int rid, @Nullable Address address);

    /**
     * 支付详情结果
     */
    void paymentDetailsResult(@Nullable Throwable error, @Nullable PaymentDetails result);

    void integerResult(@Nullable Throwable error, @Nullable Integer result);

    void stringResult(@Nullable Throwable error, @Nullable String result);

    /**
     * 服务费用列表数据加载结果
     */
    void feeListResult(@Nullable Throwable error, @Nullable List<ServiceFeeEntity> result);
}
