/*
 * Presenter contract for the notice screen, with a 1-based page index and results delivered to a
 * NoticeListener.
 */
package com.pellalix.eju.system;

import androidx.annotation.IntRange;

import com.pellalix.eju.mvp.IPresenter;

import app.api.notice.NoticeListener;

public interface NoticeContract$Presenter extends IPresenter<NoticeListener> {

    void loadPage(@IntRange(from = 1L) int pageIndex);
}
