/*
 * Receives the outcome of loading one clause: a failure, or the loaded entity, either possibly
 * null.
 */
package app.contract;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.ClauseEntity;

import app.base.RequestCallback;

public interface ClauseView extends RequestCallback {

    void onClauseResult(@Nullable Throwable throwable, @Nullable ClauseEntity data);
}
