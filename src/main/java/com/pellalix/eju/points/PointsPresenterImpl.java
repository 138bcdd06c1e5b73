/*
 * Serves both points screens from one presenter: each public method sends one UserApi request and
 * forwards the outcome to the matching PointsView callback. The PointsView methods default to
 * doing nothing, so MyPointsActivity implements the task, week and sign-in callbacks and
 * PointsDetailsActivity implements only onPointsRecords. userRepository is created in onCreate, so
 * requests can start only after that. Each callback looks up the view when the answer arrives and
 * is skipped if no view is attached.
 */
package com.pellalix.eju.points;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.PointsRecord;
import com.pellalix.eju.entity.PointsTaskEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.base.RequestCallback;
import app.network.api.UserApi;
import app.network.api.UserRequest;

import java.util.List;

/**
 * 积分：任务、本周签到、签到和积分明细。Results go to the view as (error, data) while it is alive.
 */
public class PointsPresenterImpl extends BasePresenter<PointsPresenterImpl.PointsView> {

    /**
     * Each callback receives an error with null data, or a null error with the data; the data
     * itself may still be null on success.
     */
    public interface PointsView extends RequestCallback {
        default void onTasks(@Nullable Throwable e, @Nullable List<PointsTaskEntity> tasks) {
        }

        default void onWeekRecords(@Nullable Throwable e, @Nullable List<PointsRecord> records) {
        }

        default void onSignIn(@Nullable Throwable e, @Nullable PointsRecord record) {
        }

        default void onPointsRecords(@Nullable Throwable e, @Nullable List<PointsRecord> records) {
        }
    }

    /**
     * Null until onCreate, where a UserRequest is created to serve as the UserApi.
     */
    public UserApi userRepository;

    public PointsPresenterImpl(@Nullable PointsView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        userRepository = new UserRequest();
    }

    public void loadTasks() {
        // The task list is passed on as returned, and MyPointsActivity takes its first entry as
        // the sign-in task.
        userRepository.getPointsTasks(new BaseObserver<List<PointsTaskEntity>>() {
            @Override
            public void onResponse(@Nullable List<PointsTaskEntity> result) {
                PointsView view = getView();
                if (view != null) view.onTasks(null, result);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's onError runs before the view is told, so its shared error
                // handling still applies.
                super.onError(e);
                PointsView view = getView();
                if (view != null) view.onTasks(e, null);
            }
        });
    }

    public void loadWeekRecords() {
        userRepository.getLastWeekPoints(new BaseObserver<List<PointsRecord>>() {
            @Override
            public void onResponse(@Nullable List<PointsRecord> result) {
                PointsView view = getView();
                if (view != null) view.onWeekRecords(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PointsView view = getView();
                if (view != null) view.onWeekRecords(e, null);
            }
        });
    }

    /**
     * addSign is the facade call that posts Point/AddSign for the task.
     */
    public void signIn(int taskId) {
        // The returned record carries the points earned, which MyPointsActivity adds to the shared
        // count.
        userRepository.addSign(taskId, new BaseObserver<PointsRecord>() {
            @Override
            public void onResponse(@Nullable PointsRecord result) {
                PointsView view = getView();
                if (view != null) view.onSignIn(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PointsView view = getView();
                if (view != null) view.onSignIn(e, null);
            }
        });
    }

    public void loadPointsRecords(int pageIndex) {
        // The page number is passed through unchanged; the caller tracks which page comes next and
        // when to advance it.
        userRepository.getPointsRecords(pageIndex, new BaseObserver<List<PointsRecord>>() {
            @Override
            public void onResponse(@Nullable List<PointsRecord> result) {
                PointsView view = getView();
                if (view != null) view.onPointsRecords(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PointsView view = getView();
                if (view != null) view.onPointsRecords(e, null);
            }
        });
    }
}
