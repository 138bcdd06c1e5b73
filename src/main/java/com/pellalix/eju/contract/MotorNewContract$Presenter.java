package com.pellalix.eju.contract;

import androidx.annotation.NonNull;

import com.pellalix.eju.mvp.IPresenter;

import app.callback.MotorListCallback;

import java.util.Map;

public interface MotorNewContract$Presenter extends IPresenter<MotorListCallback> {
    /**
     * The shop and motor searches take a non-null query map. Results arrive through
     * MotorListCallback.
     */
    void loadMotors(@NonNull Map<String, Object> params);
    void loadShops(@NonNull Map<String, Object> params);
    void loadBanners();
}
