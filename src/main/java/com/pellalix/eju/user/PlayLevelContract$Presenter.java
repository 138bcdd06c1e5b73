/*
 * Declares the presenter contract whose activity-list loads report back through a PlayListCallback
 * view.
 */
package com.pellalix.eju.user;

import com.pellalix.eju.mvp.IPresenter;

import f.m.a.user.PlayListCallback;

public interface PlayLevelContract$Presenter extends IPresenter<PlayListCallback> {

    /**
     * 加载活动列表
     *
     * @param userId 用户id
     */
    void loadPlayLevels(int userId);
}
