/*
 * Callbacks for the post details screen: loading the post and its comments, liking and unliking,
 * deleting, and posting a comment.
 */
package app.view;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.CommentEntity2;
import com.pellalix.eju.entity.NewsEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * Callbacks of a forum post's details screen; each gets either a throwable or data.
 */
public interface DetailsView extends RequestCallback {

    void onDetailsLoaded(@Nullable Throwable throwable, @Nullable NewsEntity data);

    /**
     * Like, unlike, delete and post results carry an untyped Object, so success is told apart by a
     * null throwable rather than by the payload's shape.
     */
    void onLikeResult(@Nullable Throwable throwable, @Nullable Object data);

    void onUnlikeResult(@Nullable Throwable throwable, @Nullable Object data);

    void onCommentsLoaded(@Nullable Throwable throwable, @Nullable List<CommentEntity2> data);

    void onDeleteResult(@Nullable Throwable throwable, @Nullable Object data);

    void onCommentPosted(@Nullable Throwable throwable, @Nullable Object data);
}
