/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, WeChat name, signature,
 * default vehicle and default address, plus rows for clearing the cache, changing the password and
 * logging out. initData first paints the cached user, then asks the presenter for fresh user info,
 * the default vehicle and the default address. The presenter answers through the UserInfoCallback
 * methods here. Each edit follows the same chain: a dialog or picker collects a value, showState
 * marks work in progress, a presenter update runs, and a result callback writes the value into
 * UserHelper's user and the matching view before calling hideLoading. From initData until release
 * the activity observes UserHelper and RefreshObservable, so account changes close the screen and
 * refresh tags reload single lines.
 */
package com.pellalix.eju.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.bean.Address;
import com.pellalix.eju.bean.Sex;
import com.pellalix.eju.bean.UserLevel;
import com.pellalix.eju.dialog.EditDialog;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.dialog.SelectDialog;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.UserEntity;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.motor.MyMotorActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.CountObservable;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;

import app.util.ActivityUtils;
import app.util.CacheChecker;
import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.util.StorageUtils;
import app.util.StringUtils;
import app.util.TaskExecutor;
import f.m.a.user.SettingCallback;
import f.m.a.user.UserInfoCallback;

import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as the Observer of two singletons; update sorts their notifications by argument type, so
 * one callback serves both.
 */
public class SettingActivity extends BaseActivity<UserCenterContract$Presenter> implements UserInfoCallback, Observer {

    /**
     * These views are filled by SettingActivity_ViewBinding when it is constructed and set back to
     * null by its unbind, so none of them may be used after unbinding.
     */
    @BindView(com.pellalix.eju.R.id.image_head)
    public ImageView image_head;
    @BindView(com.pellalix.eju.R.id.id_details_activity_7)
    public ImageView icon_vip;
    @BindView(com.pellalix.eju.R.id.id_setting_activity_16)
    public TextView tv_nick;
    @BindView(com.pellalix.eju.R.id.id_setting_activity_17)
    public TextView tv_sex;
    @BindView(com.pellalix.eju.R.id.id_details_activity_9)
    public ImageView image_sex;
    @BindView(com.pellalix.eju.R.id.id_setting_activity_14)
    public TextView tv_level;
    @BindView(com.pellalix.eju.R.id.id_setting_activity_13)
    public TextView tv_credit_score;
    @BindView(com.pellalix.eju.R.id.id_setting_activity_18)
    public TextView tv_wechat;
    @BindView(com.pellalix.eju.R.id.id_details_activity_15)
    public TextView tv_autograph;
    @BindView(com.pellalix.eju.R.id.id_setting_activity_15)
    public TextView tv_motor;
    @BindView(com.pellalix.eju.R.id.id_setting_activity_12)
    public TextView tv_address;

    // Exposes the activity's handler to helper classes
    public static MessageHandler getHandler(SettingActivity activity) {
        return activity.mHandler;
    }

