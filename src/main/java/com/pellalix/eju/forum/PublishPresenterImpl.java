/*
 * Sends news items and image uploads to network repositories and hands each outcome back to the
 * attached PublishView. onCreate must run before either request, because it builds both
 * repositories and the fields are null until then. Each request wraps the view callback in an
 * observer that reports either an error or a result, and it skips the callback when the view is
 * already gone.
 */
package com.pellalix.eju.forum;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.NewsInfo;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import shared.main.app.contract.PublishView;
import app.network.api.FileApi;
import app.network.api.FileUploadRequest;
import app.network.api.NewsRequest;
import app.network.api.NewsService;

import java.util.List;

/**
 * 发布资讯实现
 *
 */
public class PublishPresenterImpl extends BasePresenter<PublishView> implements PublishContract$Presenter {

    public PublishPresenterImpl(@Nullable PublishView publishView) {
        super(publishView);
    }

    public NewsService newsRepository;
    public FileApi fileRepository;


    @Override
    public void onCreate() {
        newsRepository = new NewsRequest();
        fileRepository = new FileUploadRequest();
    }

    @Override
    public void publishNews(@NonNull NewsInfo newsInfo) {
        // On success the error argument is null; on failure the result is null, so the view can
        // branch on the error alone.
        BaseObserver<Boolean> observer = new BaseObserver<Boolean>() {
            @Override
            public void onResponse(Boolean isOk) {
                PublishView view = getView();
                if (null != view) {
                    view.onPublish(null, isOk);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                PublishView view = getView();
                if (null != view) {
                    view.onPublish(e, null);
                }
            }
        };
        // Type 1 is sent as a daily entry; every other type value, including 0, goes to the topic
        // endpoint.
        if (newsInfo.type == 1) {
            newsRepository.addDaily(newsInfo, observer);
        } else {
            newsRepository.addTopic(newsInfo, observer);
        }
    }

    // region 上传图片
    @Override
    public void uploadPictures(@NonNull List<String> files) {
        fileRepository.uploadFiles(files, false,
                new BaseObserver<List<FileEntity>>() {
                    @Override
                    public void onResponse(List<FileEntity> fileList) {
                        PublishView view = getView();
                        if (null != view) {
                            view.onUpload(null, fileList);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The base handler runs first, then the view receives the error with a
                        // null file list.
                        super.onError(e);
                        PublishView view = getView();
                        if (null != view) {
                            view.onUpload(e, null);
                        }
                    }
                });
    }
    // endregion

}
