package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.MotorEntity;

import java.util.List;

import app.base.RequestCallback;

/**
 * In onFiles, number comes before the error. Creating and updating a motor have separate callbacks.
 */
public interface FileCallback extends RequestCallback {
    void onFiles(int number,@Nullable Throwable e,@Nullable List<FileEntity> files);
    void onMotorUpdated(@Nullable Throwable e,@Nullable String text);
    void onMotor(@Nullable Throwable e, @Nullable MotorEntity motor);
    void onMotorCreated(@Nullable Throwable e, @Nullable String text);

}
