/*
 * Turns each wallet request into a network call and forwards the outcome to the attached
 * WalletCallback. User info and records go through userApi, a UserRequest, and cash-out goes
 * through walletApi, a GoodsRequest. Both clients are created in onCreate, so every request method
 * needs onCreate to have run first. Each callback checks getView for null, so results that arrive
 * after the view is gone are dropped.
 */
package com.pellalix.eju.user;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.UserEntity;
import com.pellalix.eju.entity.WalletRecord;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.GoodsRequest;
import app.network.api.ShopService;
import app.network.api.UserApi;
import app.network.api.UserRequest;
import f.m.a.user.WalletCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletPresenterImpl extends BasePresenter<WalletCallback> implements WalletContract$Presenter {
    public UserApi userApi;
    public ShopService walletApi;

    public WalletPresenterImpl(@Nullable WalletCallback view) {
        super(view);
    }

    @Override
    public void requestUserInfo() {
        // The user id comes from the cached user in UserHelper, which must be present.
        userApi.getUserInfo(UserHelper.getInstance().getUser().getUserId(), new BaseObserver<UserEntity>() {
            @Override
            public void onResponse(@Nullable UserEntity data) {
                WalletCallback callback = getView();
                if (callback != null) {
                    callback.onWalletUserResult(null, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Reporting the error still leads WalletActivity to reload the records, since
                // onWalletUserResult posts MESSAGE_RESULT either way.
                WalletCallback callback = getView();
                if (callback != null) {
                    callback.onWalletUserResult(e, null);
                }
            }
        });
    }

    @Override
    public void requestWalletRecords(int pageIndex) {
        // Sends a fixed PageSize of 10 with the caller's 1-based PageIndex. The map's capacity of
        // 2 fits these two entries.
        Map<String, Object> params = new HashMap<>(2);
        params.put("PageSize", 10);
        params.put("PageIndex", pageIndex);

        userApi.getWalletRecords(params, new BaseObserver<List<WalletRecord>>() {
            @Override
            public void onResponse(@Nullable List<WalletRecord> list) {
                WalletCallback callback = getView();
                if (callback != null) {
                    callback.onWalletRecordsResult(null, list);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                WalletCallback callback = getView();
                if (callback != null) {
                    callback.onWalletRecordsResult(e, null);
                }
            }
        });
    }

    /**
     * 提现申请
     *
     * @param Account 提现账号
     * @param AccountName 提现姓名
     * @param Amount 提现金额
     */
    @Override
    public void requestCashOut(String Account, String AccountName, double Amount) {
        // Account, AccountName and Amount are sent as given. Amount is the double read from
        // CashOutDialog.
        Map<String, Object> params = new HashMap<>(3);
        params.put("Account", Account);
        params.put("AccountName", AccountName);
        params.put("Amount", Amount);
        // Success and failure both go to onWalletError: data is null on failure and holds the
        // response on success. WalletActivity only checks the error to tell the two apart.
        walletApi.submitCartChanges(params, new BaseObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                WalletCallback callback = getView();
                if (callback != null) {
                    callback.onWalletError(e, null);
                }
            }

            @Override
            public void onResponse(@Nullable Object data) {
                WalletCallback callback = getView();
                if (callback != null) {
                    callback.onWalletError(null, data);
                }
            }
        });
    }

    @Override
    public void onCreate() {
        // Creates both API clients. The request methods use them without null checks.
        userApi = new UserRequest();
        walletApi = new GoodsRequest();
    }
}
