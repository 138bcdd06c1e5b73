package shared.main.app.contract;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.FileEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * Callbacks of the publish screen; each gets either a throwable or data.
 */
public interface PublishView extends RequestCallback {

    void onPublish(@Nullable Throwable throwable, @Nullable Boolean data);

    void onUpload(@Nullable Throwable throwable, @Nullable List<FileEntity> data);
}
