package com.pellalix.eju.contract;

import com.pellalix.eju.mvp.IPresenter;

import app.callback.SplashCallback;

public interface SplashContract$Presenter extends IPresenter<SplashCallback> {
    /**
     * The splash screen list goes to a SplashCallback.
     */
    void loadSplashes();
}
