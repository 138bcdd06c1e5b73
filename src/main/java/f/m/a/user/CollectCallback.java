/*
 * Delivers the collect list and the outcome of a deletion; the deletion reports the list position
 * as a primitive int, so it is never null.
 */
package f.m.a.user;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.CollectEntity;

import app.base.RequestCallback;

import java.util.List;

public interface CollectCallback extends RequestCallback {
    void onCollectListResult(@Nullable Throwable throwable, @Nullable List<CollectEntity> collectEntityList);

    void onCollectDeleted(@Nullable Throwable throwable, int position);
}
