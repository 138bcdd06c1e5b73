package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.MotorQuery;

import app.base.RequestCallback;

/**
 * A query result, plus the results of collecting and un-collecting a motor.
 */
public interface MotorQueryCallback extends RequestCallback {
    void onMotorQuery(@Nullable Throwable e,@Nullable MotorQuery motorQuery);
    void onCancelCollectResult(@Nullable Throwable e);
    void onCollectResult(@Nullable Throwable e,int collectId);
}
