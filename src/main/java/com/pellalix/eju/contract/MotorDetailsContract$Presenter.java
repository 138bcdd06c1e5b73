package com.pellalix.eju.contract;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.CommentInfo;
import com.pellalix.eju.mvp.IPresenter;

import app.callback.MotorDetailsCallback;

/**
 * Every action takes the motor id. Comments need a non-null CommentInfo. Results go through
 * MotorDetailsCallback.
 */
public interface MotorDetailsContract$Presenter extends IPresenter<MotorDetailsCallback> {
    void loadDetails(int motorId);
    void likeMotor(int motorId);
    void collectMotor(int motorId);
    void reportMotor(int motorId);
    void shareMotor(int motorId);
    void postDetailComment(@NonNull CommentInfo info);
}
