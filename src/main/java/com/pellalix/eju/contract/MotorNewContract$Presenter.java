package com.pellalix.eju.contract;

import androidx.annotation.NonNull;

import com.pellalix.eju.mvp.IPresenter;

import app.callback.MotorListCallback;

import java.util.Map;

public interface MotorNewContract$Presenter extends IPresenter<MotorListCallback> {
    /**
     * Validation and creation take the same kind of non-null field map. Results arrive through
     * MotorListCallback.
     */
    void validateMotor(@NonNull Map<String, Object> map);
    void createMotor(@NonNull Map<String, Object> map);
    void submitNewMotor();
}
