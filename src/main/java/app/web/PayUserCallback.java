/*
 * Receives a payment result and user data in separate calls, each with a nullable error.
 */
package app.web;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.PayEntity;
import com.pellalix.eju.entity.UserEntity;

import app.base.RequestCallback;

public interface PayUserCallback extends RequestCallback {
    void onPay(@Nullable Throwable e, @Nullable PayEntity result);
    void onUser(@Nullable Throwable e,@Nullable UserEntity user);
}