    @Override
    public int layoutResId() {
        return com.pellalix.eju.R.layout.activity_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.setting);
        // Without a logged-in user the screen closes before any request is sent or any observer is
        // added.
        if (!UserHelper.getInstance().isLoggedIn()) {
            thisActivity().finish();
            return;
        }
        // Passes a null error so the cached user is drawn at once. The copy-back branch in
        // onUserInfoResult runs only for a UserEntity, so a plain cached UserInfo just refreshes
        // the views.
        onUserInfoResult(null, UserHelper.getInstance().getUser());
        //加载用户信息
        presenter.loadUserInfo();
        //加载默认摩托车
        presenter.getDefaultVehicle();
        //加载默认地址
        presenter.loadDefaultAddress();
        // The observers are added after the three loads are requested; release removes them again.
        UserHelper.getInstance().addObserver(thisActivity());
        RefreshObservable.getInstance().addObserver(thisActivity());
    }

    @Override
    public void onEmpty() {

    }

    /**
     * A LOGIN or a LOGOUT both close the screen; every other status leaves it open.
     */
    public void onUserStatusChanged(@NonNull UserHelper.Status status) {
        switch (status) {
            case LOGIN:
            case LOGOUT:
                thisActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * One handler serves every listed row and branches on the clicked view's id.
     * SettingActivity_ViewBinding wires these same ids to this method.
     */
    @OnClick({com.pellalix.eju.R.id.id_setting_activity_6, com.pellalix.eju.R.id.id_setting_activity_8, com.pellalix.eju.R.id.id_setting_activity_10, com.pellalix.eju.R.id.id_setting_activity_11, com.pellalix.eju.R.id.id_setting_activity_4, com.pellalix.eju.R.id.id_setting_activity_7, com.pellalix.eju.R.id.id_setting_activity_3, com.pellalix.eju.R.id.id_setting_activity_9,
            com.pellalix.eju.R.id.id_setting_activity_5, com.pellalix.eju.R.id.id_setting_activity_2, com.pellalix.eju.R.id.id_setting_activity})
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.pellalix.eju.R.id.id_setting_activity_6) {
            // Opens the gallery for exactly one image, with the camera allowed, a 1:1 crop and
            // compression. The pick comes back to onActivityResult under request code 188, which
            // starts the avatar upload.
            PictureSelector.create(thisActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.getInstance())
                    .theme(com.pellalix.eju.R.style.Theme_Eju_imchat_fragment)
                    .isWeChatStyle(false)
                    .isUseCustomCamera(false)
                    .isPageStrategy(true)//是否开启分页策略
                    .isWithVideoImage(false)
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
                    .isEnableCrop(true)
                    .isCompress(true)
                    .minimumCompressSize(100)
                    .compressQuality(80)
                    .synOrAsy(true)
                    .queryMaxFileSize(10)
                    .withAspectRatio(1, 1)
                    .hideBottomControls(true)
                    .isGif(false)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .isOpenClickSound(false)
                    .selectionData(null)
                    .isDragFrame(false)
                    .isPreviewEggs(true)
                    .cutOutQuality(90)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .forResult(188);
        } else if (id == com.pellalix.eju.R.id.id_setting_activity_8) {
            new EditDialog(thisActivity())
                    .setTitleRes(com.pellalix.eju.R.string.setting_activity_set_title_res)
                    .setFirstButtonRes(com.pellalix.eju.R.string.negative)
                    .setSecondButtonRes(com.pellalix.eju.R.string.positive)
                    .setListener((dialog, which) -> {
                        // Null or blank input returns without dismissing, so the dialog stays open
                        // for another try. Only a non-blank nickname closes it and sends the
                        // update, which is answered by onNicknameError.
                        if (which == com.pellalix.eju.R.id.btnPositive) {
                            String nick = ((EditDialog) dialog).getText2();
                            if (nick == null || StringUtils.isBlank((CharSequence) nick)) {
                                return;
                            }
                            dialog.dismiss();
                            showState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
                            presenter.updateNickName(UserHelper.getInstance().getUser().getUserId(), nick);
                        } else {
                            dialog.dismiss();
                        }
                    })
                    .showWithText(UserHelper.getInstance().getUser().getNick());
        } else if (id == com.pellalix.eju.R.id.id_setting_activity_10) {
            new SelectDialog<Sex>(thisActivity())
                    .setListener((dialog, which) -> {
                        dialog.dismiss();
                        // which is the tapped row's index. It maps straight into Sex.values()
                        // because setItems below receives the same array in the same order, so row
                        // 1 becomes Sex.values()[1]. The answer arrives in onSexResult.
                        Sex sex = Sex.values()[which];
                        showState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
                        presenter.updateSex(UserHelper.getInstance().getUser().getUserId(), sex);
                    })
                    .setItems(Arrays.asList(Sex.values()));
        } else if (id == com.pellalix.eju.R.id.id_setting_activity_11) {
            new EditDialog(thisActivity())
                    .setTitleRes(com.pellalix.eju.R.string.setting_activity_set_title_res_2)
                    .setFirstButtonRes(com.pellalix.eju.R.string.negative)
                    .setSecondButtonRes(com.pellalix.eju.R.string.positive)
                    .setListener((dialog, which) -> {
                        // Same rule as the nickname dialog: blank input keeps the dialog open. The
                        // update is answered by onEmailError, which stores the value as the WeChat
                        // name.
                        if (which == com.pellalix.eju.R.id.btnPositive) {
                            String wechat = ((EditDialog) dialog).getText2();
                            if (wechat == null || StringUtils.isBlank((CharSequence) wechat)) {
                                return;
                            }
                            dialog.dismiss();
                            showState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
                            presenter.updateWechatName(UserHelper.getInstance().getUser().getUserId(), wechat);
                        } else {
                            dialog.dismiss();
                        }
                    })
                    .showWithText(UserHelper.getInstance().getUser().getWeChat());
        } else if (id == com.pellalix.eju.R.id.id_setting_activity_4) {
            new EditDialog(thisActivity())
                    .setTitleRes(com.pellalix.eju.R.string.setting_activity_set_title_res_3)
                    .setFirstButtonRes(com.pellalix.eju.R.string.negative)
                    .setSecondButtonRes(com.pellalix.eju.R.string.positive)
                    .setListener((dialog, which) -> {
                        // Same rule again for the signature: blank input keeps the dialog open.
                        // The answer arrives in onSignatureError.
                        if (which == com.pellalix.eju.R.id.btnPositive) {
                            String autograph = ((EditDialog) dialog).getText2();
                            if (autograph == null || StringUtils.isBlank((CharSequence) autograph)) {
                                return;
                            }
                            dialog.dismiss();
                            showState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
                            presenter.updateSignature(UserHelper.getInstance().getUser().getUserId(), autograph);
                        } else {
                            dialog.dismiss();
                        }
                    })
                    .showWithText(UserHelper.getInstance().getUser().getAutograph());
        } else if (id == com.pellalix.eju.R.id.id_setting_activity_7) {
            // This screen re-reads its vehicle line only when a MOTOR_DEFAULT tag reaches
            // onRefreshTag, not on return from this activity.
            ActivityUtils.startActivity(thisActivity(), MyMotorActivity.class);
        } else if (id == com.pellalix.eju.R.id.id_setting_activity_3) {
            // Likewise, the address line is reloaded only on an ADDRESS_DEFAULT tag.
            ActivityUtils.startActivity(thisActivity(), ReceiveAddressActivity.class);
        } else if (id == com.pellalix.eju.R.id.id_setting_activity_9) {
            // Request code 101 is matched in onActivityResult, which reports success only when the
            // result is RESULT_OK.
            ActivityUtils.startActivityForResult(thisActivity(), RegisterActivity.class, 101);
        } else if (id == com.pellalix.eju.R.id.id_setting_activity_5) {
            // The loading state is shown before the picture selector's cache is deleted on the
            // calling thread. The outcome is then checked in a task handed to TaskExecutor.
            showState(BaseView.State.DOING, com.pellalix.eju.R.string.setting_activity_show_state);
            //删除图片选择器的缓存
            PictureFileUtils.deleteAllCacheDirFile(thisActivity());
            TaskExecutor.getInstance().execute(() -> {
                // Success is reported only when the app cache directory is empty after the
                // deletion; any file left behind makes it report the failed string.
                showMessage(String.format("清除缓存%s",
                        getString(CacheChecker.isEmpty(StorageUtils.getCacheDirectory(thisActivity()))
                                ? com.pellalix.eju.R.string.result_success : com.pellalix.eju.R.string.result_failed)));
                delay(200);
            });
        } else if (id == com.pellalix.eju.R.id.id_setting_activity) {
            new MyDialog(thisActivity())
                    .setMessage("确定退出当前用户吗？")
                    .setMessageGravity(Gravity.CENTER)
                    .setFirstButtonRes(com.pellalix.eju.R.string.negative)
                    .setSecondButtonRes(com.pellalix.eju.R.string.positive)
                    .setListener((dialog, which) -> {
                        dialog.dismiss();
                        // The dialog closes for either button. Only the confirm id (MyDialog's second
                        // button, R.id.negative) starts the chat logout, whose outcome goes to
                        // SettingCallback.
                        if (which == R.id.negative) {
                            showState(BaseView.State.DOING, com.pellalix.eju.R.string.logging_out);
                            // This activity is passed to SettingCallback, which receives the
                            // outcome of the chat logout.
                            UserHelper.getInstance().logoutChat(new SettingCallback(this));
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onAvatarResult(@Nullable Throwable throwable, @Nullable FileEntity fileEntity) {
        if (throwable != null || fileEntity == null) {
            onHeadResult(throwable != null ? throwable : new IllegalStateException("no file entity"), null);
            return;
        }
        showState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
        presenter.updateAvatar(UserHelper.getInstance().getUser().getUserId(), fileEntity.fileUrl);
    }

    @Override
    public void onHeadResult(@Nullable Throwable throwable, @Nullable String head) {
        // On success the head URL is written into UserHelper's user and saved through updateUser.
        // The image is then loaded from that saved user, with the default mipmap passed along.
        // hideLoading runs on both branches and ends the DOING state started for the upload.
        if (throwable == null) {
            showToast(com.pellalix.eju.R.string.setting_activity_show_toast_2);
            UserInfo user = UserHelper.getInstance().getUser();
            user.setHead(head);
            //更新当前用户
            UserHelper.getInstance().updateUser(user);
            GlideEngine.getInstance().loadImage(thisActivity(), user.getHead(), image_head,
                    com.pellalix.eju.R.mipmap.ic_details_activity_4);
        } else {
            showToast(com.pellalix.eju.R.string.setting_activity_show_toast);
        }
        hideLoading();
    }

    @Override
    public void onSexResult(@Nullable Throwable throwable, @NonNull Sex sex) {
        // On success the saved user, the label and the icon all change together. On error only the
        // failure toast shows, and the old values stay.
        if (throwable == null) {
            showToast(com.pellalix.eju.R.string.setting_activity_show_toast_2);
            UserInfo user = UserHelper.getInstance().getUser();
            user.setSex(sex);
            //更新当前用户
            UserHelper.getInstance().updateUser(user);
            tv_sex.setText(sex.name(thisActivity()));
            // The numeric sex value is used as the drawable level, so image_sex's drawable picks
            // its picture by level.
            image_sex.getDrawable().setLevel(sex.getSex());
        } else {
            showToast(com.pellalix.eju.R.string.setting_activity_show_toast);
        }
        hideLoading();
    }

    @Override
    public void onNicknameError(@Nullable Throwable throwable, @Nullable String nickname) {
        // This handler follows the same pattern for the nickname: save into UserHelper, update
        // tv_nick, and end loading either way.
        if (throwable == null) {
            showToast(com.pellalix.eju.R.string.setting_activity_show_toast_2);
            UserInfo user = UserHelper.getInstance().getUser();
            user.setNick(nickname);
            //更新当前用户
            UserHelper.getInstance().updateUser(user);
            tv_nick.setText(nickname);
        } else {
            showToast(com.pellalix.eju.R.string.setting_activity_show_toast);
        }
        hideLoading();
    }

    @Override
    public void onEmailError(@Nullable Throwable throwable, @Nullable String wechat) {
        // This handler follows the pattern for the WeChat name from the WeChat dialog.
        if (throwable == null) {
            showToast(com.pellalix.eju.R.string.setting_activity_show_toast_2);
            UserInfo user = UserHelper.getInstance().getUser();
            user.setWeChat(wechat);
            //更新当前用户
            UserHelper.getInstance().updateUser(user);
            tv_wechat.setText(wechat);
        } else {
            showToast(com.pellalix.eju.R.string.setting_activity_show_toast);
        }
        hideLoading();
    }

    @Override
    public void onSignatureError(@Nullable Throwable throwable, @Nullable String signature) {
        // This handler follows the pattern for the signature shown in tv_autograph.
        if (throwable == null) {
            showToast(com.pellalix.eju.R.string.setting_activity_show_toast_2);
            UserInfo user = UserHelper.getInstance().getUser();
            user.setAutograph(signature);
            //更新当前用户
            UserHelper.getInstance().updateUser(user);
            tv_autograph.setText(signature);
        } else {
            showToast(com.pellalix.eju.R.string.setting_activity_show_toast);
        }
        hideLoading();
    }

    @Override
    public void onUserInfoResult(@Nullable Throwable throwable, @Nullable UserInfo user) {
        // Handles both the server reply and the cached-user call from initData. An error or a null
        // user leaves every view untouched.
        if (throwable == null && user != null) {
            UserInfo copyUser = UserHelper.getInstance().getUser();
            // Only a UserEntity reply is merged: the listed fields are copied into UserHelper's
            // current user and saved, and its points go to CountObservable. Reply fields not
            // listed here are not carried over.
            if (user instanceof UserEntity) {
                copyUser.setClubId(user.getClubId());
                copyUser.setStoreId(user.getStoreId());
                // The user stores the numeric level taken from the reply's UserLevel.
                copyUser.setLevel(user.getLevel().level);
                copyUser.setCreditScore(user.getCreditScore());
                copyUser.setVip(user.isVip, user.expireTime);
                copyUser.setInviteCode(user.getInviteCode());
                copyUser.setProvince(user.getProvince());
                copyUser.setCity(user.getCity());
                copyUser.setNick(user.getNick());
                copyUser.setHead(user.getHead());
                copyUser.setSex(user.getSex());
                copyUser.setWeChat(user.getWeChat());
                copyUser.setAutograph(user.getAutograph());
                //更新当前用户
                UserHelper.getInstance().updateUser(copyUser);
                //更新计数
                CountObservable.getInstance().setCount(CountObservable.CountTag.POINTS, ((UserEntity) user).getPoints());
            }
            //更新界面
            GlideEngine.getInstance().loadImage(thisActivity(), copyUser.getHead(), image_head,
                    com.pellalix.eju.R.mipmap.ic_details_activity_4);
            // INVISIBLE, not GONE, so the badge's space stays reserved and the layout does not
            // shift when VIP status changes.
            icon_vip.setVisibility(copyUser.isVip() ? View.VISIBLE : View.INVISIBLE);
            tv_nick.setText(copyUser.getNick());
            Sex sex = copyUser.getSex();
            tv_sex.setText(sex.name(thisActivity()));
            image_sex.getDrawable().setLevel(sex.getSex());
            UserLevel level = user.getLevel();
            tv_level.setTextColor(level.color);
            tv_level.setText(level.name);
            tv_credit_score.setText(String.format("活动信用分：%s分", user.getCreditScore()));
            tv_wechat.setText(copyUser.getWeChat());
            tv_autograph.setText(copyUser.getAutograph());
        }
    }

    @Override
    public void onVehicleResult(@Nullable Throwable throwable, @Nullable VehicleEntity vehicle) {
        // An error keeps the previous text, and a successful reply with no vehicle clears it.
        // Brand and model are joined with no separator, so brand "Ab" and model "C1" show "AbC1".
        if (throwable == null) {
            tv_motor.setText(vehicle == null ? null : vehicle.brandName + vehicle.model);
        }
    }

    @Override
    public void onAddressResult(@Nullable Throwable throwable, @Nullable Address address) {
        if (throwable == null) {
            // The address itself is not displayed. Only the choice between two fixed strings
            // depends on whether a default address exists.
            tv_address.setText(address == null ? com.pellalix.eju.R.string.tv_address_text : com.pellalix.eju.R.string.tv_address_text_2);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any argument that is neither a UserHelper status nor a refresh tag is ignored.
        if (arg instanceof UserHelper.Status) {
            onUserStatusChanged((UserHelper.Status) arg);
        } else if (arg instanceof RefreshObservable.Tag) {
            onRefreshTag((RefreshObservable.Tag) arg);
        }
    }

    public void onRefreshTag(@NonNull RefreshObservable.Tag tag) {
        // Each tag reloads only the line it names; any other tag does nothing here.
        if (tag == RefreshObservable.Tag.MOTOR_DEFAULT) {
            presenter.getDefaultVehicle();
        } else if (tag == RefreshObservable.Tag.ADDRESS_DEFAULT) {
            presenter.loadDefaultAddress();
        }
    }

    @Override
    public void release() {
        // Removing this activity from both singletons stops them from holding it and calling back
        // after it is gone.
        super.release();
        RefreshObservable.getInstance().deleteObserver(thisActivity());
        UserHelper.getInstance().deleteObserver(thisActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code given to forResult in onClick. A cancelled pick, or an empty
        // result list, does nothing and shows no loading state.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (CollectionUtils.isEmpty(images))
                return;
            showState(BaseView.State.DOING, com.pellalix.eju.R.string.instructor_activity_show_state);
            LocalMedia image = images.get(0);
            String imagePath;
            // The compressed file is preferred, then the cropped file, then the original path.
            if (image.isCompressed()) {
                imagePath = image.getCompressPath();
            } else if (image.isCut()) {
                imagePath = image.getCutPath();
            } else {
                imagePath = image.getPath();
            }
            //上传头像
            presenter.uploadFile(imagePath);
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            // This runs only for the launch with request code 101 that ended in RESULT_OK.
            showMessage(String.format("修改密码%s", getString(com.pellalix.eju.R.string.result_success)));
        }
    }

    @NonNull
    @Override
    public SettingActivity thisActivity() {
        return this;
    }

    @Nullable
    @Override
    public UserCenterContract$Presenter createPresenter() {
        // The presenter is given this activity as its view, so its results arrive on the callback
        // methods above.
        return new UserCenterPresenterImpl(thisActivity());
    }
}
