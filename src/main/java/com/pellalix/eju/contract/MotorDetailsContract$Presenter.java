package com.pellalix.eju.contract;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.CommentInfo;
import com.pellalix.eju.mvp.IPresenter;

import app.callback.MotorDetailsCallback;

/**
 * Every action but cancelCollectMotor takes the motor id; cancelCollectMotor takes the collect
 * id. Comments need a non-null CommentInfo. Results go through
 * MotorDetailsCallback.
 */
public interface MotorDetailsContract$Presenter extends IPresenter<MotorDetailsCallback> {
    void loadDetails(int motorId);
    void collectMotor(int motorId);
    void cancelCollectMotor(int collectId);
    void reloadCollectState(int motorId);
    void loadComments(int motorId);
    void postDetailComment(@NonNull CommentInfo info);
}
