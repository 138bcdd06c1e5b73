package com.pellalix.eju.contract;

import com.pellalix.eju.mvp.IPresenter;

import app.callback.SplashCallback;

public interface SplashContract$Presenter extends IPresenter<SplashCallback> {
    /**
     * The version check result goes to a SplashCallback.
     */
    void checkVersion();
}
