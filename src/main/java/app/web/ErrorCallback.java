/*
 * Reports errors in two shapes, an int result code or a text message, each with a nullable
 * Throwable.
 */
package app.web;

import androidx.annotation.Nullable;

import app.base.RequestCallback;

public interface ErrorCallback extends RequestCallback {
    void onCodeError(@Nullable Throwable e,int resultCode);
    void onMessageError(@Nullable Throwable e,@Nullable String message);
}
