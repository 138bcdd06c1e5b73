package com.pellalix.eju.play;

import androidx.annotation.NonNull;

import com.pellalix.eju.mvp.IPresenter;

import app.contract.PlayView;

import java.util.Map;

/**
 * The play tab: banners, the plays of a date range (week row and month calendar) and the weather.
 */
public interface PlayContract {
    interface Presenter extends IPresenter<PlayView> {
        void loadBanner();

        void loadPlayList(@NonNull Map<String, Object> params);

        void loadMyPlayList(@NonNull Map<String, Object> params);

        void loadPlayListByKeyword(@NonNull Map<String, Object> params, @NonNull String keyword);

        void setFilterType(int templateId);
    }
}
