package com.pellalix.eju.search;

import androidx.annotation.NonNull;

import com.pellalix.eju.mvp.IPresenter;

import app.api.home.HomeListListener;

/**
 * 全局搜索: one search per module; results come back through HomeListListener.
 */
public interface SearchContract {

    interface Presenter extends IPresenter<HomeListListener> {
        void searchPlays(@NonNull String keyword);

        void searchGoods(@NonNull String keyword);

        void searchNews(@NonNull String keyword);

        void searchClubs(@NonNull String keyword);
    }
}
