/*
 * Presenter for the train certification screen that sends one file upload or one certification
 * submission to its network APIs and hands each outcome back to the FileCallback view. onCreate
 * must run before either call, because it creates both API objects and the fields are null until
 * then. Each observer fetches the view again when the result arrives and skips reporting if
 * getView() returns null.
 */
package com.pellalix.eju.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.TrainCertification;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.util.CollectionUtils;
import f.m.a.user.FileCallback;
import app.network.api.ActivityRequest;
import app.network.api.FileApi;
import app.network.api.FileUploadRequest;
import app.network.api.PlayApi;

import java.util.ArrayList;
import java.util.List;

public class TrainCertificationPresenterImpl extends BasePresenter<FileCallback>
    implements TrainCertificationContract$Presenter {

  /** 平台接口 */
  public PlayApi certificationRepository;
  /** 文件接口 */
  public FileApi fileUploader;

  public TrainCertificationPresenterImpl(@Nullable FileCallback view) {
    super(view);
  }

  @Override
  public void onCreate() {
    certificationRepository = new ActivityRequest();
    fileUploader = new FileUploadRequest();
  }

  @Override
  public void uploadFile(@NonNull String path) {
    // The API takes a list, so the single path goes in as a one-element list. Only the first
    // returned entity is reported; an empty or null result reaches the view as a null entity with
    // a null error.
    List<String> files = new ArrayList<>(1);
    files.add(path);
    fileUploader.uploadFiles(files, false,
        new BaseObserver<List<FileEntity>>() {
          @Override
          public void onResponse(List<FileEntity> fileEntities) {
            FileCallback callback = TrainCertificationPresenterImpl.this.getView();
            if (callback != null) {
              callback.onFileResult(null,
                  CollectionUtils.isEmpty(fileEntities) ? null
                      : fileEntities.get(0));
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            FileCallback callback = TrainCertificationPresenterImpl.this.getView();
            if (callback != null) {
              callback.onFileResult(e, null);
            }
          }
        });
  }

  @Override
  public void submitCertification(@NonNull TrainCertification trainCertification) {
    // Both outcomes go to onFileError. A failure is sent as (error, null) and a success as (null,
    // the server's object).
    certificationRepository.submitTrainCertification(trainCertification,
        new BaseObserver<Object>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            FileCallback callback = TrainCertificationPresenterImpl.this.getView();
            if (callback != null) {
              callback.onFileError(e, null);
            }
          }

          @Override
          public void onResponse(@Nullable Object o) {
            FileCallback callback = TrainCertificationPresenterImpl.this.getView();
            if (callback != null) {
              callback.onFileError(null, o);
            }
          }
        });
  }
}
