/*
 * Runs the order list's requests and hands each result, success or error, to one
 * OrderStatusCallback method. It passes back the status or order that started the request, so the
 * view can match each reply. The services are created in onCreate, so every load method needs
 * onCreate to have run first. Each callback reads the view when the reply arrives and drops the
 * result if no view is attached.
 */
package com.pellalix.eju.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.OrderStatus;
import com.pellalix.eju.entity.OrderEntity;
import com.pellalix.eju.entity.PaymentDetails;
import com.pellalix.eju.entity.UserEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;

import app.mvp.callback.order.OrderStatusCallback;
import app.network.api.GoodsRequest;
import app.network.api.ShopService;
import app.network.api.UserApi;
import app.network.api.UserRequest;

import java.util.List;

/**
 * Presenter of the mall order list; the order actions go through the same endpoints as
 * DetailsPresenterImpl. Each result reaches the view only while it is attached.
 */
public class OrderListPresenterImpl extends BasePresenter<OrderStatusCallback> implements OrderListContract.Presenter {
    /**
     * Public and assigned in onCreate; they stay null until then.
     */
    public ShopService orderService;
    public UserApi userService;

    public OrderListPresenterImpl(@Nullable OrderStatusCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        orderService = new GoodsRequest();
        userService = new UserRequest();
    }

    @Override
    public void init() {
        OrderStatusCallback view = getView();
        if (view != null) view.onRefreshRequested();
    }

    @Override
    public void loadOrders(@NonNull OrderStatus status, int pageIndex) {
        // status is captured, so a reply tells which status it belongs to; the error path sends
        // null data with the same status.
        orderService.getOrdersByStatus(status.status, pageIndex, new BaseObserver<List<OrderEntity>>() {
            @Override
            public void onResponse(@Nullable List<OrderEntity> data) {
                OrderStatusCallback view = getView();
                if (view != null) view.onOrderStatusLoaded(null, status, data);
            }

            @Override
            public void onError(Throwable e) {
                // BaseObserver's own error handling runs before the view is told.
                super.onError(e);
                OrderStatusCallback view = getView();
                if (view != null) view.onOrderStatusLoaded(e, status, null);
            }
        });
    }

    @Override
    public void loadPoints(@NonNull OrderEntity order) {
        // Points come from the logged-in user's profile, not from the order; getUser() must not be
        // null here.
        int userId = UserHelper.getInstance().getUser().getUserId();
        userService.getUserInfo(userId, new BaseObserver<UserEntity>() {
            @Override
            public void onResponse(@Nullable UserEntity data) {
                OrderStatusCallback view = getView();
                // A null profile reports 0 points, the same value the error path sends.
                if (view != null) view.onOrderAction(null, order, data != null ? data.getPoints() : 0);
            }

            @Override
            public void onError(Throwable e) {
                // This error path does not call super.onError, so only the view sees the error.
                OrderStatusCallback view = getView();
                if (view != null) view.onOrderAction(e, order, 0);
            }
        });
    }

    @Override
    public void loadPaymentDetails(@NonNull OrderEntity order) {
        orderService.getPaymentDetails(order, new BaseObserver<PaymentDetails>() {
            @Override
            public void onResponse(@Nullable PaymentDetails data) {
                OrderStatusCallback view = getView();
                // The order is passed back so the view knows which row the details belong to.
                if (view != null) view.onPaymentDetails(null, data, order);
            }

            @Override
            public void onError(Throwable e) {
                OrderStatusCallback view = getView();
                if (view != null) view.onPaymentDetails(e, null, order);
            }
        });
    }

    /**
     * Answers through onOrderCanceled.
     */
    @Override
    public void cancelOrder(String orderNumber) {
        orderService.cancelOrder(orderNumber, new BaseObserver<Boolean>() {
            @Override
            public void onResponse(@Nullable Boolean data) {
                OrderStatusCallback view = getView();
                // data is the server's Boolean and may be null; the error path always sends null.
                if (view != null) view.onOrderCanceled(null, data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                OrderStatusCallback view = getView();
                if (view != null) view.onOrderCanceled(e, null);
            }
        });
    }

    /**
     * Answers through onReceiptConfirmed.
     */
    @Override
    public void confirmReceipt(String orderNumber) {
        orderService.confirmOrder(orderNumber, new BaseObserver<Boolean>() {
            @Override
            public void onResponse(@Nullable Boolean data) {
                OrderStatusCallback view = getView();
                if (view != null) view.onReceiptConfirmed(null, data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                OrderStatusCallback view = getView();
                if (view != null) view.onReceiptConfirmed(e, null);
            }
        });
    }
}
