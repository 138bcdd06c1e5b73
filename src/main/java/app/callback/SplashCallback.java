/*
 * Receives splash entries as a list, with an error that may be null when loading fails.
 */
package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.SplashEntity;

import java.util.List;

import app.base.RequestCallback;

public interface SplashCallback extends RequestCallback {
    void onSplashes(@Nullable Throwable e,@Nullable List<SplashEntity> entities);
}
