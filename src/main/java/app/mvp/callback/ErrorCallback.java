/*
 * Receives a request's failure; the Throwable may be null.
 */
package app.mvp.callback;

import androidx.annotation.Nullable;

import app.base.RequestCallback;

/**
 * 通用错误回调.
 */
public interface ErrorCallback extends RequestCallback {

    void onError(@Nullable Throwable e);
}
