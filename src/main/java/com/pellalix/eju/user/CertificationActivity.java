/*
 * Gathers an identity certification request: a default vehicle, four photos and agreement to the
 * terms, all held in one Certification object that submit validates and sends through the
 * presenter. Tapping a photo records its slot in pickTarget and opens PictureSelector.
 * onActivityResult then uploads the chosen file, and onVehicleFileResult stores the returned URL
 * in the slot that pickTarget names. The driver licence slot takes an extra step: its URL goes to
 * presenter.removePicture, and the field is filled only when onVehicleMessage returns. From
 * initData until release the activity observes RefreshObservable, so a change of default vehicle
 * reloads the vehicle row.
 */
package com.pellalix.eju.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.Certification;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.motor.MyMotorActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.web.WebActivity;
import com.pellalix.eju.widget.ModuleItem;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.StringUtils;
import f.m.a.user.VehicleCallback;
import app.observer.RefreshObserverAdapter;

import java.util.List;
import java.util.Observable;

public class CertificationActivity extends BaseActivity<CertificationContract$Presenter> implements VehicleCallback, RefreshObservable.RefreshObserver {

    @BindView(R.id.cbx_agree)
    public CheckBox cbx_agree;

    @BindView(R.id.my_motor)
    public ModuleItem my_motor;
    @BindView(R.id.picture_driving_license)
    public ImageView picture_driving_license;
    @BindView(R.id.picture_driver_license)
    public ImageView picture_driver_license;
    @BindView(R.id.picture_idCard_front)
    public ImageView picture_idCard_front;
    @BindView(R.id.picture_idCard_back)
    public ImageView picture_idCard_back;

    /**
     * Only the first vehicle result with no vehicle opens MyMotorActivity by itself.
     * onVehicleResult clears this after any result, so later reloads just show the empty row.
     */
    public boolean promptMotor = true;
    /**
     * Holds the slot last tapped: 0 driving licence, 1 driver licence, 2 ID card front, 3 ID card
     * back. onVehicleFileResult reads it to route the uploaded URL.
     */
    public int pickTarget;
    @NonNull
    public final Certification certification = new Certification();

    @Override
    public void initView() {
        setTitle("实名认证");
    }

