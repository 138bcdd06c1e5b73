/*
 * Lists the requests the play form's presenter offers to a PlayView. These are loading settings,
 * pictures and train certification, checking membership, creating a chat group after login,
 * uploading files and submitting a play as a bean or as an entity. Results come back through the
 * view's callbacks.
 */
package com.pellalix.eju.play;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.PlayBean;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.mvp.IPresenter;

import app.view.PlayView;

import java.util.List;

public interface ActivityContract$Presenter extends IPresenter<PlayView> {

    void loadSetting(@NonNull PlayBean playBean);

    void loginThenCreateGroup(@NonNull PlayBean playBean);

    void checkJoined(@NonNull PlayBean playBean);

    void loadPictures(@NonNull PlayBean playBean);

    void submitPlay(@NonNull PlayBean playBean);

    void submitPlayEntity(@NonNull PlayEntity playEntity);

    void uploadFiles(@NonNull List<String> files);

    void loadTrainCertification();
}
