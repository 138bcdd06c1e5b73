package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.MotorQuery;

import app.base.RequestCallback;

/**
 * A query result, plus two error paths: a plain throwable or a result code.
 */
public interface MotorQueryCallback extends RequestCallback {
    void onMotorQuery(@Nullable Throwable e,@Nullable MotorQuery motorQuery);
    void onError(@Nullable Throwable e);
    void onCodeError(@Nullable Throwable e,int resultCode);
}
