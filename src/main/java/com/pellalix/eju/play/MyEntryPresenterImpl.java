/*
 * Loads the current user's plays through PlayApi and hands them to a PlayListView split into two
 * lists. Ended or canceled plays go to history, and every other status goes to newer. onCreate
 * must run before loadEntries, because it is the only place the repository is created. The owned
 * flag is read at each call and picks which request is made.
 */
package com.pellalix.eju.play;

import androidx.annotation.Nullable;

import com.pellalix.eju.bean.PlayStatus;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.ActivityRequest;
import app.network.api.PlayApi;
import app.api.PlayListView;

import java.util.ArrayList;
import java.util.List;

public class MyEntryPresenterImpl extends BasePresenter<PlayListView> implements MyEntryContract$Presenter {
    /**
     * Null until onCreate assigns an ActivityRequest.
     */
    public PlayApi repository;
    /**
     * true lists the plays the user published (Activity/GetOwnerList) instead of those signed up
     * for; MyPlayActivity sets it.
     */
    public boolean owned;

    public MyEntryPresenterImpl(@Nullable PlayListView view) {
        super(view);
    }

    @Override
    public void loadEntries() {
        // Both callbacks read getView at delivery time and skip the update when it returns null.
        BaseObserver<List<PlayEntity>> observer = new BaseObserver<List<PlayEntity>>() {
            @Override
            public void onResponse(@Nullable List<PlayEntity> data) {
                // An empty or null response leaves both lists null rather than empty, so the view
                // must handle null lists on success.
                int size = data != null ? data.size() : 0;
                List<PlayEntity> history = null;
                List<PlayEntity> newer = null;
                if (size > 0) {
                    history = new ArrayList<>(size);
                    // Each list is sized for the whole response, since either one may receive
                    // every item.
                    newer = new ArrayList<>(size);
                    for (PlayEntity entity : data) {
                        PlayStatus status = entity.getStatus();
                        if (status == PlayStatus.END || status == PlayStatus.CANCELED) {
                            history.add(entity);
                        } else {
                            newer.add(entity);
                        }
                    }
                }

                PlayListView view = getView();
                if (view != null) {
                    view.showEntries(null, history, newer);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The base handling runs first. The view then gets the throwable with both lists
                // null, so it can tell a failure from a successful call that returned no plays.
                super.onError(throwable);

                PlayListView view = getView();
                if (view != null) {
                    view.showEntries(throwable, null, null);
                }
            }
        };
        // When owned is set, the request goes through getRecommendPlays; otherwise it goes through
        // getMyPlays.
        if (owned) {
            repository.getRecommendPlays(observer);
        } else {
            repository.getMyPlays(observer);
        }
    }

    @Override
    public void onCreate() {
        repository = new ActivityRequest();
    }
}
