/*
 * Serves the play form screen by sending each request to a network repository or to the chat SDK,
 * then passing the result or error to the PlayView's matching callback. Every callback first
 * checks that the view is still attached and does nothing if it is gone. onCreate must run before
 * any request, because it creates the three repositories that the request methods use. Group
 * creation first logs into the chat client when no earlier login exists, then creates a public
 * open-join group named after the play title.
 */
package com.pellalix.eju.play;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;
import com.pellalix.eju.MyApp;
import com.pellalix.eju.bean.EMCallback;
import com.pellalix.eju.bean.ErrorException;
import com.pellalix.eju.bean.PlayBean;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.PictureEntity;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.entity.SettingEntity;
import com.pellalix.eju.entity.TrainCertificationEntity;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;
import com.pellalix.eju.okhttp.ResponseException;

import app.util.DecimalUtils;
import app.network.api.ActivityRequest;
import app.network.api.CommonRequest;
import app.network.api.ConfigApi;
import app.network.api.FileApi;
import app.network.api.FileUploadRequest;
import app.network.api.PlayApi;

import app.view.PlayView;

import java.util.List;

public class ActivityPresenterImpl extends BasePresenter<PlayView> implements ActivityContract$Presenter {
    /**
     * Null until onCreate assigns the request implementations.
     */
    public PlayApi playRepository;

    public ConfigApi settingRepository;

    public FileApi fileRepository;

    public ActivityPresenterImpl(@Nullable PlayView playView) {
        super(playView);
    }

