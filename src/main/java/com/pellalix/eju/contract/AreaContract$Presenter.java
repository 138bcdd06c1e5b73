/*
 * Presenter contract with one request, which loads areas and reports to an AreaCallback.
 */
package com.pellalix.eju.contract;

import com.pellalix.eju.mvp.IPresenter;

import app.callback.AreaCallback;

public interface AreaContract$Presenter extends IPresenter<AreaCallback> {
    void loadAreas();
}
