/*
 * Fetches areas and brands through a ConfigApi model and hands each result to a BrandAreaCallback
 * as an error-or-list pair. The two loads are separate requests, each with its own observer, so
 * they can finish in either order, and each reports only through its own callback method.
 */
package com.pellalix.eju.system;

import androidx.annotation.Nullable;

import com.pellalix.eju.contract.GuideContract$Presenter;
import com.pellalix.eju.entity.AreaEntity;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.callback.BrandAreaCallback;
import app.network.api.CommonRequest;
import app.network.api.ConfigApi;

import java.util.List;

public class GuidePresenterImpl extends BasePresenter<BrandAreaCallback> implements GuideContract$Presenter
{
    /**
     * Assigned in onCreate; both loads dereference it, so onCreate must come first.
     */
    public ConfigApi model;


    @Override
    public void onCreate()
    {
        model = new CommonRequest();
    }

    public GuidePresenterImpl(@Nullable BrandAreaCallback view)
    {
        super(view);
    }

    @Override
    public void loadAreas()
    {
        model.getAreas(new BaseObserver<List<AreaEntity>>() {
            @Override
            public void onError(Throwable t)
            {
                // Reads the presenter's current view from inside the observer; a null view drops
                // the result.
                BrandAreaCallback callback = GuidePresenterImpl.this.getView();
                if (callback != null) {
                    // The error is sent as (t, null), so GuideActivity skips the insert.
                    callback.onAreas(t, null);
                }
            }

            @Override
            public void onResponse(List<AreaEntity> response)
            {
                BrandAreaCallback callback = GuidePresenterImpl.this.getView();
                if (callback != null) {
                    // Success is sent as (null, response); GuideActivity inserts the list only
                    // when it is non-null.
                    callback.onAreas(null, response);
                }
            }
        });
    }

    @Override
    public void loadBrands()
    {
        // Same pattern as loadAreas for the brand list, reporting through onBrands.
        model.getBrands(new BaseObserver<List<BrandEntity>>() {
            @Override
            public void onError(Throwable t)
            {
                BrandAreaCallback callback = GuidePresenterImpl.this.getView();
                if (callback != null) {
                    // The error is sent as (t, null), so GuideActivity leaves the brand table
                    // untouched.
                    callback.onBrands(t, null);
                }
            }

            @Override
            public void onResponse(List<BrandEntity> response)
            {
                BrandAreaCallback callback = GuidePresenterImpl.this.getView();
                if (callback != null) {
                    // Success is sent as (null, response) and inserted by GuideActivity when it is
                    // non-null.
                    callback.onBrands(null, response);
                }
            }
        });
    }
}
