/*
 * Declares the results the ride and training editors receive: settings, join check, pictures,
 * group creation, certification, uploads and submission.
 */
package app.view;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.PictureEntity;
import com.pellalix.eju.entity.TrainCertificationEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * Results of ActivityContract$Presenter for the ride and training editors, each as (error, result).
 */
public interface PlayView extends RequestCallback {
    /**
     * The minimum entry fee is a primitive double, so it always has a value even when e is set.
     * Read it only when e is null.
     */
    void onSettingLoaded(@Nullable Throwable e, double entryFeeMin);

    void onJoinChecked(@Nullable Throwable e, @Nullable Boolean result);

    void onPicturesLoaded(@Nullable Throwable e, @Nullable List<PictureEntity> result);

    /**
     * The created group's id as text; it is null when creation failed.
     */
    void onGroupCreated(@Nullable Throwable e, @Nullable String groupId);

    void onTrainCertificationLoaded(@Nullable Throwable e, @Nullable TrainCertificationEntity result);

    void onFilesUploaded(@Nullable Throwable e, @Nullable List<FileEntity> result);

    void onPlaySubmitted(@Nullable Throwable e, @Nullable Object result);

    void onPlayEntitySubmitted(@Nullable Throwable e, @Nullable Object result);
}
