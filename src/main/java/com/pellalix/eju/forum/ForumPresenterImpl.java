/*
 * Fetches the forum screen's banners and topic pages and hands each result back to the view.
 * onCreate builds the two request objects, so loadForums and queryForums need it to have run
 * first. Every callback reads the view when the result arrives and drops the result if the view is
 * gone. Success passes a null error; failure runs the base observer's error handling and then
 * passes the error with null data.
 */
package com.pellalix.eju.forum;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.ModuleType;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import base.app.core.contract.ForumView;
import app.network.api.CommonRequest;
import app.network.api.ConfigApi;
import app.network.api.NewsRequest;
import app.network.api.NewsService;

import java.util.List;
import java.util.Map;

public class ForumPresenterImpl extends BasePresenter<ForumView>
        implements ForumContract$Presenter {

    public ConfigApi bannerModel;

    public NewsService newsModel;

    public ForumPresenterImpl(@Nullable ForumView view) {
        super(view);
    }

    @Override
    public void onCreate() {

        bannerModel = new CommonRequest();
        newsModel = new NewsRequest();
    }

    @Override
    public void loadForums() {

        bannerModel.getBanners(ModuleType.FORUM, new BaseObserver<List<BannerEntity>>() {

            @Override
            public void onResponse(List<BannerEntity> data) {

                ForumView view = getView();

                if(view != null) view.onBannersLoaded(null, data);
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);

                ForumView view = getView();

                if(view != null) view.onBannersLoaded(e, null);
            }
        });
    }

    @Override
    public void queryForums(@NonNull Map<String, Object> params) {

        // params is passed as given, so PageIndex and OperationType come straight from the
        // fragment's shared map.
        newsModel.getAllTopics(params, new BaseObserver<List<NewsEntity>>() {

            @Override
            public void onResponse(List<NewsEntity> data) {

                ForumView view = getView();

                if(view != null) view.onNewsLoaded(null, data);
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);

                ForumView view = getView();

                if(view != null) view.onNewsLoaded(e, null);
            }
        });
    }
}
