package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.CommentDetails;
import com.pellalix.eju.entity.MotorDetails;

import java.util.List;

import app.base.RequestCallback;

/**
 * Keeps empty results and plain failures apart from failures that still carry details, and from
 * code-only failures.
 */
public interface MotorDetailsCallback extends RequestCallback {
    void onMotorDetails(@Nullable Throwable e, @Nullable MotorDetails details);
    void onEmpty(@Nullable Throwable e);

    void onFailure(@Nullable Throwable e);
    void onMotorDetailsFailure(@Nullable Throwable e,@Nullable MotorDetails details);

    void onCodeFailure(@Nullable Throwable e,int resultCode);
    void onComments(@Nullable Throwable e,@Nullable List<CommentDetails> comments);
}
