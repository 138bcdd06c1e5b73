/*
 * Runs the vehicle-certification requests. Each public method starts one asynchronous call on a
 * request object and reports the outcome through a VehicleCallback method, with the error on
 * failure or a null error plus the result on success. The request objects are created in onCreate,
 * so every method depends on onCreate having run first. Every callback re-reads getView() and
 * skips the report when it is null, so a result that arrives after the view is gone is dropped.
 * The base observer's onError runs before the view hears of a failure.
 */
package com.pellalix.eju.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.Certification;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;

import app.util.CollectionUtils;
import app.network.api.ActivityRequest;
import app.network.api.FileApi;
import app.network.api.FileUploadRequest;
import app.network.api.PlayApi;
import app.network.api.UserApi;
import app.network.api.UserRequest;
import f.m.a.user.VehicleCallback;

import java.util.ArrayList;
import java.util.List;

public class CertificationPresenterImpl extends BasePresenter<VehicleCallback>
        implements CertificationContract$Presenter {
    /**
     * Null until onCreate assigns the request implementations.
     */
    public PlayApi certificationService;
    public UserApi userService;
    public FileApi fileService;

    public CertificationPresenterImpl(@Nullable VehicleCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        certificationService = new ActivityRequest();
        userService = new UserRequest();
        fileService = new FileUploadRequest();
    }

    @Override
    public void submitCertification(@NonNull Certification certification) {
        // On success the view gets the response through onVehicleError with a null error; on
        // failure the same method gets the error and a null response, so the view separates the
        // two by whether the error is null.
        certificationService.submitCertification(certification, new BaseObserver<Object>() {
            @Override
            public void onResponse(@Nullable Object response) {
                VehicleCallback view = getView();
                if (view != null) {
                    view.onVehicleError(null, response);
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                VehicleCallback view = getView();
                if (view != null) {
                    view.onVehicleError(error, null);
                }
            }
        });
    }

    @Override
    public void uploadPicture(@NonNull String picturePath) {
        // The upload call takes a list, so the single path is wrapped in a one-element list.
        List<String> filePaths = new ArrayList<>(1);
        filePaths.add(picturePath);
        fileService.uploadFiles(filePaths, false, new BaseObserver<List<FileEntity>>() {
            @Override
            public void onResponse(List<FileEntity> response) {
                VehicleCallback view = getView();
                if (view != null) {
                    // Only the first returned file is passed on; an empty result gives the view
                    // null with no error.
                    view.onVehicleFileResult(null, !CollectionUtils.isEmpty(response) ? response.get(0) : null);
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                VehicleCallback view = getView();
                if (view != null) {
                    view.onVehicleFileResult(error, null);
                }
            }
        });
    }

    @Override
    public void loadDefaultVehicle() {
        // The user id is read when the request is made, not when the response arrives.
        userService.getVehicles(UserHelper.getInstance().getUser().getUserId(),
                new BaseObserver<List<VehicleEntity>>() {
                    @Override
                    public void onResponse(@Nullable List<VehicleEntity> response) {
                        // The first vehicle with isDefault set wins: for [A(false), B(true),
                        // C(true)] B is reported. If no vehicle has it set, or the response is
                        // null, the view gets null with no error.
                        VehicleEntity defaultVehicle = null;
                        if (response != null) {
                            for (VehicleEntity vehicle : response) {
                                if (vehicle.isDefault) {
                                    defaultVehicle = vehicle;
                                    break;
                                }
                            }
                        }
                        VehicleCallback view = getView();
                        if (view != null) {
                            view.onVehicleResult(null, defaultVehicle);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        VehicleCallback view = getView();
                        if (view != null) {
                            view.onVehicleResult(error, null);
                        }
                    }
                });
    }

    @Override
    public void removePicture(@NonNull String picture) {
        // The picture string is passed back on both success and failure so the view knows which
        // photo the result is for.
        certificationService.removePlay(picture, new BaseObserver<Object>() {
            @Override
            public void onResponse(@Nullable Object response) {
                VehicleCallback view = getView();
                if (view != null) {
                    view.onVehicleMessage(null, picture);
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                VehicleCallback view = getView();
                if (view != null) {
                    view.onVehicleMessage(error, picture);
                }
            }
        });
    }
}