    @Override
    public void setupListeners() {
        // The agree flag follows the checkbox, and submit refuses to send until it is true.
        cbx_agree.setOnCheckedChangeListener((buttonView, isChecked) -> certification.agree = isChecked);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            final List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            if (!CollectionUtils.isEmpty(mediaList)) {
                setState(BaseView.State.DOING, R.string.hint_uploading);
                final LocalMedia media = mediaList.get(0);
                String path;
                // A compressed file is preferred, then a cropped one, then the original path.
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    // 裁剪过
                    if (media.isCut()) {
                        path = media.getCutPath();
                    } else {
                        // 原图
                        path = media.getPath();
                    }
                }
                // The upload result arrives in onVehicleFileResult, and the uploading state set
                // above is dismissed there or, for the driver licence, in onVehicleMessage.
                presenter.uploadPicture(path);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation and only the first (OK) button, R.id.positive, finishes. The
        // dialog is not cancelable, so one of its buttons must be chosen.
        new MyDialog(thisActivity())
                .setMessage("退出此次实名认证申请？")
                .setMessageGravity(Gravity.CENTER)
                .setFirstButtonRes(R.string.ok)
                .setSecondButtonRes(R.string.cancel)
                .setListener((dialog, button) -> {
                    dialog.dismiss();
                    if (button == R.id.positive) {
                        thisActivity().finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @OnClick({R.id.my_motor, R.id.picture_driving_license, R.id.picture_driver_license, R.id.picture_idCard_front, R.id.picture_idCard_back, R.id.privacy, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Checks run in a fixed order and only the first missing item is reported:
                // vehicle, then the four photos, then agreement. For example, a vehicle and a
                // driving licence with no driver licence shows only the driver licence message.
                if (certification.motorId > 0) {
                    if (StringUtils.isEmpty((CharSequence) certification.drivingLicense)) {
                        showMessage("请上传车辆行驶证照片");
                    } else if (StringUtils.isEmpty((CharSequence) certification.driverLicense)) {
                        showMessage("请上传本人驾驶证照片");
                    } else if (StringUtils.isEmpty((CharSequence) certification.idCardFront)) {
                        showMessage("请上传本人身份证照片正面");
                    } else if (StringUtils.isEmpty((CharSequence) certification.idCardBack)) {
                        showMessage("请上传本人身份证照片反面");
                    } else if (certification.agree) {
                        setState(BaseView.State.DOING, R.string.hint_commiting);
                        // The outcome comes back through onVehicleError, where a null error means
                        // the request was accepted.
                        presenter.submitCertification(certification);
                    } else {
                        showMessage(String.format("请阅读并同意%s", getString(R.string.title_e_certification)));
                    }
                } else {
                    showMessage("请添加您的爱车");
                }
                break;
            case R.id.my_motor:
                ActivityUtils.startActivity(thisActivity(), MyMotorActivity.class);
                break;
            case R.id.privacy:
                final Intent intent = new Intent(thisActivity(), WebActivity.class);
                // Opens the terms page in WebActivity through its "url" extra.
                intent.putExtra("url", "http://web.example/clause/rule?id=7");
                ActivityUtils.startActivity(thisActivity(), intent);
                break;
            case R.id.picture_driving_license:
                // These slot numbers must match the cases in onVehicleFileResult.
                openPictureSelector(0);
                break;
            case R.id.picture_driver_license:
                openPictureSelector(1);
                break;
            case R.id.picture_idCard_front:
                openPictureSelector(2);
                break;
            case R.id.picture_idCard_back:
                openPictureSelector(3);
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The loading state is dismissed by onVehicleResult, on success or error.
        setState(BaseView.State.DOING, R.string.hint_loading);
        presenter.loadDefaultVehicle();
        // Registered here and removed in release, so onTagChanged can reload the vehicle while the
        // activity lives.
        RefreshObservable.getInstance().addObserver(thisActivity());
    }

    @Nullable
    @Override
    public CertificationContract$Presenter createPresenter() {
        return new CertificationPresenterImpl(thisActivity());
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_certification;
    }

    @NonNull
    @Override
    public CertificationActivity thisActivity() {
        return this;
    }

    @Override
    public void release() {
        super.release();
        RefreshObservable.getInstance().deleteObserver(thisActivity());
    }

    public final void openPictureSelector(int type) {
        pickTarget = type;
        // Opens the gallery for exactly one image, with the camera allowed, cropping off and
        // compression on; the result returns to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(thisActivity())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .theme(R.style.PictureDefaultStyle)
                .isWeChatStyle(false)
                .isUseCustomCamera(false)
                .isPageStrategy(true)//分页模式
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isCameraRotateImage(true)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .minimumCompressSize(100)
                .compressQuality(80)
                .synOrAsy(true)
                .queryMaxFileSize(10.0f)
                .hideBottomControls(true)
                .isGif(false)
                .isOpenClickSound(false)
                .selectionData(null)
                .isPreviewEggs(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onVehicleResult(@Nullable Throwable t, @Nullable VehicleEntity vehicle) {
        dismissLoading();
        // On an error the row and motorId stay as they were. A null vehicle sets motorId to 0,
        // which makes submit ask for a vehicle.
        if (t == null) {
            if (vehicle != null) {
                certification.motorId = vehicle.id;
                GlideEngine.getInstance().displayWithPlaceholder(my_motor.getContext(), vehicle.url(), my_motor.getIcon(), R.mipmap.ic_motor_bike);
                my_motor.getTitle().setText(vehicle.brandName);
                my_motor.getText().setText(vehicle.model);
                my_motor.getHint().setText("修改更换车辆");
            } else {
                certification.motorId = 0;
                my_motor.getIcon().setImageDrawable(ContextCompat.getDrawable(my_motor.getContext(), R.mipmap.ic_motor_add));
                my_motor.getTitle().setText("您还没有录入您的车辆信息");
                my_motor.getText().setText("点击添加我的爱车");
                my_motor.getHint().setText(R.string.title_my_motor);
                if (promptMotor) {
                    promptMotor = false;
                    ActivityUtils.startActivity(thisActivity(), MyMotorActivity.class);
                }
            }
        }
        // Cleared after every result, errors included, so MyMotorActivity opens by itself at most
        // once.
        promptMotor = false;
    }

    @Override
    public void onTagChanged(@NonNull RefreshObservable.Tag tag) {
        // Only the MOTOR_DEFAULT tag triggers a reload, and this reload shows no loading state.
        if (tag == RefreshObservable.Tag.MOTOR_DEFAULT) {
            presenter.loadDefaultVehicle();
        }
    }

    @Override
    public void onVehicleFileResult(@Nullable Throwable t, @Nullable FileEntity file) {
        // The upload counts only with no error, a file and a non-null URL; otherwise no slot
        // changes and loading is dismissed below.
        if (t == null && file != null && file.fileUrl != null) {
            showToast(R.string.hint_upload_succeed);
            switch (pickTarget) {
                // Returns early so that loading stays up until onVehicleMessage dismisses it.
                case 1:
                    // the driver licence is checked by the server before it is shown
                    setState(BaseView.State.DOING, "正在审核驾驶证...");
                    presenter.removePicture(file.fileUrl);
                    return;
                case 0:
                    certification.drivingLicense = file.fileUrl;
                    GlideEngine.getInstance().display(thisActivity(), certification.drivingLicense, picture_driving_license);
                    break;
                case 2:
                    certification.idCardFront = file.fileUrl;
                    GlideEngine.getInstance().display(thisActivity(), certification.idCardFront, picture_idCard_front);
                    break;
                case 3:
                    certification.idCardBack = file.fileUrl;
                    GlideEngine.getInstance().display(thisActivity(), certification.idCardBack, picture_idCard_back);
                    break;
            }
        }
        dismissLoading();
    }

    @Override
    public void onVehicleMessage(@Nullable Throwable t, @NonNull String driverLicense) {
        // On an error the driver licence slot keeps its previous value.
        if (t == null) {
            certification.driverLicense = driverLicense;
            GlideEngine.getInstance().display(thisActivity(), certification.driverLicense, picture_driver_license);
        }
        dismissLoading();
    }

    @Override
    public void onVehicleError(@Nullable Throwable t, @Nullable Object password) {
        dismissLoading();
        // Success sets RESULT_OK and closes the activity; on an error only the loading state is
        // dismissed and the form stays open.
        if (t == null) {
            showToast(R.string.hint_apply_succeed);
            setResult(RESULT_OK);
            thisActivity().finish();
        }
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Raw Observable updates are routed through RefreshObserverAdapter.dispatchRefreshUpdate
        // rather than handled here.
        RefreshObserverAdapter.dispatchRefreshUpdate(this, observable, arg);
    }

}
