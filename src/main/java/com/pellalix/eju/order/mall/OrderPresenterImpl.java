package com.pellalix.eju.order.mall;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;
import com.pellalix.eju.MyApp;
import com.pellalix.eju.bean.MaintainInfo;
import com.pellalix.eju.bean.OrderInfo;
import com.pellalix.eju.entity.PaymentDetails;
import com.pellalix.eju.entity.ReceiveAddressEntity;
import com.pellalix.eju.entity.ServiceFeeEntity;
import com.pellalix.eju.entity.SettingEntity;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.entity.UserEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.CommonRequest;
import app.network.api.ConfigApi;
import app.network.api.GoodsRequest;
import app.network.api.ShopApi;
import app.network.api.ShopRequest;
import app.network.api.ShopService;
import app.network.api.UserApi;
import app.network.api.UserRequest;
import app.pay.payment.PaymentCallback;
import app.util.CollectionUtils;
import app.util.DecimalUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the order presenter by sending requests through four API models and passing each
 * result, or error, to the attached PaymentCallback. onCreate must run before any load method,
 * because it creates the models and they are null until then. Every callback checks getView() and
 * drops the result if no view is attached. loadUserPoints chains a user request and a settings
 * request and writes a shared ratio onto MyApp; the others make one request each. The
 * default-address and nearby-shop loads both report through addressResult, so the view gets an id
 * and an entity from either source.
 */
public class OrderPresenterImpl extends BasePresenter<PaymentCallback> implements OrderContract$Presenter {

  /**
   * Like the other models, this is null until onCreate assigns it.
   */
  public ShopApi shopModel;

  public ShopService orderModel;

  public UserApi userModel;

  public ConfigApi settingModel;

  /**
   * The callback may be null; results are then dropped because getView finds no view.
   */
  public OrderPresenterImpl(@Nullable PaymentCallback callback) {
    super(callback);
  }

  @Override
  public void onCreate() {
    settingModel = new CommonRequest();
    shopModel = new ShopRequest();
    userModel = new UserRequest();
    orderModel = new GoodsRequest();
  }

  @Override
  public void loadUserPoints() {
    userModel.getUserInfo(UserHelper.getInstance().getUser().getUserId(), new BaseObserver<UserEntity>() {
          public void onResponse(@Nullable UserEntity user) {
            PaymentCallback view = getView();
            if (view != null) {
              // A null user body is treated as 0 points, and that value is passed on to the
              // settings callbacks.
              final int points = (user != null) ? user.getPoints() : 0;
              // The settings request is sent only while a view is attached, so a detached view
              // also leaves the static ratio unchanged.
              settingModel.getSettings(new BaseObserver<SettingEntity>() {
                        public void onResponse(@Nullable SettingEntity entity) {
                          // Falls back to 0.1 when settings are missing or their count is 0 or
                          // below; otherwise it uses 1 / count at the helper's default scale, so a
                          // count of 20 gives 0.05.
                          double scale = 0.1D;
                          if (entity != null && entity.count > 0)
                            scale = DecimalUtils.divideDefaultScale(1.0D, entity.count);
                          // Both static fields are set before the view check, so the ratio is
                          // updated even if the view detached during the request.
                          MyApp.Z = MyApp.ratio = scale;
                          PaymentCallback view = getView();
                          if (view != null)
                            view.intResult(null, points);
                        }

                        // A settings failure still passes on the points already loaded, together
                        // with the error.
                        public void onError(Throwable th) {
                          PaymentCallback view = getView();
                          if (view != null)
                            view.intResult(th, points);
                        }
                      });
            }
          }

          // If the user request fails, 0 points are reported and neither the settings request nor
          // the ratio update happens.
          public void onError(Throwable th) {
            PaymentCallback view = getView();
            if (view != null)
              view.intResult(th, 0);
          }
        });
  }

