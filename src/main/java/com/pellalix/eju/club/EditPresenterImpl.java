/*
 * Presenter for the club edit screen. Each public method starts one network call through the club
 * or file API and sends the outcome back to the attached ClubFileCallback view. onCreate must run
 * before any other method, because that is where both API objects are built; before it the fields
 * are null. Each observer fetches the view again with getView() when the reply arrives, and drops
 * the result if no view is attached. Results have a fixed shape: a null throwable with the data on
 * success, or the throwable with null data on failure.
 */
package com.pellalix.eju.club;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.ClubInfo;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import f.m.a.club.ClubFileCallback;
import app.network.api.ClubApi;
import app.network.api.ClubRequest;
import app.network.api.FileApi;
import app.network.api.FileUploadRequest;

import java.util.List;

public class EditPresenterImpl extends BasePresenter<ClubFileCallback> implements EditContract$Presenter {
    public ClubApi clubApi;
    public FileApi fileApi;

    public EditPresenterImpl(@Nullable ClubFileCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        clubApi = new ClubRequest();
        fileApi = new FileUploadRequest();
    }

    @Override
    public void saveClub(@NonNull ClubInfo club) {
        // The server's string reply goes to the view with a null error. On failure, super.onError
        // runs first so BaseObserver's shared error handling happens before the view is told.
        clubApi.createClub(club, new BaseObserver<String>() {
            @Override
            public void onResponse(String response) {
                ClubFileCallback callback = getView();
                if (callback != null) callback.onClubFileError(null, response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ClubFileCallback callback = getView();
                if (callback != null) callback.onClubFileError(e, null);
            }
        });
    }

    @Override
    public void updateClub(@NonNull ClubEntity club) {
        // Same success and failure shape as saveClub, reported through onClubFileMessage instead.
        clubApi.updateClub(club, new BaseObserver<String>() {
            @Override
            public void onResponse(String response) {
                ClubFileCallback callback = getView();
                if (callback != null) callback.onClubFileMessage(null, response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ClubFileCallback callback = getView();
                if (callback != null) callback.onClubFileMessage(e, null);
            }
        });
    }

    @Override
    public void uploadPictures(@NonNull List<String> paths) {
        // The false flag is passed to uploadFiles unchanged. The reply is a single list of
        // FileEntity for the whole batch of paths, delivered in one callback.
        fileApi.uploadFiles(paths, false, new BaseObserver<List<FileEntity>>() {
            @Override
            public void onResponse(List<FileEntity> data) {
                ClubFileCallback callback = getView();
                if (callback != null) callback.onClubFilesResult(null, data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ClubFileCallback callback = getView();
                if (callback != null) callback.onClubFilesResult(e, null);
            }
        });
    }

    @Override
    public void loadClub(@Nullable Integer id) {
        // One observer serves both lookups, so the view gets the same callback whichever endpoint
        // answers.
        BaseObserver<ClubEntity> observer = new BaseObserver<ClubEntity>() {
            @Override
            public void onResponse(ClubEntity response) {
                ClubFileCallback callback = getView();
                if (callback != null) callback.onClubFileClubResult(null, response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ClubFileCallback callback = getView();
                if (callback != null) callback.onClubFileClubResult(e, null);
            }
        };
        // A null id selects getMyClub. Any non-null id, 0 included, goes to getClubDetail.
        if (id != null) clubApi.getClubDetail(id, observer);
        else clubApi.getMyClub(observer);
    }
}
