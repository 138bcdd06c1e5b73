/*
 * Web screen with an open button that runs the VIP purchase in steps. The button shows a busy
 * state and asks OpenVIPPresenterImpl to create an order. onPay forwards the order id and amount
 * to PayActivity under request code 800. When that screen returns RESULT_OK, the presenter reloads
 * the user, and onUser marks the stored user as VIP with the server's expiry time before showing
 * VipPaySuccessDialog. Each callback hides the busy state first, so a failed step just stops the
 * flow.
 */
package com.pellalix.eju.web;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.R;
import com.pellalix.eju.dialog.VipPaySuccessDialog;
import com.pellalix.eju.entity.PayEntity;
import com.pellalix.eju.entity.UserEntity;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.mvp.IPresenter;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.pay.PayActivity;

import app.util.ActivityUtils;
import app.web.PayUserCallback;

/**
 * VIP办理: the VIP sign-up page ("url", "title"). Opening creates a VIP order and pays it in
 * PayActivity (800); once paid, the refreshed user is stored and the success dialog shows.
 */
public class OpenVIPActivity extends WebActivity implements PayUserCallback {

    @Override
    public int layoutResId() {
        return R.layout.activity_open_vip;
    }

    @Nullable
    @Override
    public IPresenter createPresenter() {
        // The click and result handlers cast presenter back to OpenVIPPresenterImpl, so this must
        // keep returning that type.
        return new OpenVIPPresenterImpl(this);
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.btn_open).setOnClickListener(v -> {
            showState(BaseView.State.DOING, R.string.request_processing);
            ((OpenVIPPresenterImpl) presenter).createOrder();
        });
    }

    @Override
    public void onPay(@Nullable Throwable e, @Nullable PayEntity result) {
        hideState();
        // A failed order or an empty result opens no payment screen.
        if (e == null && result != null) {
            Intent intent = new Intent(thisActivity(), PayActivity.class);
            intent.putExtra("data", result.orderId);
            intent.putExtra("points", 0L);
            intent.putExtra("amount", result.amount);
            ActivityUtils.startActivityForResult(thisActivity(), intent, 800);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a payment the user backed out of, leaves the screen as it is.
        if (requestCode == 800 && resultCode == RESULT_OK) {
            showState(BaseView.State.DOING, R.string.loading);
            ((OpenVIPPresenterImpl) presenter).loadUser();
        }
    }

    @Override
    public void onUser(@Nullable Throwable e, @Nullable UserEntity user) {
        hideState();
        // If the reloaded user is not yet reported as VIP, nothing changes locally and no dialog
        // appears.
        if (e == null && user != null && user.isVip()) {
            UserInfo current = UserHelper.getInstance().getUser();
            // The stored user is changed in place and then handed back to UserHelper, so later
            // reads of the stored user see the VIP flag and expiry.
            current.setVip(true, user.getExpireTime());
            UserHelper.getInstance().updateUser(current);
            new VipPaySuccessDialog(thisActivity()).show();
        }
    }

    @NonNull
    @Override
    public OpenVIPActivity thisActivity() {
        return this;
    }
}
