/*
 * Presenter contract that loads the comments of a resource and posts a new comment. Both report to
 * a CommentCallback.
 */
package com.pellalix.eju.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.CommentInfo;
import com.pellalix.eju.mvp.IPresenter;

import app.callback.CommentCallback;

public interface CommentContract$Presenter extends IPresenter<CommentCallback> {
    /**
     * current is nullable, so a caller may pass null instead of a value.
     */
    void loadComments(int resourceId, @Nullable Integer current);
    void postComment(@NonNull CommentInfo info);
}
