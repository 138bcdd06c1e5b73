/*
 * Loads members through a PlayApi and hands the outcome to the attached PlayMemberView, passing
 * either the list or the error. memberModel is created only in onCreate, so loadMembers must not
 * run before onCreate has.
 */
package com.pellalix.eju.play;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.MemberEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.ActivityRequest;
import app.network.api.PlayApi;
import common.module.app.view.PlayMemberView;

import java.util.List;

/**
 * 已报名摩友 Presenter 实现
 */
public class PlayMemberPresenterImpl extends BasePresenter<PlayMemberView> implements
        PlayMemberContract$Presenter {

    public PlayApi memberModel;

    public PlayMemberPresenterImpl(@Nullable PlayMemberView view) {
        super(view);
    }

    @Override
    public void loadMembers(int targetId) {
        memberModel.getMembers(targetId, new BaseObserver<List<MemberEntity>>() {
            @Override
            public void onResponse(@Nullable List<MemberEntity> data) {
                PlayMemberView view = PlayMemberPresenterImpl.this.getView();
                // If the view has already detached, the result is dropped.
                if (view != null) view.onMembersLoaded(null, data);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs before the view is told, and the view
                // then receives the exception with a null list.
                super.onError(e);

                PlayMemberView view = PlayMemberPresenterImpl.this.getView();
                if (view != null) view.onMembersLoaded(e, null);
            }
        });
    }

    @Override
    public void onCreate() {
        memberModel = new ActivityRequest();
    }
}
