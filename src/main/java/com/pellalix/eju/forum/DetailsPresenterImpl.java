/*
 * Forwards each details-screen request to a NewsService and relays the outcome to the view. Each
 * call makes a BaseObserver: onResponse passes a null error with the result, and onError first
 * runs the base handling, then passes the error with null data. The view is looked up on every
 * reply and skipped if absent, so a screen that has gone receives nothing. onCreate must run
 * before any request, because it creates the repository.
 */
package com.pellalix.eju.forum;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.entity.CommentEntity2;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.NewsRequest;
import app.network.api.NewsService;
import app.view.DetailsView;

import java.util.List;
import java.util.Map;

public class DetailsPresenterImpl extends BasePresenter<DetailsView> implements DetailsContract$Presenter {
    /**
     * This stays null until onCreate assigns it.
     */
    public NewsService repository;

    /**
     * The view may be null; getView then yields null, and every reply is dropped.
     */
    public DetailsPresenterImpl(@Nullable DetailsView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        repository = new NewsRequest();
    }

    @Override
    public void loadNews(int id) {
        // On success the entity goes to onDetailsLoaded, and the activity then always goes on to
        // load comments.
        repository.getForumDetail(id, new BaseObserver<NewsEntity>() {
            @Override
            public void onResponse(NewsEntity result) {
                DetailsView view = getView();
                if (view != null) {
                    view.onDetailsLoaded(null, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs before the view hears of the failure,
                // and this order holds in every method here.
                super.onError(e);
                DetailsView view = getView();
                if (view != null) {
                    view.onDetailsLoaded(e, null);
                }
            }
        });
    }

    @Override
    public void unlike(@NonNull Map<String, Object> map) {
        // The map is passed on unchanged. The activity puts the post id under "Id".
        repository.cancelForumLike(map, new BaseObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DetailsView view = getView();
                if (view != null) {
                    view.onUnlikeResult(e, null);
                }
            }

            @Override
            public void onResponse(Object result) {
                DetailsView view = getView();
                if (view != null) {
                    view.onUnlikeResult(null, result);
                }
            }
        });
    }

    @Override
    public void like(@NonNull Map<String, Object> map) {
        repository.likeForum(map, new BaseObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DetailsView view = getView();
                if (view != null) {
                    view.onLikeResult(e, null);
                }
            }

            @Override
            public void onResponse(Object result) {
                DetailsView view = getView();
                if (view != null) {
                    view.onLikeResult(null, result);
                }
            }
        });
    }

    @Override
    public void loadComments(int id, int page) {
        // The page number is passed exactly as given. The activity counts pages from 1.
        repository.getForumComments(id, page, new BaseObserver<List<CommentEntity2>>() {
            @Override
            public void onResponse(List<CommentEntity2> result) {
                DetailsView view = getView();
                if (view != null) {
                    view.onCommentsLoaded(null, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DetailsView view = getView();
                if (view != null) {
                    view.onCommentsLoaded(e, null);
                }
            }
        });
    }

    @Override
    public void deleteNews(int id) {
        // Only the post id is sent. On success the activity notifies listeners and closes.
        repository.deleteForum(id, new BaseObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DetailsView view = getView();
                if (view != null) {
                    view.onDeleteResult(e, null);
                }
            }

            @Override
            public void onResponse(Object result) {
                DetailsView view = getView();
                if (view != null) {
                    view.onDeleteResult(null, result);
                }
            }
        });
    }

    @Override
    public void comment(@NonNull Map<String, Object> map) {
        // The activity fills the map with "ForumId" and "Content".
        repository.addForumComment(map, new BaseObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DetailsView view = getView();
                if (view != null) {
                    view.onCommentPosted(e, null);
                }
            }

            @Override
            public void onResponse(Object result) {
                DetailsView view = getView();
                if (view != null) {
                    view.onCommentPosted(null, result);
                }
            }
        });
    }
}
