/*
 * Presenter for the VIP screen with two requests through UserApi: creating a VIP order, and
 * reloading the current user after payment. Both pass (null, result) or (error, null) to the
 * PayUserCallback once the base observer has handled any error, and drop the result if the view is
 * gone. onCreate must run first to create the UserRequest.
 */
package com.pellalix.eju.web;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.PayEntity;
import com.pellalix.eju.entity.UserEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.UserApi;
import app.network.api.UserRequest;
import app.web.PayUserCallback;

/**
 * 开通VIP：下单（每次调用都新建一个VIP订单）和支付后刷新用户。
 */
public class OpenVIPPresenterImpl extends BasePresenter<PayUserCallback> {
    public UserApi userRepository;

    public OpenVIPPresenterImpl(@Nullable PayUserCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        userRepository = new UserRequest();
    }

    public void createOrder() {
        userRepository.createVipOrder(new BaseObserver<PayEntity>() {
            @Override
            public void onResponse(@Nullable PayEntity result) {
                PayUserCallback view = getView();
                if (view != null) view.onPay(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PayUserCallback view = getView();
                if (view != null) view.onPay(e, null);
            }
        });
    }

    public void loadUser() {
        // The user id comes from the locally stored user, so a user must be stored when this is
        // called.
        userRepository.getUserInfo(UserHelper.getInstance().getUser().getUserId(), new BaseObserver<UserEntity>() {
            @Override
            public void onResponse(@Nullable UserEntity result) {
                PayUserCallback view = getView();
                if (view != null) view.onUser(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PayUserCallback view = getView();
                if (view != null) view.onUser(e, null);
            }
        });
    }
}
