package com.pellalix.eju.user;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.Certification;
import com.pellalix.eju.mvp.IPresenter;

import f.m.a.user.VehicleCallback;

/**
 * 车辆认证
 */

public interface CertificationContract$Presenter extends IPresenter<VehicleCallback> {
    /**
     * 提交认证
     *
     * @param certification Certification
     */
    void submitCertification(@NonNull Certification certification);

    /**
     * 获取默认车辆
     */
    void loadDefaultVehicle();

    /**
     * 上传照片
     *
     * @param picture 照片路径
     */
    void uploadPicture(@NonNull String picture);

    /**
     * 删除照片
     *
     * @param picture 图片地址
     */
    void removePicture(@NonNull String picture);
}
