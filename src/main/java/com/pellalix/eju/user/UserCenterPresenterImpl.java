/*
 * Presenter for the user centre screen that loads the user's profile, default receive address and
 * default vehicle, uploads a file, and saves single profile fields. Each result goes to a
 * UserInfoCallback view. onCreate creates the user and file APIs, so it has to run before any
 * other call. Each request is asynchronous: its BaseObserver looks up the view again when the
 * answer arrives and drops the result if getView() returns null. On success the error argument
 * passed to the view is null.
 */
package com.pellalix.eju.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.ReceiveAddress;
import com.pellalix.eju.bean.Sex;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.ReceiveAddressEntity;
import com.pellalix.eju.entity.UserEntity;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;

import app.util.CollectionUtils;
import f.m.a.user.UserInfoCallback;
import app.network.api.FileApi;
import app.network.api.FileUploadRequest;
import app.network.api.UserApi;
import app.network.api.UserRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心-实例表现
 */
public class UserCenterPresenterImpl extends BasePresenter<UserInfoCallback> implements UserCenterContract$Presenter {

    /**
     * 用户接口
     */
    public UserApi userRepository;
    /**
     * 文件接口
     */
    public FileApi fileUploader;

    /**
     * The view may be null. Each result path checks getView() before using it.
     */
    public UserCenterPresenterImpl(@Nullable UserInfoCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        // Creates the concrete request objects. Each load, upload and update method dereferences
        // these fields, so calling one before onCreate throws a NullPointerException.
        userRepository = new UserRequest();
        fileUploader = new FileUploadRequest();
    }

