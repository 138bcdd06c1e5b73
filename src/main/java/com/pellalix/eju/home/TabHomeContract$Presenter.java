/*
 * Declares the two requests the home screen makes of its presenter, notice loading and the update
 * check, with results returned through HomeView2.
 */
package com.pellalix.eju.home;

import androidx.annotation.NonNull;

import com.pellalix.eju.mvp.IPresenter;

import app.main.core.contract.HomeView2;
import com.xuexiang.xupdate.proxy.IUpdateChecker;

public interface TabHomeContract$Presenter extends IPresenter<HomeView2> {

    void loadNotices();

    void checkUpdate(@NonNull IUpdateChecker updateConfig);
}
