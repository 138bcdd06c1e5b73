/*
 * Declares the two actions of the train certification screen: uploading one file by path and
 * submitting the certification. Results go to a FileCallback view.
 */
package com.pellalix.eju.user;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.TrainCertification;
import com.pellalix.eju.mvp.IPresenter;

import f.m.a.user.FileCallback;

public interface TrainCertificationContract$Presenter extends IPresenter<FileCallback> {
  /**
   * 上传文件
   *
   * @param path 文件路径
   */
  void uploadFile(@NonNull String path);

  /**
   * 提交实训实操资质审核
   *
   * @param trainCertification 资质信息
   */
  void submitCertification(@NonNull TrainCertification trainCertification);
}
