/*
 * Presenter for the followers screen. It loads one user's followers and follows a chosen user
 * through a UserApi created in onCreate, so onCreate must run before either call. Results reach
 * the attached FansCallback as (error, data) pairs with a null error on success, and they are
 * dropped if the view has detached.
 */
package com.pellalix.eju.user;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.FansEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import f.m.a.user.FansCallback;
import app.network.api.UserApi;
import app.network.api.UserRequest;

import java.util.List;

public class FansPresenterImpl extends BasePresenter<FansCallback> implements
    FansContract$Presenter {

  /**
   * Null until onCreate assigns it.
   */
  public UserApi userRepository;

  public FansPresenterImpl(@Nullable FansCallback view) {
    super(view);
  }

  @Override
  public void onCreate() {
    userRepository = new UserRequest();
  }

  /**
   * 获取用户粉丝列表
   *
   * @param userId 用户id
   */
  @Override
  public void loadFans(int userId) {
    // The list reaches onFansListResult unchanged, whether empty or null.
    userRepository.getFans(userId, new BaseObserver<List<FansEntity>>() {
      @Override
      public void onResponse(List<FansEntity> result) {
        // The view is re-read when the response arrives, because it may have detached in the
        // meantime.
        FansCallback view = getView();
        if (view != null) {
          view.onFansListResult(null, result);
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        FansCallback view = getView();
        if (view != null) {
          view.onFansListResult(e, null);
        }
      }
    });
  }

  /**
   * 关注指定用户
   *
   * @param userId 用户id
   */
  @Override
  public void focusUser(int userId) {
    // A successful follow also goes to onFansError. A null error means it worked. followUser is
    // the facade call that posts UserAttention/Insert.
    userRepository.followUser(userId, new BaseObserver<Object>() {
      @Override
      public void onResponse(@Nullable Object result) {
        FansCallback view = getView();
        if (view != null) {
          view.onFansError(null, result);
        }
      }

      @Override
      public void onError(Throwable e) {
        // On failure the error goes to onFansError with null data; the activity then dismisses its
        // busy state.
        super.onError(e);
        FansCallback view = getView();
        if (view != null) {
          view.onFansError(e, null);
        }
      }
    });
  }
}
