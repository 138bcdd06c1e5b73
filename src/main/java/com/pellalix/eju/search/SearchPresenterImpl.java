/*
 * Connects four module APIs to the global search view. onCreate builds one request object per
 * module; every search method dereferences these fields, so onCreate must run before any search.
 * Each search passes the keyword along with an observer. The observer reports to the matching
 * HomeListListener callback, with the list on success and the error on failure. The view is looked
 * up when the answer arrives, and the answer is dropped if no view is attached. The four searches
 * share no state, so they can run independently of each other.
 */
package com.pellalix.eju.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.api.home.HomeListListener;
import app.network.api.ActivityRequest;
import app.network.api.ClubApi;
import app.network.api.ClubRequest;
import app.network.api.GoodsRequest;
import app.network.api.NewsRequest;
import app.network.api.NewsService;
import app.network.api.PlayApi;
import app.network.api.ShopService;

import java.util.List;

/**
 * Runs the keyword search of each module and reports (error, list) to the view.
 */
public class SearchPresenterImpl extends BasePresenter<HomeListListener> implements SearchContract.Presenter {
    /**
     * These four fields stay null until onCreate assigns them.
     */
    public PlayApi playModel;
    public ShopService goodsModel;
    public NewsService newsModel;
    public ClubApi clubModel;

    public SearchPresenterImpl(@Nullable HomeListListener view) {
        super(view);
    }

    @Override
    public void onCreate() {
        // Each field is filled with its concrete request class behind the interface type.
        playModel = new ActivityRequest();
        goodsModel = new GoodsRequest();
        newsModel = new NewsRequest();
        clubModel = new ClubRequest();
    }

    @Override
    public void searchPlays(@NonNull String keyword) {
        // Play results are delivered only through onPlayLoaded.
        playModel.searchPlays(keyword, new BaseObserver<List<PlayEntity>>() {
            @Override
            public void onResponse(@Nullable List<PlayEntity> result) {
                // The view is read at delivery, not at call time, because it may have gone away
                // while the request was running.
                HomeListListener view = getView();
                if (view != null) view.onPlayLoaded(null, result);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs first; the view is told afterwards.
                super.onError(e);
                HomeListListener view = getView();
                if (view != null) view.onPlayLoaded(e, null);
            }
        });
    }

    @Override
    public void searchGoods(@NonNull String keyword) {
        // Goods use the shop service's keyword search and report through onGoodsLoaded.
        goodsModel.searchGoodsByKeyword(keyword, new BaseObserver<List<GoodsEntity>>() {
            @Override
            public void onResponse(@Nullable List<GoodsEntity> result) {
                HomeListListener view = getView();
                if (view != null) view.onGoodsLoaded(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                HomeListListener view = getView();
                // On failure the list argument is always null, so the view cannot mix stale and
                // new data.
                if (view != null) view.onGoodsLoaded(e, null);
            }
        });
    }

    @Override
    public void searchNews(@NonNull String keyword) {
        // News results come from the forum search and land in onNewsLoaded.
        newsModel.searchForums(keyword, new BaseObserver<List<NewsEntity>>() {
            @Override
            public void onResponse(@Nullable List<NewsEntity> result) {
                HomeListListener view = getView();
                if (view != null) view.onNewsLoaded(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                HomeListListener view = getView();
                if (view != null) view.onNewsLoaded(e, null);
            }
        });
    }

    @Override
    public void searchClubs(@NonNull String keyword) {
        // Clubs follow the same pattern, reporting through onClubLoaded.
        clubModel.searchClubs(keyword, new BaseObserver<List<ClubEntity>>() {
            @Override
            public void onResponse(@Nullable List<ClubEntity> result) {
                HomeListListener view = getView();
                if (view != null) view.onClubLoaded(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                HomeListListener view = getView();
                if (view != null) view.onClubLoaded(e, null);
            }
        });
    }
}
