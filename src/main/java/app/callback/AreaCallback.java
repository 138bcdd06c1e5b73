/*
 * Callback that receives an area list, or the error that stopped it from loading.
 */
package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.AreaEntity;

import java.util.List;

import app.base.RequestCallback;

public interface AreaCallback extends RequestCallback {
    void onAreas(@Nullable Throwable e,@Nullable List<AreaEntity> areas);
}
