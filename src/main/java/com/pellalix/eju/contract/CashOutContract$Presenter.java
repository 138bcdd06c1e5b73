/*
 * Presenter contract that cashes out a number of points against an entity id and reports the
 * outcome through a ResultCodeCallback.
 */
package com.pellalix.eju.contract;

import com.pellalix.eju.mvp.IPresenter;

import app.callback.ResultCodeCallback;

public interface CashOutContract$Presenter extends IPresenter<ResultCodeCallback> {
    void cashOut(int entityId, int points);
}
