/*
 * Fetches a user's follow list and follows or unfollows users through a UserApi, then hands each
 * outcome to the attached FocusCallback. Each request passes a BaseObserver whose success and
 * error handlers call the same callback method. The Throwable is null on success and the data is
 * null on failure. dataSource is set only in onCreate, so onCreate must run before any request.
 */
package com.pellalix.eju.user;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.FocusEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.UserApi;
import app.network.api.UserRequest;
import f.m.a.user.FocusCallback;

import java.util.List;

public class FocusPresenterImpl extends BasePresenter<FocusCallback> implements FocusContract$Presenter  {
    public UserApi dataSource;

    public FocusPresenterImpl(@Nullable FocusCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        this.dataSource = new UserRequest();
    }

    @Override
    public void loadFocusList(int focusUserId) {
        dataSource.getFocusList(focusUserId, new BaseObserver<List<FocusEntity>>() {
            @Override
            public void onResponse(List<FocusEntity> focusEntities) {
                // The view may be gone by the time the answer arrives, and then the result is
                // dropped.
                FocusCallback view = getView();
                if (view != null) {
                    view.onFocusListResult(null, focusEntities);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs before the view is told.
                super.onError(e);
                FocusCallback view = getView();
                if (view != null) {
                    view.onFocusListResult(e, null);
                }
            }
        });
    }

    @Override
    public void unfollowUser(int focusUserId) {
        // Both outcomes arrive in onUnfocusResult: e is null on success, and data is the response.
        dataSource.unfollowUser(focusUserId, new BaseObserver<Object>() {
            @Override
            public void onResponse(@Nullable Object o) {
                FocusCallback view = getView();
                if (view != null) {
                    view.onUnfocusResult(null, o);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                FocusCallback view = getView();
                if (view != null) {
                    view.onUnfocusResult(e, null);
                }
            }
        });
    }

    @Override
    public void followUser(int focusUserId) {
        // Both outcomes arrive in onFocusResult: e is null on success.
        dataSource.followUser(focusUserId, new BaseObserver<Object>() {
            @Override
            public void onResponse(@Nullable Object response) {
                FocusCallback view = getView();
                if (view != null) {
                    view.onFocusResult(null, response);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                FocusCallback view = getView();
                if (view != null) {
                    view.onFocusResult(e, null);
                }
            }
        });
    }
}
