package com.pellalix.eju.dialog;

import com.pellalix.eju.mvp.IPresenter;

import app.contract.ClauseView;

/**
 * Loads one clause by id, reported through ClauseView.
 */
public interface ClauseContract$Presenter extends IPresenter<ClauseView> {
    void loadClause(int id);
}
