/*
 * Requests for the forum list screen, answered through a ForumView: a query filtered by a map, and
 * a plain load.
 */
package com.pellalix.eju.forum;

import androidx.annotation.NonNull;

import com.pellalix.eju.mvp.IPresenter;

import base.app.core.contract.ForumView;

import java.util.Map;

/**
 * 论坛列表
 */
public interface ForumContract$Presenter extends IPresenter<ForumView> {

    void queryForums(@NonNull Map<String, Object> map);

    void loadForums();
}