  @Override
  public void loadPaymentDetails(@NonNull OrderInfo orderInfo) {
    this.orderModel.getPaymentDetails(orderInfo, new BaseObserver<PaymentDetails>() {
          public void onResponse(@Nullable PaymentDetails details) {
            PaymentCallback paymentCallback = getView();
            if (paymentCallback != null)
              paymentCallback.paymentDetailsResult(null, details);
          }

          public void onError(Throwable th) {
            PaymentCallback paymentCallback = getView();
            if (paymentCallback != null)
              paymentCallback.paymentDetailsResult(th, null);
          }
        });
  }

  @Override
  public void loadDefaultAddress() {
    this.userModel.getReceiveAddresses(new BaseObserver<List<ReceiveAddressEntity>>() {
          public void onResponse(@Nullable List<ReceiveAddressEntity> entities) {
            PaymentCallback view = getView();
            if (view != null) {
              ReceiveAddressEntity entity = null;
              // A null or empty list, or one with no default entry, is reported as id 0 with a
              // null entity; otherwise the first default entry is used.
              if (!CollectionUtils.isEmpty(entities))
                for (ReceiveAddressEntity tmp : entities) {
                  if (tmp.isDefault) {
                    entity = tmp;
                    break;
                  }
                }
              view.addressResult(null, (entity != null) ? entity.id : 0, entity);
            }
          }

          public void onError(Throwable th) {
            // Runs the base observer's error handling first; the user-points and payment-details
            // observers do not call it.
            super.onError(th);
            PaymentCallback view = getView();
            if (view != null)
              view.addressResult(th, 0, null);
          }
        });
  }

  @Override
  public void loadNearbyShops(@NonNull LatLng position) {
    // Requests the first page of ten shops near the position; the initial capacity of 4 matches
    // the four keys.
    Map<String, Object> map = new HashMap<String, Object>(4);
    map.put("PageIndex", 1);
    map.put("PageSize", 10);
    map.put("Latitude", position.latitude);
    map.put("Longitude", position.longitude);
    this.shopModel.filterShops(map, new BaseObserver<List<ShopEntity>>() {
          public void onResponse(@Nullable List<ShopEntity> entities) {
            PaymentCallback view = getView();
            if (view != null) {
              // Only the first returned shop is used; it is reported through the same
              // addressResult as a receive address.
              ShopEntity entity = CollectionUtils.isEmpty(entities) ? null : entities.get(0);
              view.addressResult(null, (entity != null) ? entity.id : 0, entity);
            }
          }

          public void onError(Throwable th) {
            super.onError(th);
            PaymentCallback view = getView();
            if (view != null)
              view.addressResult(th, 0, null);
          }
        });
  }

  @Override
  public void submitOrder(@NonNull OrderInfo orderInfo) {
    // The order is sent through getOrderPayUrl, and the returned string, or null on error, goes to
    // stringResult.
    this.orderModel.getOrderPayUrl(orderInfo, new BaseObserver<String>() {
          public void onResponse(@Nullable String s) {
            PaymentCallback view = getView();
            if (view != null)
              view.stringResult(null, s);
          }

          public void onError(Throwable th) {
            super.onError(th);
            PaymentCallback view = getView();
            if (view != null)
              view.stringResult(th, null);
          }
        });
  }

  @Override
  public void loadServiceFees(@NonNull MaintainInfo maintainInfo) {
    this.orderModel.getServiceFees(maintainInfo, new BaseObserver<List<ServiceFeeEntity>>() {

          public void onResponse(@Nullable List<ServiceFeeEntity> result) {
            PaymentCallback view = getView();
            if (view != null)
              view.feeListResult(null, result);
          }

          public void onError(Throwable th) {
            super.onError(th);
            PaymentCallback view = getView();
            if (view != null)
              view.feeListResult(th, null);
          }
        });
  }

  @Override
  public void loadOrderStatus(@NonNull OrderInfo orderInfo) {
    // Calls createOrder and passes its Integer result, or null on error, to integerResult.
    this.orderModel.createOrder(orderInfo, new BaseObserver<Integer>() {
          public void onResponse(@Nullable Integer result) {
            PaymentCallback view = getView();
            if (view != null)
              view.integerResult(null, result);
          }

          public void onError(Throwable th) {
            super.onError(th);
            PaymentCallback view = getView();
            if (view != null)
              view.integerResult(th, null);
          }
        });
  }
}
