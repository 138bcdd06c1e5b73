/*
 * Presenter contract for searching motors and for collecting them. Results arrive through a
 * MotorQueryCallback.
 */
package com.pellalix.eju.contract;

import androidx.annotation.NonNull;

import com.pellalix.eju.mvp.IPresenter;

import app.callback.MotorQueryCallback;

import java.util.Map;

public interface MotorContract$Presenter extends IPresenter<MotorQueryCallback> {
    /**
     * collectMotor takes a motor id, but cancelCollectMotor takes a collect id.
     */
    void collectMotor(int motorId);
    /**
     * The query map must be non-null.
     */
    void queryMotors(@NonNull Map<String, Object> map);
    void cancelCollectMotor(int collectId);
}
