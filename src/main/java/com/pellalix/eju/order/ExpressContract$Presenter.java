/*
 * Declares the single request an express presenter serves, answered through ExpressCallback.
 */
package com.pellalix.eju.order;

import com.pellalix.eju.mvp.IPresenter;

import app.mvp.callback.order.ExpressCallback;

public interface ExpressContract$Presenter extends IPresenter<ExpressCallback> {
    void loadExpress(String orderNumber);
}
