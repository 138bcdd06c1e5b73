/*
 * Presenter contract for sign-up and sign-in. It sends a code to a phone number, registers and
 * logs in, and reports every result through an AuthCallback.
 */
package com.pellalix.eju.contract;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.UserLogin;
import com.pellalix.eju.bean.UserRegister;
import com.pellalix.eju.mvp.IPresenter;

import app.callback.AuthCallback;

public interface UserContract$Presenter extends IPresenter<AuthCallback> {
    /**
     * The phone string and the objects passed to register and login must all be non-null.
     */
    void sendCode(@NonNull String phone);
    void register(@NonNull UserRegister user);
    void login(@NonNull UserLogin user);
}
