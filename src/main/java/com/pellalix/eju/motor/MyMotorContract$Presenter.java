package com.pellalix.eju.motor;

import androidx.annotation.NonNull;

import com.pellalix.eju.entity.ModelEntity;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.mvp.IPresenter;

import app.mvp.callback.VehicleCallback;

/**
 * Presenter for my vehicles; results are reported through VehicleCallback, which the activity
 * implements.
 */
public interface MyMotorContract$Presenter extends IPresenter<VehicleCallback> {

    /**
     * 车辆列表
     */
    void loadVehicles(int userId);

    /**
     * 添加车辆：选中的车型
     */
    void addVehicle(int userId, @NonNull ModelEntity model);

    /**
     * 设为默认车辆
     */
    void setDefault(@NonNull VehicleEntity vehicle);

    /**
     * 删除车辆
     */
    void deleteVehicle(@NonNull VehicleEntity vehicle);
}
