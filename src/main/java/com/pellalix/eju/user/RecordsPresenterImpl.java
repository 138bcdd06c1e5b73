/*
 * Presenter that fetches one page of browse records through UserApi and hands it to the
 * RecordListCallback as (null, list) or (error, null). onCreate must create the UserRequest before
 * loadRecords is called. Results are dropped once getView() returns null.
 */
package com.pellalix.eju.user;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.RecordEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.UserApi;
import app.network.api.UserRequest;
import f.m.a.user.RecordListCallback;

import java.util.List;

/**
 * 浏览记录，ten a page.
 */
public class RecordsPresenterImpl extends BasePresenter<RecordListCallback> {
    public UserApi userRepository;

    public RecordsPresenterImpl(@Nullable RecordListCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        userRepository = new UserRequest();
    }

    /**
     * The page number is passed through unchanged. The caller keeps track of which page comes
     * next.
     */
    public void loadRecords(int pageIndex) {
        userRepository.getRecords(pageIndex, new BaseObserver<List<RecordEntity>>() {
            @Override
            public void onResponse(@Nullable List<RecordEntity> result) {
                RecordListCallback view = getView();
                if (view != null) view.onRecordListResult(null, result);
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs before the view is told.
                super.onError(e);
                RecordListCallback view = getView();
                if (view != null) view.onRecordListResult(e, null);
            }
        });
    }
}
