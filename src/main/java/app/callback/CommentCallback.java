/*
 * Receives one comment's details or a bare int result code, each with an error that may be null.
 */
package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.CommentDetails;

import app.base.RequestCallback;

public interface CommentCallback extends RequestCallback {
    void onComment(@Nullable Throwable e, @Nullable CommentDetails comment);
    void onCommentCode(@Nullable Throwable e,int resultCode);
}
