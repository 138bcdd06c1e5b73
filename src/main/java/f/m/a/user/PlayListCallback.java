/*
 * Single hook that delivers the play list; both the throwable and the list may be null, so
 * implementers check each.
 */
package f.m.a.user;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.PlayEntity;

import app.base.RequestCallback;

import java.util.List;

public interface PlayListCallback extends RequestCallback {
    void onPlayListResult(@Nullable Throwable throwable, @Nullable List<PlayEntity> playEntityList);
}
