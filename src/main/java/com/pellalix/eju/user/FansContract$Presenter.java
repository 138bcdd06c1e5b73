package com.pellalix.eju.user;

import com.pellalix.eju.mvp.IPresenter;

import f.m.a.user.FansCallback;

/**
 * Presenter for the fans list. Results return through FansCallback.
 */
public interface FansContract$Presenter extends IPresenter<FansCallback> {

  /**
   * 获取用户粉丝列表
   *
   * @param user_id 用户id
   */
  void loadFans(int user_id);

  /**
   * 关注指定用户
   *
   * @param userId 用户id
   */
  void focusUser(int userId);
}
