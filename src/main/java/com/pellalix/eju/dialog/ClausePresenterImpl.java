/*
 * Asks ConfigApi for one clause and hands the outcome to the view through onClauseResult, with a
 * null error on success and null data on failure. onCreate must run before loadClause, because it
 * creates the CommonRequest that loadClause calls.
 */
package com.pellalix.eju.dialog;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.ClauseEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.contract.ClauseView;
import app.network.api.CommonRequest;
import app.network.api.ConfigApi;

/**
 * Fetches a clause (Clause/GetById) and passes the view either the data or the error.
 */
public class ClausePresenterImpl extends BasePresenter<ClauseView> implements ClauseContract$Presenter {

    public ConfigApi configApi;

    public ClausePresenterImpl(@Nullable ClauseView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        configApi = new CommonRequest();
    }

    @Override
    public void loadClause(int id) {
        configApi.getClause(id, new BaseObserver<ClauseEntity>() {
            @Override
            public void onResponse(@Nullable ClauseEntity data) {
                // The view is read when the response arrives, not when the request starts; a null
                // view drops the result.
                ClauseView view = getView();
                if (view != null) {
                    view.onClauseResult(null, data);
                }
            }

            @Override
            public void onError(Throwable t) {
                ClauseView view = getView();
                if (view != null) {
                    view.onClauseResult(t, null);
                }
            }
        });
    }
}
