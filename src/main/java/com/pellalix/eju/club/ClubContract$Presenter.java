/*
 * Club-tab presenter contract tied to a BannerCallback view: it loads banners and, from a
 * caller-built parameter map, news, shows and clubs, and sends a like for a topic.
 */
package com.pellalix.eju.club;

import androidx.annotation.NonNull;

import com.pellalix.eju.mvp.IPresenter;

import f.m.a.club.BannerCallback;

import java.util.Map;

public interface ClubContract$Presenter extends IPresenter<BannerCallback> {

    /**
     * 加载Banner
     */
    void loadBanners();

    /**
     * @param params 查询参数
     */
    void loadNews(@NonNull Map<String,Object> params);

    void likeTopic(int clubId);

    void loadShows(@NonNull Map<String,Object> params);

    void loadClubs(@NonNull Map<String,Object> params);
}
