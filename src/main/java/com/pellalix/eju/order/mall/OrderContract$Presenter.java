/*
 * Lists the order screen's presenter operations: loading addresses, shops, fees, points and
 * payment details, and submitting the order. Each operation reports its result asynchronously to a
 * PaymentCallback view.
 */
package com.pellalix.eju.order.mall;

import androidx.annotation.NonNull;

import com.baidu.mapapi.model.LatLng;
import com.pellalix.eju.bean.MaintainInfo;
import com.pellalix.eju.bean.OrderInfo;
import com.pellalix.eju.mvp.IPresenter;

import app.pay.payment.PaymentCallback;

public interface OrderContract$Presenter extends IPresenter<PaymentCallback> {

  void loadOrderStatus(@NonNull OrderInfo paramOrderInfo);

  void loadPaymentDetails(@NonNull OrderInfo paramOrderInfo);

  void submitOrder(@NonNull OrderInfo paramOrderInfo);

  void loadDefaultAddress();

  void loadNearbyShops(@NonNull LatLng paramLatLng);

  void loadServiceFees(@NonNull MaintainInfo paramMaintainInfo);

  void loadUserPoints();
}
