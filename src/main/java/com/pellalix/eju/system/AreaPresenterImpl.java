/*
 * Loads the area list through a ConfigApi model and passes the outcome to an AreaCallback as an
 * error-or-list pair.
 */
package com.pellalix.eju.system;

import androidx.annotation.Nullable;

import com.pellalix.eju.contract.AreaContract$Presenter;
import com.pellalix.eju.entity.AreaEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.callback.AreaCallback;
import app.network.api.CommonRequest;
import app.network.api.ConfigApi;

import java.util.List;

public class AreaPresenterImpl extends BasePresenter<AreaCallback> implements AreaContract$Presenter
{
    /**
     * Assigned in onCreate; loadAreas uses it, so onCreate must run before any load.
     */
    public ConfigApi model;

    @Override
    public void onCreate()
    {
        model = new CommonRequest();
    }

    public AreaPresenterImpl(@Nullable AreaCallback view)
    {
        super(view);
    }

    @Override
    public void loadAreas()
    {
        // The callback receives (throwable, null) on error and (null, response) on success, so a
        // non-null first argument always means failure.
        model.getAreas(new BaseObserver<List<AreaEntity>>() {
            @Override
            public void onError(Throwable t)
            {
                // super.onError runs first so the base observer's own error handling happens
                // before the view is told.
                super.onError(t);
                // getView may return null; the result is then discarded.
                AreaCallback callback = getView();
                if (callback != null) {
                    callback.onAreas(t, null);
                }
            }

            @Override
            public void onResponse(List<AreaEntity> response)
            {
                // The list is forwarded as received, with no null or empty check.
                AreaCallback callback = getView();
                if (callback != null) {
                    callback.onAreas(null, response);
                }
            }
        });
    }
}
