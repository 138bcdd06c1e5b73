/*
 * Carries out the two network calls of the subsidy screens: uploading one picked image and
 * submitting a filled SubsidyInfo. Each outcome goes back through the FileUploadCallback given to
 * the constructor. The request objects are created in onCreate, which must run before either call.
 * Every success or error path fetches the view afresh and does nothing when it is null.
 */
package com.pellalix.eju.apply;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.SubsidyInfo;
import com.pellalix.eju.contract.SubsidyContract$Presenter;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.callback.FileUploadCallback;
import app.util.CollectionUtils;
import app.network.api.FileApi;
import app.network.api.FileUploadRequest;
import app.network.api.SubsidyApi;
import app.network.api.SubsidyRequest;

import java.util.ArrayList;
import java.util.List;

public class SubsidyPresenterImpl extends BasePresenter<FileUploadCallback> implements SubsidyContract$Presenter {

    /**
     * Both stay null until onCreate sets them.
     */
    public SubsidyApi infoRepository;
    public FileApi fileRepository;

    public SubsidyPresenterImpl(@Nullable FileUploadCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        infoRepository = new SubsidyRequest();
        fileRepository = new FileUploadRequest();
    }

    @Override
    public void applySubsidy(@NonNull SubsidyInfo subsidyInfo) {
        // Success is forwarded as onSubsidyApplied(null, response) and failure as
        // onSubsidyApplied(e, null), so the screen can tell the two apart by the error alone.
        infoRepository.applySubsidy(subsidyInfo, new BaseObserver<Integer>() {
            @Override
            public void onResponse(@Nullable Integer response) {
                FileUploadCallback callback = getView();
                if (callback != null) {
                    // The response is passed on as the result, and both screens ignore it.
                    callback.onSubsidyApplied(null, response);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first. The screen is then told, so it can hide its
                // progress.
                super.onError(e);
                FileUploadCallback callback = getView();
                if (callback != null) {
                    callback.onSubsidyApplied(e, null);
                }
            }
        });
    }

    @Override
    public void uploadFile(@NonNull String filePath) {
        // The upload call takes a list, so a one-element list carries the single picked path.
        List<String> fileList = new ArrayList<>(1);
        fileList.add(filePath);
        fileRepository.uploadFiles(fileList, false, new BaseObserver<List<FileEntity>>() {
            @Override
            public void onResponse(List<FileEntity> response) {
                FileUploadCallback callback = getView();
                if (callback != null) {
                    List<FileEntity> entityList = response;
                    FileEntity entity = null;
                    // Only the first entity is passed on. An empty list yields null, which the
                    // screens treat like a failed upload.
                    if (!CollectionUtils.isEmpty(entityList)) {
                        entity = entityList.get(0);
                    }
                    callback.onFile(null, entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure reaches onFile with a null entity, so the screen only hides its
                // progress.
                super.onError(e);
                FileUploadCallback callback = getView();
                if (callback != null) {
                    callback.onFile(e, null);
                }
            }
        });
    }
}
