/*
 * Base RxJava observer for wrapped server replies. onNext passes the data of a successful
 * BaseResponse to onResponse and turns a failed one into a ResponseException sent through onError.
 * doError picks a toast by error type, except that four server codes sign the user out instead.
 * Subclasses implement only onResponse, and onComplete does nothing.
 */
package com.pellalix.eju.okhttp;

import android.widget.Toast;

import androidx.annotation.Nullable;

import app.util.StorageUtils;
import app.util.ToastUtil;

import com.android.lib.app.BaseApp;
import com.google.gson.JsonParseException;
import com.pellalix.eju.R;
import com.pellalix.eju.observer.UserHelper;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {

    /**
     * 获取请求结果
     *
     * @param result 结果，当Response成功后才执行，该数据已经脱壳了
     */
    public abstract void onResponse(@Nullable T result);

    private void doError(Throwable t) {
        if (t instanceof ResponseException) {
            String code = ((ResponseException) t).code();
            if (code == null) {
                ToastUtil.show(t.getMessage(), Toast.LENGTH_LONG);
            } else {
                switch (code) {
                    // these codes end the current session
                    case "401":
                    case "40004":
                    case "40005":
                    case "40008":
                        // Chat logout runs first, then logout2 clears the stored user and notifies
                        // LOGOUT, then task 401 is posted; these codes show no toast.
                        UserHelper.getInstance().logoutChat(null);
                        UserHelper.getInstance().logout2();
                        BaseApp.getInstance().postTask(null, 401, null, 500);
                        break;
                    default:
                        ToastUtil.show(t.getMessage(), Toast.LENGTH_LONG);
                        break;
                }
            }
        } else if (t instanceof JsonParseException) {
            ToastUtil.show(t.getMessage(), Toast.LENGTH_LONG);
        } else if (t instanceof HttpException) {
            // Only 404 gets its own message; every other HTTP status shares one generic text.
            if (((HttpException) t).code() == 404) {
                ToastUtil.show(R.string.message_error_404, Toast.LENGTH_LONG);
            } else {
                ToastUtil.show(R.string.message_error_http, Toast.LENGTH_LONG);
            }
        } else if (t instanceof TimeoutException || t instanceof IOException) {
            // Timeouts and IO errors are told apart by connectivity: offline gets the network
            // message, otherwise a retry prompt.
            if (!StorageUtils.isNetworkAvailable(BaseApp.getContext())) {
                ToastUtil.show(R.string.message_error_network, Toast.LENGTH_LONG);
            } else {
                ToastUtil.show(R.string.message_error_request_try, Toast.LENGTH_LONG);
            }
        } else {
            ToastUtil.show(t.getMessage(), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // success() accepts only code "0" or "ok"; a missing data field still reaches onResponse
        // as null.
        if (response.success()) {
            onResponse(response.getData());
        } else {
            // Server-side failures thus share doError with transport errors, carrying the response
            // code and message.
            onError(new ResponseException(response.getCode(), response.getMessage()));
        }
    }

    @Override
    public void onError(Throwable e) {
        doError(e);
    }

    @Override
    public void onComplete() {

    }
}
