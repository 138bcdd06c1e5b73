package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.CommentDetails;
import com.pellalix.eju.entity.MotorDetails;

import java.util.List;

import app.base.RequestCallback;

/**
 * Results for the used-motor details screen: the details, the reloaded collect state, collecting
 * and un-collecting, a posted comment and the latest comments.
 */
public interface MotorDetailsCallback extends RequestCallback {
    void onCollectStateLoaded(@Nullable Throwable e, @Nullable MotorDetails details);
    void onCancelCollectResult(@Nullable Throwable e);

    void onCommentPosted(@Nullable Throwable e);
    void onDetailsLoaded(@Nullable Throwable e,@Nullable MotorDetails details);

    void onCollectResult(@Nullable Throwable e,int collectId);
    void onComments(@Nullable Throwable e,@Nullable List<CommentDetails> comments);
}
