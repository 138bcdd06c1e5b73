/*
 * Presenter for the user-space screen. Each public call starts one asynchronous request through
 * the user, club or news API objects and reports back to the attached UserSpaceCallback as a pair
 * of (error, data). On success the error is null. On failure the data is null. The API objects are
 * created in onCreate, so onCreate must run before any load, follow or delete call. Every handler
 * reads the view again through getView() and drops the result when no view is attached, which
 * covers responses that arrive after the screen is gone.
 */
package com.pellalix.eju.user;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.AboutEntity;
import com.pellalix.eju.entity.AboutPlayEntity;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.entity.UserEntity;
import com.pellalix.eju.entity.UserSpaceEntity;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import f.m.a.user.UserSpaceCallback;
import app.network.api.ClubApi;
import app.network.api.ClubRequest;
import app.network.api.NewsRequest;
import app.network.api.NewsService;
import app.network.api.UserApi;
import app.network.api.UserRequest;

import java.util.List;

public class DetailsPresenterImpl extends BasePresenter<UserSpaceCallback> implements
    DetailsContract$Presenter {

  /**
   * These stay null until onCreate assigns them.
   */
  public UserApi       userRepository;
  public ClubApi       clubRepository;
  public NewsService   newsRepository;

  public DetailsPresenterImpl(@Nullable UserSpaceCallback view) {
    super(view);
  }

  /**
   * @param userId 用户id
   */
  @Override
  public void loadClubs(int userId) {
    // The club list is passed through unchanged, including when it is empty or null.
    clubRepository.getClubList(userId, new BaseObserver<List<ClubEntity>>() {
      @Override
      public void onResponse(List<ClubEntity> result) {
        // The view is read when the response arrives, not when the request starts, because it may
        // have detached while the request was running.
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onClubListResult(null, result);
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onClubListResult(e, null);
        }
      }
    });
  }

  /**
   * @param userId 用户id
   */
  @Override
  public void loadDefaultVehicle(int userId) {
    // The whole vehicle list is fetched, and only one entry is sent to the view.
    userRepository.getVehicles(userId, new BaseObserver<List<VehicleEntity>>() {
      @Override
      public void onResponse(@Nullable List<VehicleEntity> result) {
        // Picks the first vehicle whose isDefault is set. For the list [A(false), B(true),
        // C(true)] the loop stops at B. A null list, an empty list, or a list with no default
        // leaves entity null.
        VehicleEntity entity = null;
        if (result != null) {
          for (VehicleEntity vehicle : result) {
            if (vehicle.isDefault) {
              entity = vehicle;
              break;
            }
          }
        }
        UserSpaceCallback view = getView();
        if (view != null) {
          // Success with a null vehicle means the user has no default vehicle, which the view can
          // tell apart from a failure by the null error.
          view.onSpaceVehicleResult(null, entity);
        }
      }

      @Override
      public void onError(Throwable e) {
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onSpaceVehicleResult(e, null);
        }
      }
    });
  }

  /**
   * @param userId 用户id
   */
  @Override
  public void loadNews(int userId) {
    // Shares its user-id input with loadNewsFeed but uses a different endpoint and a different
    // callback method, onNewsListResult, so the view knows which list it got.
    newsRepository.getUserClubForums(userId, new BaseObserver<List<NewsEntity>>() {
      @Override
      public void onResponse(List<NewsEntity> result) {
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onNewsListResult(null, result);
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onNewsListResult(e, null);
        }
      }
    });
  }

  /**
   * @param userId 用户id
   */
  @Override
  public void loadNewsFeed(int userId) {
    // Results go to onUserNewsResult, which keeps them apart from the loadNews results.
    newsRepository.getUserClubForumsSecondary(userId, new BaseObserver<List<NewsEntity>>() {
      @Override
      public void onResponse(List<NewsEntity> result) {
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onUserNewsResult(null, result);
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onUserNewsResult(e, null);
        }
      }
    });
  }

  /**
   * @param userId 用户id
   */
  @Override
  public void loadUser(int userId) {
    // Profile data for the given user is delivered through onUserResult.
    userRepository.getUserInfo(userId, new BaseObserver<UserEntity>() {
      @Override
      public void onResponse(UserEntity result) {
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onUserResult(null, result);
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onUserResult(e, null);
        }
      }
    });
  }

  /**
   * 用户关注
   *
   * @param userId 用户id
   */
  @Override
  public void focusUser(int userId) {
    // Success and failure both arrive through onSpaceFollowError. A null error means the follow
    // went through. followUser is the facade call that posts UserAttention/Insert.
    userRepository.followUser(userId, new BaseObserver<Object>() {
      @Override
      public void onResponse(@Nullable Object result) {
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onSpaceFollowError(null, result);
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onSpaceFollowError(e, null);
        }
      }
    });
  }

  /**
   * The id is passed straight to deleteForum.
   */
  @Override
  public void deleteTopic(int id) {
    // The outcome arrives through onTopicDeleted, with a null error on success.
    newsRepository.deleteForum(id, new BaseObserver<Object>() {
      @Override
      public void onResponse(Object result) {
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onTopicDeleted(null, result);
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onTopicDeleted(e, null);
        }
      }
    });
  }

  /**
   * 用户空间-关于
   *
   * @param userId 用户id
   */
  @Override
  public void loadAbout(int userId) {
    // A null AboutEntity on success is passed on as-is.
    userRepository.getAboutInfo(userId, new BaseObserver<AboutEntity>() {
      @Override
      public void onResponse(@Nullable AboutEntity result) {
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onAboutResult(null, result);
        }
      }

      @Override
      public void onError(Throwable e) {
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onAboutResult(e, null);
        }
      }
    });
  }

  /**
   * 用户空间 - 关于
   *
   * @param userId 用户id
   */
  @Override
  public void loadAboutPlay(int userId) {
    userRepository.getAboutPlay(userId, new BaseObserver<AboutPlayEntity>() {
      @Override
      public void onResponse(AboutPlayEntity result) {
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onAboutPlayResult(null, result);
        }
      }

      @Override
      public void onError(Throwable e) {
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onAboutPlayResult(e, null);
        }
      }
    });
  }

  /**
   * The presenter's lifecycle entry point, which creates the three API objects the request methods
   * depend on.
   */
  @Override
  public void onCreate() {
    userRepository = new UserRequest();
    clubRepository = new ClubRequest();
    newsRepository = new NewsRequest();
  }

  /**
   * 加载用户空间
   */
  @Override
  public void loadUserSpace(int userId) {
    // The space details go through onUserSpaceResult with the same (error, data) pairing as the
    // other loads.
    userRepository.getUserSpace(userId, new BaseObserver<UserSpaceEntity>() {
      @Override
      public void onResponse(@Nullable UserSpaceEntity result) {
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onUserSpaceResult(null, result);
        }
      }

      @Override
      public void onError(Throwable e) {
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onUserSpaceResult(e, null);
        }
      }
    });
  }

  /**
   * @param userId 用户id
   */
  @Override
  public void cancelFocus(int userId) {
    // The outcome arrives through onUserNewsError. A null error means the unfollow went through.
    // unfollowUser is the facade call that posts UserAttention/CancelAttention.
    userRepository.unfollowUser(userId, new BaseObserver<Object>() {
      @Override
      public void onResponse(@Nullable Object result) {
        // On success the server result is passed through as the second argument.
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onUserNewsError(null, result);
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        UserSpaceCallback view = getView();
        if (view != null) {
          view.onUserNewsError(e, null);
        }
      }
    });
  }
}
