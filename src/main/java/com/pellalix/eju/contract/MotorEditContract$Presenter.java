package com.pellalix.eju.contract;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.MotorInfo;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.mvp.IPresenter;

import app.callback.FileCallback;

import java.util.List;

public interface MotorEditContract$Presenter extends IPresenter<FileCallback> {
    void loadMotor(int motorId);
    void updateMotor(@NonNull MotorEntity motor);
    void createMotor(@NonNull MotorInfo motor);
    /**
     * watermark is chosen per call. paths must be non-null. Upload results arrive through
     * FileCallback.
     */
    void saveMotorImages(int motorId, @NonNull List<String> paths, boolean watermark);
}
