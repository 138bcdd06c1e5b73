package com.pellalix.eju.user;

import com.pellalix.eju.mvp.IPresenter;

import f.m.a.user.UserSpaceCallback;

/**
 * Presenter for a user's space. Each call reports its outcome to a UserSpaceCallback.
 */
public interface DetailsContract$Presenter extends IPresenter<UserSpaceCallback> {

  /**
   * 获取用户信息
   *
   * @param userId 用户id
   */
  void loadUser(int userId);

  /**
   * 获取会所
   *
   * @param userId 用户id
   */
  void loadClubs(int userId);

  /**
   * 获取汽车
   *
   * @param userId 用户id
   */
  void loadDefaultVehicle(int userId);

  /**
   * 获取用户新闻
   *
   * @param userId 用户id
   */
  void loadNews(int userId);

  /**
   * Loads a second list of the user's news.
   */
  void loadNewsFeed(int userId);

  /**
   * id is a topic id, not a user id.
   */
  void deleteTopic(int id);

  /**
   * 用户关注
   *
   * @param userId 用户id
   */
  void focusUser(int userId);

  /**
   * 加载用户空间详情
   *
   * @param userId 用户id
   */
  void loadUserSpace(int userId);

  /**
   * 用户空间-关于
   *
   * @param userId 用户id
   */
  void loadAbout(int userId);

  /**
   * 用户空间 - 关于
   *
   * @param userId 用户id
   */
  void loadAboutPlay(int userId);

  /**
   * Undoes focusUser for the given user.
   */
  void cancelFocus(int userId);
}
