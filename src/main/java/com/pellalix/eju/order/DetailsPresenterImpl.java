/*
 * Carries out order-detail requests for an OrderCallback view by calling a shop service and a user
 * service, then forwards each outcome to the matching view callback. onCreate creates both
 * services, so it has to run before any request method; until then the fields are null. Each
 * request makes an asynchronous call with a BaseObserver. Its success path passes a null error
 * plus the reply, and its error path passes the Throwable plus null or zero. The view is fetched
 * through getView inside each reply and skipped when absent, so a reply that arrives after the
 * view is gone is dropped.
 */
package com.pellalix.eju.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.entity.ExpressEntity;
import com.pellalix.eju.entity.OrderEntity;
import com.pellalix.eju.entity.PaymentDetails;
import com.pellalix.eju.entity.UserEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.GoodsRequest;
import app.network.api.ShopService;
import app.network.api.UserApi;
import app.network.api.UserRequest;
import app.mvp.callback.order.OrderCallback;

import java.util.List;

public class DetailsPresenterImpl extends BasePresenter<OrderCallback> implements DetailsContract$Presenter {
    /**
     * Handles order, express, cancel, confirm and payment requests; assigned in onCreate.
     */
    public ShopService orderService;
    /**
     * Used only to fetch the current user's points; assigned in onCreate.
     */
    public UserApi userService;

    /**
     * The callback may be null; every reply handler checks getView before using it.
     */
    public DetailsPresenterImpl(@Nullable OrderCallback callback) {
        super(callback);
    }

    @Override
    public void onCreate() {
        userService = new UserRequest();
        orderService = new GoodsRequest();
    }

    @Override
    public void loadOrder(String orderNumber) {
        orderService.getOrderByNumber(orderNumber, new BaseObserver<OrderEntity>() {
            @Override
            public void onResponse(@Nullable OrderEntity response) {
                // getView is read when the reply arrives, not when the request is sent, because
                // the view may have been released while the request was running.
                OrderCallback callback = getView();
                if (null != callback)
                    callback.onOrderUpdated(null, response);
            }

            @Override
            public void onError(Throwable throwable) {
                // The base observer's error handling runs before the view is told.
                super.onError(throwable);
                OrderCallback callback = getView();
                if (null != callback)
                    callback.onOrderUpdated(throwable, null);
            }
        });
    }

    @Override
    public void cancelOrder(String orderNumber) {
        // The Boolean reply is passed on unchanged as the cancel result.
        orderService.cancelOrder(orderNumber, new BaseObserver<Boolean>() {
            @Override
            public void onResponse(@Nullable Boolean response) {
                OrderCallback callback = getView();
                if (null != callback)
                    callback.onOrderCanceled(null, response);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                OrderCallback callback = getView();
                if (null != callback)
                    callback.onOrderCanceled(throwable, null);
            }
        });
    }

    @Override
    public void loadExpress(String orderNumber) {
        orderService.getExpressInfo(orderNumber, new BaseObserver<List<ExpressEntity>>() {
            @Override
            public void onResponse(@Nullable List<ExpressEntity> response) {
                OrderCallback callback = getView();
                if (null != callback)
                    callback.onExpressesLoaded(null, response);
            }

            @Override
            public void onError(Throwable throwable) {
                OrderCallback callback = getView();
                if (null != callback)
                    callback.onExpressesLoaded(throwable, null);
            }
        });
    }

    @Override
    public void confirmReceipt(String orderNumber) {
        // The Boolean reply of confirmOrder is passed on unchanged as the confirm result.
        orderService.confirmOrder(orderNumber, new BaseObserver<Boolean>() {
            @Override
            public void onResponse(@Nullable Boolean response) {
                OrderCallback callback = getView();
                if (null != callback)
                    callback.onReceiptConfirmed(null, response);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                OrderCallback callback = getView();
                if (null != callback)
                    callback.onReceiptConfirmed(throwable, null);
            }
        });
    }

    @Override
    public void loadPoints(@NonNull final OrderEntity entity) {
        // The user id comes from the shared UserHelper session, not from the order entity.
        final int userId = UserHelper.getInstance().getUser().getUserId();
        userService.getUserInfo(userId, new BaseObserver<UserEntity>() {
            @Override
            public void onResponse(@Nullable UserEntity response) {
                // Points default to zero when the reply is null: a user reply with 120 points
                // gives onOrderAction(null, entity, 120), and a null reply gives
                // onOrderAction(null, entity, 0). The entity is passed through so the view knows
                // which order the points belong to.
                OrderCallback callback = getView();
                if (null != callback)
                    callback.onOrderAction(null, entity, null != response ? response.getPoints() : 0);
            }

            // On failure the view still receives the entity, with the error and zero points.
            @Override
            public void onError(Throwable throwable) {
                OrderCallback callback = getView();
                if (null != callback)
                    callback.onOrderAction(throwable, entity, 0);
            }
        });
    }

    @Override
    public void loadPaymentDetails(@NonNull final OrderEntity entity) {
        // The whole entity is sent, and it comes back with both outcomes so the view can match the
        // details to its order.
        orderService.getPaymentDetails(entity, new BaseObserver<PaymentDetails>() {
            @Override
            public void onResponse(@Nullable PaymentDetails response) {
                OrderCallback callback = getView();
                if (null != callback)
                    callback.onPaymentDetails(null, response, entity);
            }

            @Override
            public void onError(Throwable throwable) {
                OrderCallback callback = getView();
                if (null != callback)
                    callback.onPaymentDetails(throwable, null, entity);
            }
        });
    }
}
