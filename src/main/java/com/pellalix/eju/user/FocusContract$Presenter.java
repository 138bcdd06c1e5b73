package com.pellalix.eju.user;

import com.pellalix.eju.mvp.IPresenter;

import f.m.a.user.FocusCallback;

/**
 * Presenter for FocusActivity. Every result is reported back through FocusCallback.
 */
public interface FocusContract$Presenter extends IPresenter<FocusCallback> {
    /**
     * 加载关注列表
     * @param focusUserId 拥有者ID
     */
    void loadFocusList(int focusUserId);

    /**
     * 取消关注用户
     * @param focusUserId 用户ID
     */
    void unfollowUser(int focusUserId);

    /**
     * 关注用户
     * @param focusUserId 用户ID
     */
    void followUser(int focusUserId);
}