    @Override
    public void loadUserInfo() {
        // The id comes from the user currently held by UserHelper, not from a parameter.
        userRepository.getUserInfo(UserHelper.getInstance().getUser().getUserId(), new BaseObserver<UserEntity>() {
            @Override
            public void onResponse(@Nullable UserEntity userInfo) {
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onUserInfoResult(null, userInfo);
                }
            }

            // super.onError is not called here, so BaseObserver's own error handling is not run
            // for this request.
            @Override
            public void onError(Throwable e) {
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onUserInfoResult(e, null);
                }
            }
        });
    }

    @Override
    public void loadDefaultAddress() {
        userRepository.getReceiveAddresses(new BaseObserver<List<ReceiveAddressEntity>>() {
            @Override
            public void onResponse(@Nullable List<ReceiveAddressEntity> data) {
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (callback != null) {
                    // The first entity flagged isDefault wins. For example, with [A not default, B
                    // default, C default] the view gets B. An empty list, a null list, or a list
                    // with no default all report a null address with a null error.
                    ReceiveAddress address = null;
                    if (!CollectionUtils.isEmpty(data)) {
                        for (ReceiveAddressEntity addressEntity : data) {
                            if (addressEntity.isDefault) {
                                // The entity itself is reported; the assignment shows that
                                // ReceiveAddressEntity is a kind of ReceiveAddress.
                                address = addressEntity;
                                break;
                            }
                        }
                    }
                    callback.onAddressResult(null, address);
                }
            }

            @Override
            public void onError(Throwable e) {
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onAddressResult(e, null);
                }
            }
        });

    }

    @Override
    public void uploadFile(@NonNull String path) {
        // The path is wrapped in a one-element list for the list-based upload API. The view gets
        // the first returned entity through onAvatarResult, or null with no error when the server
        // returns nothing.
        List<String> files = new ArrayList<>(1);
        files.add(path);
        fileUploader.uploadFiles(files, false, new BaseObserver<List<FileEntity>>() {
            @Override
            public void onResponse(List<FileEntity> data) {
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onAvatarResult(null, CollectionUtils.isEmpty(data) ? null : data.get(0));
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so BaseObserver's own error handling happens before
                // the view is told.
                super.onError(e);
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onAvatarResult(e, null);
                }
            }
        });
    }

    @Override
    public void updateAvatar(int userId, @NonNull final String avatar) {
        // The update body holds two entries: the user id under "Id" and the one changed field. The
        // other update methods build the same map with a different key.
        Map<String, Object> args = new HashMap<>(2);
        args.put("Id", userId);
        args.put("NickImage", avatar);
        userRepository.updateUserInfo(args, new BaseObserver<String>() {
            @Override
            public void onResponse(@Nullable String code) {
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (null != callback) {
                    callback.onHeadResult(null, avatar);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (null != callback) {
                    callback.onHeadResult(e, null);
                }
            }
        });
    }

    @Override
    public void updateNickName(int userId, @NonNull final String nickname) {
        Map<String, Object> args = new HashMap<>(2);
        args.put("Id", userId);
        // Same pattern as updateAvatar, with the nickname under "NickName" and results sent to
        // onNicknameError.
        args.put("NickName", nickname);
        userRepository.updateUserInfo(args, new BaseObserver<String>() {
            @Override
            public void onResponse(@Nullable String code) {
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (null != callback) {
                    callback.onNicknameError(null, nickname);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (null != callback) {
                    callback.onNicknameError(e, null);
                }
            }
        });
    }

    @Override
    public void updateSignature(int userId, @NonNull final String signature) {
        Map<String, Object> args = new HashMap<>(2);
        args.put("Id", userId);
        // The signature goes under "Signature". On success the sent signature is passed to
        // onSignatureError with a null error.
        args.put("Signature", signature);
        userRepository.updateUserInfo(args, new BaseObserver<String>() {
            @Override
            public void onResponse(@Nullable String code) {
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (null != callback) {
                    callback.onSignatureError(null, signature);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (null != callback) {
                    callback.onSignatureError(e, null);
                }
            }
        });
    }

    @Override
    public void updateWechatName(int userId, @NonNull final String wechatName) {
        Map<String, Object> args = new HashMap<>(2);
        args.put("Id", userId);
        // The WeChat name is sent under "WXName", and both outcomes are reported through
        // onEmailError.
        args.put("WXName", wechatName);
        userRepository.updateUserInfo(args, new BaseObserver<String>() {
            @Override
            public void onResponse(@Nullable String code) {
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (null != callback) {
                    callback.onEmailError(null, wechatName);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (null != callback) {
                    callback.onEmailError(e, null);
                }
            }
        });
    }

    @Override
    public void updateSex(int userId, @NonNull final Sex sex) {
        Map<String, Object> args = new HashMap<>(2);
        args.put("Id", userId);
        // The map carries sex.getSex() rather than the Sex object itself.
        args.put("Sex", sex.getSex());
        userRepository.updateUserInfo(args, new BaseObserver<String>() {
            @Override
            public void onResponse(@Nullable String code) {
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (null != callback) {
                    callback.onSexResult(null, sex);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (null != callback) {
                    // Unlike the other updates, the failure path still passes the requested sex
                    // along with the error, so the view gets both.
                    callback.onSexResult(e, sex);
                }
            }
        });
    }

    @Override
    public void getDefaultVehicle() {
        // Vehicles are fetched for the UserHelper user, as in loadUserInfo.
        userRepository.getVehicles(UserHelper.getInstance().getUser().getUserId(), new BaseObserver<List<VehicleEntity>>() {
            @Override
            public void onResponse(@Nullable List<VehicleEntity> data) {
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (null != callback) {
                    // The first vehicle flagged isDefault wins. A null list, an empty list, or a
                    // list with no default all report a null vehicle with a null error.
                    VehicleEntity selectedVehicle = null;
                    if (null != data) {
                        for (VehicleEntity vehicle : data) {
                            if (vehicle.isDefault) {
                                selectedVehicle = vehicle;
                                break;
                            }
                        }
                    }
                    callback.onVehicleResult(null, selectedVehicle);
                }
            }

            // As in loadUserInfo, super.onError is not called, so only this callback handles the
            // failure.
            @Override
            public void onError(Throwable e) {
                UserInfoCallback callback = UserCenterPresenterImpl.this.getView();
                if (null != callback) {
                    callback.onVehicleResult(e, null);
                }
            }
        });
    }
}
