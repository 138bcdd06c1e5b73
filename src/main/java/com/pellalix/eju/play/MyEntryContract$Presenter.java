/*
 * Presenter contract for a PlayListView screen whose one extra operation is loading the user's
 * plays.
 */
package com.pellalix.eju.play;

import com.pellalix.eju.mvp.IPresenter;

import app.api.PlayListView;

public interface MyEntryContract$Presenter extends IPresenter<PlayListView> {
    /**
     * 加载我的活动
     */
    void loadEntries();
}
