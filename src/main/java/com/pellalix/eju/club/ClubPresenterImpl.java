/*
 * Loads the club screen's data, which is banners, clubs and two forum lists, and performs one
 * forum action, each through a network request object, then reports the outcome to the attached
 * view callback. onCreate builds the three request objects, so every other method depends on it
 * having run. Each request gets a BaseObserver: onResponse passes (null, data) to a matching
 * callback, and onError, after the base handling, passes (throwable, null). Results are dropped
 * when getView returns null.
 */
package com.pellalix.eju.club;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.ModuleType;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import f.m.a.club.BannerCallback;
import app.network.api.ClubApi;
import app.network.api.ClubRequest;
import app.network.api.CommonRequest;
import app.network.api.ConfigApi;
import app.network.api.NewsRequest;
import app.network.api.NewsService;

import java.util.List;
import java.util.Map;

public class ClubPresenterImpl extends BasePresenter<BannerCallback> implements ClubContract$Presenter {
    /**
     * These stay null until onCreate assigns them, so calling a load method first throws a
     * NullPointerException.
     */
    public ConfigApi bannerRepository;
    public ClubApi clubRepository;
    public NewsService newsRepository;

    /**
     * The view may be null here; every callback below checks getView before using it.
     */
    public ClubPresenterImpl(@Nullable BannerCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        bannerRepository = new CommonRequest();
        clubRepository = new ClubRequest();
        newsRepository = new NewsRequest();
    }

    @Override
    public void loadBanners() {
        // Banners are requested for the club module only.
        bannerRepository.getBanners(ModuleType.CLUB, new BaseObserver<List<BannerEntity>>() {
            @Override
            public void onResponse(List<BannerEntity> bannerEntityList) {
                BannerCallback clubFragmentView=getView();
                if (clubFragmentView!=null){
                    clubFragmentView.onBannerListResult(null,bannerEntityList);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Base error handling runs before the view is told of the failure.
                super.onError(throwable);
                BannerCallback clubFragmentView=getView();
                if (clubFragmentView!=null){
                    clubFragmentView.onBannerListResult(throwable,null);
                }
            }
        });
    }

    @Override
    public void loadClubs(@NonNull Map<String, Object> paramsMap) {
        // The caller's map goes straight to getClubsByFilter with no checks here, so its keys must
        // suit that request.
        clubRepository.getClubsByFilter(paramsMap, new BaseObserver<List<ClubEntity>>() {
            @Override
            public void onResponse(List<ClubEntity> clubEntityList) {
                BannerCallback clubFragmentView=getView();
                if (clubFragmentView!=null){
                    clubFragmentView.onClubsResult(null,clubEntityList);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                BannerCallback clubFragmentView=getView();
                if (clubFragmentView!=null){
                    clubFragmentView.onClubsResult(throwable,null);
                }
            }
        });
    }

    @Override
    public void likeTopic(int userVideoId) {
        // Sends userVideoId to deleteForum. Both outcomes are reported through onBannerError:
        // (throwable, null) on failure and (null, response) on success. The callback must
        // therefore check which argument is set.
        newsRepository.deleteForum(userVideoId, new BaseObserver<Object>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                BannerCallback clubFragmentView=getView();
                if (clubFragmentView!=null){
                    clubFragmentView.onBannerError(throwable,null);
                }
            }

            @Override
            public void onResponse(Object o) {
                BannerCallback clubFragmentView=getView();
                if (clubFragmentView!=null){
                    clubFragmentView.onBannerError(null,o);
                }
            }
        });
    }

    @Override
    public void loadNews(@NonNull Map<String, Object> paramsMap) {
        // getPreferredForums results go to onHotNewsResult, while loadShows sends getHotForums
        // results to onClubNewsResult. Keep these pairings in step when changing either callback.
        newsRepository.getPreferredForums(paramsMap, new BaseObserver<List<NewsEntity>>() {
            @Override
            public void onResponse(List<NewsEntity> newsEntityList) {
                BannerCallback clubFragmentView=getView();
                if (clubFragmentView!=null){
                    clubFragmentView.onHotNewsResult(null,newsEntityList);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                BannerCallback clubFragmentView=getView();
                if (clubFragmentView!=null){
                    clubFragmentView.onHotNewsResult(throwable,null);
                }
            }
        });
    }

    @Override
    public void loadShows(@NonNull Map<String, Object> paramsMap) {
        // Follows the same pattern as loadNews but with a different request and callback; the map
        // is passed on as given.
        newsRepository.getHotForums(paramsMap, new BaseObserver<List<NewsEntity>>() {
            @Override
            public void onResponse(List<NewsEntity> newsEntityList) {
                BannerCallback clubFragmentView=getView();
                if (clubFragmentView!=null){
                    clubFragmentView.onClubNewsResult(null,newsEntityList);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                BannerCallback clubFragmentView=getView();
                if (clubFragmentView!=null){
                    clubFragmentView.onClubNewsResult(throwable,null);
                }
            }
        });
    }
}
