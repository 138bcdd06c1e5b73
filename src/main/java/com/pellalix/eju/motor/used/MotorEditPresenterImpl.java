/*
 * Presenter for the used-motor edit form: it creates, loads and updates a motor listing and
 * uploads its images, forwarding each result to a FileCallback view. onCreate builds the motor and
 * file APIs and must run before any request method. Results use an error-first pair: the throwable
 * is null on success and the value is null on failure. A result is dropped if getView() is null by
 * the time the response arrives.
 */
package com.pellalix.eju.motor.used;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.MotorInfo;
import com.pellalix.eju.contract.MotorEditContract$Presenter;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.callback.FileCallback;
import app.network.api.FileApi;
import app.network.api.FileUploadRequest;
import app.network.api.MotorRequest;
import app.network.api.MotorService;

import java.util.List;

public class MotorEditPresenterImpl extends BasePresenter<FileCallback> implements MotorEditContract$Presenter {

    public MotorService motorApi;

    public FileApi fileApi;

    public MotorEditPresenterImpl(@Nullable FileCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        this.motorApi = new MotorRequest();
        this.fileApi = new FileUploadRequest();
    }

    @Override
    public void createMotor(@NonNull MotorInfo vehicleInfo) {
        // createMotor sends a MotorInfo, whereas updateMotor sends a MotorEntity, the same type
        // that loadMotor delivers.
        motorApi.createMotor(vehicleInfo, new BaseObserver<String>() {
            @Override
            public void onResponse(String value) {
                FileCallback callback = getView();
                if (callback != null){
                    callback.onMotorCreated(null, value);
                }
            }

            @Override
            public void onError(Throwable e) {
                // BaseObserver's own error handling runs before the view hears of the failure.
                super.onError(e);
                FileCallback callback = getView();
                if (callback != null){
                    callback.onMotorCreated(e, null);
                }
            }
        });
    }

    @Override
    public void loadMotor(int itemId) {
        motorApi.getMotorEntity(itemId, new BaseObserver<MotorEntity>() {
            @Override
            public void onResponse(MotorEntity value) {
                FileCallback callback = getView();
                if (callback != null){
                    callback.onMotor(null, value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                FileCallback callback = getView();
                if (callback != null){
                    callback.onMotor(e, null);
                }
            }
        });
    }

    @Override
    public void saveMotorImages(final int itemId, @NonNull List<String> imagePaths, boolean watermark) {
        // The watermark flag is passed straight to the upload. itemId is not sent; it is captured
        // and echoed back in onFiles, so the view can match a result to the call that started it
        // when several uploads are in flight.
        fileApi.uploadFiles(imagePaths, watermark, new BaseObserver<List<FileEntity>>() {
            @Override
            public void onResponse(List<FileEntity> value) {
                FileCallback callback = getView();
                if (callback != null){
                    // value holds the uploaded files as returned. On failure the list is null, so
                    // the view must check the throwable first.
                    callback.onFiles(itemId, null, value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                FileCallback callback = getView();
                if (callback != null){
                    callback.onFiles(itemId, e, null);
                }
            }
        });
    }

    @Override
    public void updateMotor(@NonNull MotorEntity vehicleInfo) {
        motorApi.updateMotor(vehicleInfo, new BaseObserver<String>() {
            @Override
            public void onResponse(String value) {
                FileCallback callback = getView();
                if (callback != null){
                    // The String result is forwarded unchanged, and its meaning is left to the
                    // view.
                    callback.onMotorUpdated(null, value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                FileCallback callback = getView();
                if (callback != null){
                    callback.onMotorUpdated(e, null);
                }
            }
        });
    }
}
