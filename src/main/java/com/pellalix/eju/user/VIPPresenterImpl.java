/*
 * Fetches VIP data for a user id through UserApi and reports it to the attached VipCallback,
 * passing either the data or the error. The api field is created in onCreate, so requestVipInfo
 * works only after onCreate has run.
 */
package com.pellalix.eju.user;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.VIPEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.UserApi;
import app.network.api.UserRequest;
import f.m.a.user.VipCallback;

public class VIPPresenterImpl extends BasePresenter<VipCallback> implements VIPContract$Presenter {
    public UserApi api;

    public VIPPresenterImpl(@Nullable VipCallback view) {
        super(view);
    }

    @Override
    public void requestVipInfo(int userId) {
        api.getVipInfo(userId, new BaseObserver<VIPEntity>() {
            @Override
            public void onResponse(VIPEntity data) {
                // getView can return null once the view is gone. The result is then dropped.
                VipCallback callback = getView();
                if (callback != null) {
                    callback.onVipResult(null, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base error handling first, then tells the view.
                super.onError(e);
                VipCallback callback = getView();
                if (callback != null) {
                    callback.onVipResult(e, null);
                }
            }
        });
    }

    @Override
    public void onCreate() {
        api = new UserRequest();
    }
}
