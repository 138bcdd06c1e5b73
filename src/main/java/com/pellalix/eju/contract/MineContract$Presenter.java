package com.pellalix.eju.contract;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.TabMessage;
import com.pellalix.eju.mvp.IPresenter;

import app.callback.DetailCallback;

/**
 * Tab methods take indices. updateTabMessage needs a non-null message. Results go to
 * DetailCallback.
 */
public interface MineContract$Presenter extends IPresenter<DetailCallback> {
    void loadBalance();
    void logout();
    void loadOrders();
    void loadTab(int tabIndex);
    void selectTab(int index);
    void updateTabMessage(int index, @NonNull TabMessage message);
    void refreshData();
    void updateCount(int tabIndex, int count);
    void checkLogin();
    void refreshMine();
}
