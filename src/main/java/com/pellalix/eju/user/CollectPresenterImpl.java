/*
 * Runs the collection-list requests: loadCollects fetches a page with the caller's parameters and
 * deleteCollect cancels one collection. Each reports to the CollectCallback only while getView()
 * returns a view. userService exists only after onCreate, so both calls need it to have run.
 */
package com.pellalix.eju.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.entity.CollectEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.UserApi;
import app.network.api.UserRequest;
import f.m.a.user.CollectCallback;

import java.util.List;
import java.util.Map;

public class CollectPresenterImpl extends BasePresenter<CollectCallback>
        implements CollectContract$Presenter {
    public UserApi userService;

    public CollectPresenterImpl(@Nullable CollectCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        userService = new UserRequest();
    }

    @Override
    public void deleteCollect(int collect, int position) {
        // position is never sent to the server. It stays in the closure and comes back unchanged
        // on both success and failure, so the view can update that row.
        userService.cancelCollect(collect, new BaseObserver<Object>() {
            @Override
            public void onResponse(@Nullable Object response) {
                CollectCallback view = getView();
                if (view != null) {
                    view.onCollectDeleted(null, position);
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                CollectCallback view = getView();
                if (view != null) {
                    view.onCollectDeleted(error, position);
                }
            }
        });
    }

    @Override
    public void loadCollects(@NonNull Map<String, Object> params) {
        // Success passes the response list through unchanged; failure reports the error with a
        // null list.
        userService.getCollects(params, new BaseObserver<List<CollectEntity>>() {
            @Override
            public void onResponse(List<CollectEntity> response) {
                CollectCallback view = getView();
                if (view != null) {
                    view.onCollectListResult(null, response);
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                CollectCallback view = getView();
                if (view != null) {
                    view.onCollectListResult(error, null);
                }
            }
        });
    }
}
