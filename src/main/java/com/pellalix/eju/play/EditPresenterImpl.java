/*
 * Carries the edit screen's requests to the network and hands each reply back to the view. The two
 * repositories are created in onCreate, which must run before any request method is called. Each
 * callback looks the view up again and does nothing if it is gone, so a reply that arrives after
 * the screen closes is dropped. Photo uploads answer with onUploadResult, extendPlay with
 * onEditResult and cancelPlay with onSaveResult, each getting a null error on success.
 */
package com.pellalix.eju.play;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.PlayEdit;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.ActivityRequest;
import app.network.api.FileApi;
import app.network.api.FileUploadRequest;
import app.network.api.PlayApi;
import app.main.core.view.EditContractView;

import java.util.List;

public class EditPresenterImpl extends BasePresenter<EditContractView> implements EditContract$Presenter {
    public PlayApi playRepository;
    public FileApi uploadRepository;

    public EditPresenterImpl(@Nullable EditContractView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        this.playRepository = new ActivityRequest();
        this.uploadRepository = new FileUploadRequest();
    }

    @Override
    public void uploadPhotos(@NonNull List<String> photos) {
        uploadRepository.uploadFiles(photos, false, new BaseObserver<List<FileEntity>>() {
            @Override
            public void onResponse(List<FileEntity> data) {
                EditContractView v = getView();
                if (v != null) v.onUploadResult(null, data);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs first. The view then receives the
                // error with a null list, which it treats as a failed upload.
                super.onError(e);
                EditContractView v = getView();
                if (v != null) v.onUploadResult(e, null);
            }
        });
    }

    @Override
    public void extendPlay(@NonNull PlayEdit param) {
        // extendPlay goes to updatePlay while cancelPlay goes to editPlay. In both, the response
        // body is ignored and success is reported as true.
        playRepository.updatePlay(param, new BaseObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EditContractView v = getView();
                if (v != null) v.onEditResult(e, false);
            }

            @Override
            public void onResponse(Object data) {
                EditContractView v = getView();
                if (v != null) v.onEditResult(null, true);
            }
        });
    }

    @Override
    public void cancelPlay(@NonNull PlayEdit param) {
        playRepository.editPlay(param, new BaseObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EditContractView v = getView();
                if (v != null) v.onSaveResult(e, false);
            }

            @Override
            public void onResponse(Object data) {
                EditContractView v = getView();
                if (v != null) v.onSaveResult(null, true);
            }
        });
    }
}
