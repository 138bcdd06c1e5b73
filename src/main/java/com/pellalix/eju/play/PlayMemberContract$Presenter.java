/*
 * Presenter contract for loading the members of a target by its id.
 */
package com.pellalix.eju.play;

import com.pellalix.eju.mvp.IPresenter;

import common.module.app.view.PlayMemberView;

/**
 * 已报名摩友 Presenter
 */
public interface PlayMemberContract$Presenter extends IPresenter<PlayMemberView> {

    void loadMembers(int targetId);
}
