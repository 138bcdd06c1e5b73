package com.pellalix.eju.contract;

import androidx.annotation.NonNull;

import com.pellalix.eju.mvp.IPresenter;

import app.callback.MotorQueryCallback;

import java.util.Map;

public interface MotorContract$Presenter extends IPresenter<MotorQueryCallback> {
    void loadMotorPage(int userId);
    /**
     * The field map must be non-null. Results arrive through MotorQueryCallback.
     */
    void saveMotor(@NonNull Map<String, Object> map);
    void deleteMotor(int motorId);
}
