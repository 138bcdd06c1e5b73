/*
 * Loads a user's activity list through a PlayApi and hands either the list or the error to the
 * attached PlayListCallback view.
 */
package com.pellalix.eju.user;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.ActivityRequest;
import app.network.api.PlayApi;
import f.m.a.user.PlayListCallback;

import java.util.List;

public class PlayLevelPresenterImpl extends BasePresenter<PlayListCallback> implements
        PlayLevelContract$Presenter {

    /**
     * Created in onCreate; loadPlayLevels dereferences it, so onCreate has to run before any load.
     */
    public PlayApi dataSource;

    public PlayLevelPresenterImpl(@Nullable PlayListCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        dataSource = new ActivityRequest();
    }

    @Override
    public void loadPlayLevels(int userId) {
        // Both callbacks read the view again when the response arrives; if the view has detached
        // by then, the result is dropped.
        dataSource.getPlayList(userId, new BaseObserver<List<PlayEntity>>() {
            @Override
            public void onResponse(List<PlayEntity> data) {
                PlayListCallback view = getView();
                if (null != view) {
                    view.onPlayListResult(null, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, then the view receives the error
                // with a null list.
                super.onError(e);
                PlayListCallback view = getView();
                if (null != view) {
                    view.onPlayListResult(e, null);
                }
            }
        });
    }
}
