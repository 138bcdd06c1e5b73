/*
 * Requests one page of notices, ten per page, and passes the list or the error to the view if it
 * is still attached. onCreate must run first because it is the only place model is created. A
 * failure reaches the view as the error with a null list, and a response reaches it with a null
 * error.
 */
package com.pellalix.eju.system;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.NoticeEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.CommonRequest;
import app.network.api.ConfigApi;
import app.api.notice.NoticeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticePresenterImpl extends BasePresenter<NoticeListener> implements NoticeContract$Presenter {

    public ConfigApi model;

    public NoticePresenterImpl(@Nullable NoticeListener listener) {
        super(listener);
    }

    @Override
    public void onCreate() {
        model = new CommonRequest();
    }

    @Override
    public void loadPage(int pageIndex) {
        // Sized for the two parameters that follow.
        Map<String, Object> params = new HashMap<>(2);
        // The page size is fixed; the activity stops advancing when a page comes back empty, not
        // when it is short.
        params.put("PageSize", 10);
        params.put("PageIndex", pageIndex);

        model.getNotices(params, new BaseObserver<List<NoticeEntity>>() {
            @Override
            public void onResponse(@Nullable List<NoticeEntity> noticeEntities) {
                NoticeListener view = getView();
                if (null != view) {
                    // A null or empty list is passed on unchanged; the activity treats it as an
                    // empty page.
                    view.onNoticesLoaded(null, noticeEntities);
                }
            }

            @Override
            public void onError(Throwable e) {
                // BaseObserver's error handling runs before the view is informed.
                super.onError(e);
                NoticeListener view = getView();
                if (null != view) {
                    view.onNoticesLoaded(e, null);
                }
            }
        });
    }
}
