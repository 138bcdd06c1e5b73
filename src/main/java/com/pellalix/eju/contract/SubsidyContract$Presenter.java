/*
 * Presenter contract for a subsidy application. A file is uploaded first and the application is
 * then sent, with both steps reporting to a FileUploadCallback.
 */
package com.pellalix.eju.contract;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.SubsidyInfo;
import com.pellalix.eju.mvp.IPresenter;

import app.callback.FileUploadCallback;

public interface SubsidyContract$Presenter extends IPresenter<FileUploadCallback> {
    /**
     * filePath must be non-null. Results arrive through FileUploadCallback.
     */
    void uploadFile(@NonNull String filePath);
    /**
     * The SubsidyInfo passed in must be non-null.
     */
    void applySubsidy(@NonNull SubsidyInfo subsidy);
}
