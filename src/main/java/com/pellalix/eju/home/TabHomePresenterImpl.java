/*
 * Fetches the notice list and runs the update check through a ConfigApi, passing each result to
 * the attached HomeView2. The api object is created in onCreate, so both requests rely on onCreate
 * having run first. Results that arrive after the view is gone are dropped.
 */
package com.pellalix.eju.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.entity.NoticeEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.main.core.contract.HomeView2;
import app.network.api.CommonRequest;
import app.network.api.ConfigApi;
import com.xuexiang.xupdate.proxy.IUpdateChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabHomePresenterImpl extends BasePresenter<HomeView2> implements TabHomeContract$Presenter {
    /**
     * Null until onCreate assigns a CommonRequest.
     */
    private ConfigApi model;

    public TabHomePresenterImpl(@Nullable HomeView2 view) {
        super(view);
    }

    @Override
    public void onCreate() {
        model = new CommonRequest();
    }

    @Override
    public void loadNotices() {
        Map<String, Object> params = new HashMap<>(2);
        // Requests the first page of up to 10 notices. The activity uses only the first entry.
        params.put("PageSize", 10);
        params.put("PageIndex", 1);
        model.getNotices(params, new BaseObserver<List<NoticeEntity>>() {
            @Override
            public void onResponse(List<NoticeEntity> noticeEntities) {
                // The view may have been released before the response arrives. The result is then
                // dropped.
                HomeView2 view = getView();
                if (view != null) {
                    view.onNoticesLoaded(null, noticeEntities);
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                HomeView2 view = getView();
                if (view != null) {
                    // Errors are passed as t with a null list. The activity then skips the notice
                    // and goes on to locating.
                    view.onNoticesLoaded(t, null);
                }
            }
        });
    }

    @Override
    public void checkUpdate(@NonNull IUpdateChecker updateConfig) {
        Context context = getContext();
        // Without a context, no check runs and no prompt is shown.
        if (context != null) {
            // The prompt callback forwards the update details and download proxy to the view, if
            // one is still attached.
            model.init(context, updateConfig, (updateEntity, callback, promptEntity) -> {
                HomeView2 view = getView();
                if (view != null) {
                    view.showUpdatePrompt(updateEntity, callback, promptEntity);
                }
            });
        }
    }

}
