/*
 * Receives the focus list and the outcomes of the focus and unfocus actions; the two action hooks
 * return only an untyped message, not an entity.
 */
package f.m.a.user;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.FocusEntity;

import app.base.RequestCallback;

import java.util.List;

public interface FocusCallback extends RequestCallback {
    void onFocusListResult(@Nullable Throwable throwable, @Nullable List<FocusEntity> focusEntityList);

    void onUnfocusResult(@Nullable Throwable throwable, @Nullable Object msg);

    void onFocusResult(@Nullable Throwable throwable, @Nullable Object msg);
}
