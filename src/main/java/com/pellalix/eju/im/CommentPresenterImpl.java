/*
 * Loads and posts comments through a CommentApi and reports each result to the attached
 * CommentCallback view. The model is created only in onCreate, so loadComments and postComment
 * need onCreate to have run first. Each response or error handler first checks that a view is
 * still attached, and it drops the result if not.
 */
package com.pellalix.eju.im;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.CommentInfo;
import com.pellalix.eju.contract.CommentContract$Presenter;
import com.pellalix.eju.entity.CommentDetails;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.callback.CommentCallback;
import app.network.api.CommentApi;
import app.network.api.CommentRequest;
import app.util.CollectionUtils;

import java.util.List;

/**
 * 客户端评论服务实现
 */
public class CommentPresenterImpl extends BasePresenter<CommentCallback> implements CommentContract$Presenter {

    public CommentApi model;

    public CommentPresenterImpl(@Nullable CommentCallback view) {
        super(view);
    }

    @Override
    public void loadComments(int chatId, @Nullable Integer id) {
        model.getComments(chatId, id, new BaseObserver<List<CommentDetails>>() {
            @Override
            public void onResponse(@Nullable List<CommentDetails> list) {
                // Only the first element of the list is passed on; a null or empty list is
                // reported as null details.
                CommentCallback callback = getView();
                if (callback != null)
                    callback.onComment(null, CollectionUtils.isEmpty(list) ? null : list.get(0));
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs before the view hears of the error,
                // which arrives with null details.
                super.onError(e);
                CommentCallback callback = getView();
                if (callback != null)
                    callback.onComment(e, null);
            }
        });
    }

    @Override
    public void onCreate() {
        model = new CommentRequest();
    }

    @Override
    public void postComment(@NonNull CommentInfo info) {
        model.addComment(info, new BaseObserver<Integer>() {
            @Override
            public void onResponse(@Nullable Integer code) {
                // A null code becomes 0, which CommentActivity treats as a failed post; an error
                // also reports 0.
                CommentCallback callback = getView();
                if (callback != null)
                    callback.onCommentCode(null, code == null ? 0 : code);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CommentCallback callback = getView();
                if (callback != null)
                    callback.onCommentCode(e, 0);
            }
        });
    }
}