    @Override
    public void loadSetting(@NonNull PlayBean request) {
        settingRepository.getSettings(new BaseObserver<SettingEntity>() {
            @Override
            public void onResponse(@Nullable SettingEntity response) {
                // The default ratio is 0.1. A positive count replaces it with 1/count, so a count
                // of 4 gives 0.25. A null or zero count keeps 0.1.
                double pay = 0.1d;
                if (response != null && response.count > 0) {
                    pay = DecimalUtils.divideDefaultScale(1d, response.count);
                }
                // The ratio is stored in two static fields of the app class and shared by every
                // screen that reads them.
                MyApp.ratio = MyApp.Z = pay;
                PlayView activity = getView();
                if (activity != null) {
                    // The view gets entryFeeMin, or 0 when the response is null.
                    activity.onSettingLoaded(null, response != null ? response.entryFeeMin : 0);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                PlayView activity = getView();
                if (activity != null) {
                    activity.onSettingLoaded(e, 0);
                }
            }
        });
    }

    @Override
    public void loginThenCreateGroup(@NonNull PlayBean request) {
        // Login runs only when the chat client has no earlier session, using the current user's id
        // and password.
        if (!EMClient.getInstance().isLoggedInBefore()) {
            UserInfo user = UserHelper.getInstance().getUser();
            EMClient.getInstance().login(user.getUserIdStr(), user.getPassword(), new EMCallback() {
                @Override
                public void onComplete(@Nullable ErrorException error, @NonNull String msg) {
                    // Groups and conversations are loaded only when the login succeeds, but group
                    // creation is still attempted after a failed login.
                    if (error == null) {
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                    }
                    // createGroup is posted through the presenter's handler instead of running on the login
                    // callback's thread.
                    disposables.post(() -> createGroup(request));
                }
            });
            return;
        }
        createGroup(request);
    }

    @Override
    public void checkJoined(@NonNull PlayBean request) {
        playRepository.checkPlay(request, new BaseObserver<Boolean>() {
            @Override
            public void onResponse(@Nullable Boolean response) {
                PlayView activity = getView();
                if (activity != null) {
                    activity.onJoinChecked(null, response);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Server responses given as ResponseException skip the base error handling. The
                // view still gets the error and a false result.
                if (!(e instanceof ResponseException)) {
                    super.onError(e);
                }
                PlayView activity = getView();
                if (activity != null) {
                    activity.onJoinChecked(e, false);
                }
            }
        });
    }

    @Override
    public void loadPictures(@NonNull PlayBean request) {
        playRepository.getPlayPictures(request, new BaseObserver<List<PictureEntity>>() {
            @Override
            public void onResponse(List<PictureEntity> response) {
                PlayView activity = getView();
                if (activity != null) {
                    activity.onPicturesLoaded(null, response);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PlayView activity = getView();
                if (activity != null) {
                    activity.onPicturesLoaded(e, null);
                }
            }
        });
    }

    public final void createGroup(@NonNull PlayBean request) {
        EMGroupOptions option = new EMGroupOptions();
        // The group holds at most 300 users, and anyone may join it without approval.
        option.maxUsers = 300;
        option.style = EMGroupManager.EMGroupStyle.EMGroupStylePublicOpenJoin;
        // The group is named after the play title, with an empty description, no initial members
        // and an empty reason.
        EMClient.getInstance().groupManager().asyncCreateGroup(request.title, "", new String[]{}, "", option, new EMValueCallBack<EMGroup>() {
            @Override
            public void onSuccess(EMGroup value) {
                PlayView activity = getView();
                if (activity != null) {
                    // On success only the group id is passed on.
                    activity.onGroupCreated(null, value.getGroupId());
                }
            }

            @Override
            public void onError(int error, String errorMsg) {
                PlayView activity = getView();
                if (activity != null) {
                    // The SDK's error code and message are wrapped in an ErrorException, so the
                    // view sees the same error type as from login.
                    activity.onGroupCreated(new ErrorException(error, errorMsg), null);
                }
            }
        });
    }

    @Override
    public void loadTrainCertification() {
        playRepository.getTrainCertification(new BaseObserver<TrainCertificationEntity>() {
            @Override
            public void onResponse(@Nullable TrainCertificationEntity response) {
                PlayView activity = getView();
                if (activity != null) {
                    activity.onTrainCertificationLoaded(null, response);
                }
            }

            // Unlike the other requests, this handler does not call the base onError, so only the
            // view learns of the failure.
            @Override
            public void onError(Throwable e) {
                PlayView activity = getView();
                if (activity != null) {
                    activity.onTrainCertificationLoaded(e, null);
                }
            }
        });
    }

    @Override
    public void onCreate() {
        // Each request method uses these fields, so calling one before onCreate fails on a null
        // repository.
        playRepository = new ActivityRequest();
        settingRepository = new CommonRequest();
        fileRepository = new FileUploadRequest();
    }

    @Override
    public void uploadFiles(@NonNull List<String> request) {
        // The paths are uploaded with the flag set to false, and the view gets the resulting file
        // entities.
        fileRepository.uploadFiles(request, false, new BaseObserver<List<FileEntity>>() {
            @Override
            public void onResponse(List<FileEntity> response) {
                PlayView activity = getView();
                if (activity != null) {
                    activity.onFilesUploaded(null, response);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PlayView activity = getView();
                if (activity != null) {
                    activity.onFilesUploaded(e, null);
                }
            }
        });
    }

    @Override
    public void submitPlay(@NonNull PlayBean request) {
        // The PlayBean goes through savePlay, while submitPlayEntity sends a PlayEntity through
        // addPlay. Each has its own view callback.
        playRepository.savePlay(request, new BaseObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PlayView activity = getView();
                if (activity != null) {
                    activity.onPlaySubmitted(e, null);
                }
            }

            @Override
            public void onResponse(Object response) {
                PlayView activity = getView();
                if (activity != null) {
                    activity.onPlaySubmitted(null, response);
                }
            }
        });
    }

    @Override
    public void submitPlayEntity(@NonNull PlayEntity request) {
        playRepository.addPlay(request, new BaseObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PlayView activity = getView();
                if (activity != null) {
                    activity.onPlayEntitySubmitted(e, null);
                }
            }

            @Override
            public void onResponse(Object response) {
                PlayView activity = getView();
                if (activity != null) {
                    activity.onPlayEntitySubmitted(null, response);
                }
            }
        });
    }
}
