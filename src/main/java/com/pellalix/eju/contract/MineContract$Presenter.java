/*
 * Presenter contract for the user's own page. Every call reports to a DetailCallback.
 */
package com.pellalix.eju.contract;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.TabMessage;
import com.pellalix.eju.mvp.IPresenter;

import app.callback.DetailCallback;

/**
 * updateTabMessage needs a non-null message. Results go to DetailCallback.
 */
public interface MineContract$Presenter extends IPresenter<DetailCallback> {
    void loadAbout();
    void loadUserSpace();
    void loadMyShop();
    /**
     * loadConversations, loadComments, updateTabMessage and loadShareUrl take a user id; the other
     * loads take none.
     */
    void loadConversations(int userId);
    void loadComments(int userId);
    void updateTabMessage(int userId, @NonNull TabMessage message);
    void loadOrderCounts();
    /**
     * which is a plain int passed along with the user id.
     */
    void loadShareUrl(int userId, int which);
    void loadDefaultVehicle();
    void loadAboutPlay();
}
