/*
 * Presenter for sign-in flows that requests a verification code, registers and logs in through the
 * user API, and reports each outcome to an AuthCallback view. onCreate creates that API, so it
 * must run before the other calls. Register and login treat server error code "50002" specially:
 * the view shows a notice or a prompt instead of BaseObserver's default error handling. The error
 * is then still passed to onRegister or onLogin.
 */
package com.pellalix.eju.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.UserLogin;
import com.pellalix.eju.bean.UserRegister;
import com.pellalix.eju.contract.UserContract$Presenter;
import com.pellalix.eju.entity.LoginEntity;
import com.pellalix.eju.entity.RegisterEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;
import com.pellalix.eju.okhttp.ResponseException;

import app.util.StringUtils;
import app.callback.AuthCallback;
import app.network.api.UserApi;
import app.network.api.UserRequest;

/**
 * 用户
 */
public class UserPresenterImpl extends BasePresenter<AuthCallback> implements UserContract$Presenter {

    public UserApi userRepository;

    public UserPresenterImpl(@Nullable AuthCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        // Until this runs, userRepository is null and each request method would throw.
        userRepository = new UserRequest();
    }

    @Override
    public void sendCode(@NonNull String mobile) {
        userRepository.getVerifyCode(mobile, new BaseObserver<String>() {
            @Override
            public void onResponse(String code) {
                AuthCallback callback = UserPresenterImpl.this.getView();
                if (callback != null) {
                    // The string the server returns for the code request is passed on unchanged as
                    // the message.
                    callback.onMessage(null, code);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AuthCallback callback = UserPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onMessage(e, null);
                }
            }
        });
    }

    @Override
    public void register(@NonNull UserRegister arguments) {
        userRepository.register(arguments, new BaseObserver<RegisterEntity>() {
            @Override
            public void onResponse(RegisterEntity data) {
                AuthCallback callback = UserPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onRegister(null, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Response code 50002 calls showNotice() on the view instead of going through the
                // base error handling.
                if (e instanceof ResponseException && "50002".equals(((ResponseException) e).code())) {
                    AuthCallback callback = UserPresenterImpl.this.getView();
                    if (callback != null) {
                        callback.showNotice();
                    }
                } else {
                    // Any other failure, including one that is not a ResponseException, goes
                    // through BaseObserver's default handling.
                    super.onError(e);
                }
                // Runs for each failure, including code 50002, so the view gets onRegister with
                // the error after any notice.
                AuthCallback callback = UserPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onRegister(e, null);
                }
            }
        });
    }

    @Override
    public void login(@NonNull UserLogin arguments) {
        // One observer serves both login calls, so both report to the view in the same way.
        BaseObserver<LoginEntity> observer = new BaseObserver<LoginEntity>() {
            @Override
            public void onResponse(LoginEntity data) {
                AuthCallback callback = UserPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onLogin(null, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Response code 50002 calls showPrompt() instead of the base error handling. onLogin
                // still receives the error below.
                if (e instanceof ResponseException && "50002".equals(((ResponseException) e).code())) {
                    AuthCallback callback = UserPresenterImpl.this.getView();
                    if (callback != null) {
                        callback.showPrompt();
                    }
                } else {
                    super.onError(e);
                }
                AuthCallback callback = UserPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onLogin(e, null);
                }
            }
        };
        // A non-empty code selects loginByCode, and a code that StringUtils.isEmpty treats as
        // empty falls back to login. For example, a UserLogin with code "123456" goes to
        // loginByCode, while one with code "" goes to login.
        if (!StringUtils.isEmpty(arguments.getCode())) {
            userRepository.loginByCode(arguments, observer);
        } else {
            userRepository.login(arguments, observer);
        }

    }


}
