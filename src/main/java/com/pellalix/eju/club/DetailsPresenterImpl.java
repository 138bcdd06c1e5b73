/*
 * Presenter for a club details screen: each public method sends one asynchronous request through a
 * repository and forwards the outcome to the attached ClubCallback. Each response handler reads
 * getView() when the response arrives and drops the result if no view is attached, so a request
 * that finishes after the screen is gone reaches nobody. Results use an (error, data) pair:
 * success passes a null error with the payload, and failure passes the Throwable with a null
 * payload. onCreate must run before any load or post method, because the three repository fields
 * stay null until it does.
 */
package com.pellalix.eju.club;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.CommentInfo;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.ClubMember;
import com.pellalix.eju.entity.ClubRole;
import com.pellalix.eju.entity.ClubSpaceEntity;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;

import f.m.a.club.ClubCallback;
import app.network.api.ClubApi;
import app.network.api.ClubRequest;
import app.network.api.CommentApi;
import app.network.api.CommentRequest;
import app.network.api.NewsRequest;
import app.network.api.NewsService;

import java.util.List;

public class DetailsPresenterImpl extends BasePresenter<ClubCallback> implements DetailsContract$Presenter {

    /**
     * Repository instances shared by all request methods below; they are created in onCreate, not
     * in the constructor.
     */
    public ClubApi clubRepository;
    public NewsService newsRepository;
    public CommentApi commentRepository;

    /**
     * The view may be null, which the getView() null checks in every handler allow for.
     */
    public DetailsPresenterImpl(@Nullable ClubCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        clubRepository = new ClubRequest();
        newsRepository = new NewsRequest();
        commentRepository = new CommentRequest();
    }

    @Override
    public void loadDetails(int clubId) {
        // The current user's id comes from the UserHelper singleton, and getUser() is dereferenced
        // directly, so a user must be logged in when this is called; that id and the club id
        // together select the role that is fetched.
        final int userId = UserHelper.getInstance().getUser().getUserId();
        clubRepository.getClubRole(clubId, userId, new BaseObserver<ClubRole>() {
            @Override
            public void onResponse(ClubRole data) {
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubRoleResult(null, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubRoleResult(e, null);
                }
            }
        });
    }

    @Override
    public void loadTopics(int clubId) {
        // Fetches the club's forum posts as a list of NewsEntity and hands the list to
        // onClubNewsListResult.
        newsRepository.getClubForums(clubId, new BaseObserver<List<NewsEntity>>(){

            @Override
            public void onResponse(List<NewsEntity> resultList) {
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubNewsListResult(null, resultList);
                }
            }

            @Override
            public void onError(Throwable e) {
                // BaseObserver's own handling runs first, and it runs even when no view is
                // attached, because the view check comes after it.
                super.onError(e);
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubNewsListResult(e, null);
                }
            }
        });
    }

    @Override
    public void loadMembers(int clubId) {
        // Sends the deleteForum request for the given id and reports both outcomes through
        // onClubError, with the response object as the second argument on success.
        newsRepository.deleteForum(clubId, new BaseObserver<Object>(){

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubError(e, null);
                }
            }

            @Override
            public void onResponse(@Nullable Object message) {
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubError(null, message);
                }
            }
        });
    }

    @Override
    public void postComment(@NonNull CommentInfo commentInfo) {
        // On success the Integer result is not passed on; only a null error reaches
        // onClubRequestError, so the view tells success from failure by whether that argument is
        // null.
        commentRepository.addComment(commentInfo, new BaseObserver<Integer>() {
            @Override
            public void onResponse(@Nullable Integer data) {
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubRequestError(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubRequestError(e);
                }
            }
        });
    }

    @Override
    public void loadRole(int clubId) {
        // Requests the club's detail entity and reports it through onClubResult.
        clubRepository.getClubDetail(clubId, new BaseObserver<ClubEntity>() {
            @Override
            public void onResponse(ClubEntity data) {
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubResult(null, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubResult(e, null);
                }
            }
        });
    }

    @Override
    public void loadClubInfo(int clubId) {
        // Requests the club's member list and reports it through onClubMembersResult.
        clubRepository.getClubMembers(clubId, new BaseObserver<List<ClubMember>>() {
            @Override
            public void onResponse(List<ClubMember> resultList) {
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubMembersResult(null, resultList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubMembersResult(e, null);
                }
            }
        });
    }

    @Override
    public void joinClub(int clubId) {
        // Sends quitClub for the club and reports through onClubJoinError, passing the response
        // object on success.
        clubRepository.quitClub(clubId, new BaseObserver<Object>() {
            @Override
            public void onResponse(@Nullable Object content) {
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubJoinError(null, content);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubJoinError(e, null);
                }
            }
        });
    }

    @Override
    public void loadTabPage(int clubId, int flag, boolean enabled) {
        // Sends the flag and its enabled state for the club through setClubMemberFlag; the outcome
        // goes to onClubLeaveError, with the response object on success.
        clubRepository.setClubMemberFlag(clubId, flag, enabled, new BaseObserver<Object>() {
            @Override
            public void onResponse(@Nullable Object content) {
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubLeaveError(null, content);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubLeaveError(e, null);
                }
            }
        });
    }

    @Override
    public void loadClubSpace(int clubId) {
        // Requests the club space entity; like loadDetails, its error path does not call
        // super.onError.
        clubRepository.getClubSpace(clubId, new BaseObserver<ClubSpaceEntity>() {
            @Override
            public void onResponse(ClubSpaceEntity data) {
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubSpaceResult(null, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                ClubCallback callback = getView();
                if (callback != null) {
                    callback.onClubSpaceResult(e, null);
                }
            }
        });
    }
}
