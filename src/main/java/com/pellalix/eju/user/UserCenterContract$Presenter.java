package com.pellalix.eju.user;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.Sex;
import com.pellalix.eju.mvp.IPresenter;

import f.m.a.user.UserInfoCallback;

/**
 * Presenter for the user center. Results return through UserInfoCallback. The update methods take
 * userId as a parameter, while loadUserInfo and getDefaultVehicle read the current user
 * themselves.
 */
public interface UserCenterContract$Presenter extends IPresenter<UserInfoCallback> {

  /** 载入用户信息 */
  void loadUserInfo();

  /** 加载默认地址 */
  void loadDefaultAddress();

  /** 上传文件 */
  void uploadFile(@NonNull String path);

  /**
   * 修改头像
   *
   * @param userId 用户id
   * @param avatar 头像
   */
  void updateAvatar(int userId, @NonNull String avatar);

  /**
   * 修改昵称
   *
   * @param userId 用户id
   * @param nickname 昵称
   */
  void updateNickName(int userId, @NonNull String nickname);

  /**
   * 修改签名
   *
   * @param userId 用户id
   * @param signature 签名
   */
  void updateSignature(int userId, @NonNull String signature);

  /**
   * 修改微信名
   *
   * @param userId 用户id
   * @param wechatName 微信名
   */
  void updateWechatName(int userId, @NonNull String wechatName);

  /**
   * 修改性别
   *
   * @param userId 用户id
   * @param sex 性别
   */
  void updateSex(int userId, @NonNull Sex sex);

  /** 载入默认车型 */
  void getDefaultVehicle();
}
