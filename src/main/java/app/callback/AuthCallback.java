package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.LoginEntity;
import com.pellalix.eju.entity.RegisterEntity;

import app.base.RequestCallback;

/**
 * showPrompt (login) and showNotice (register) take no arguments; every other method pairs a
 * nullable error with nullable data.
 */
public interface AuthCallback extends RequestCallback {
    default void showPrompt() {
    }

    default void showNotice() {
    }
    void onLogin(@Nullable Throwable e, @Nullable LoginEntity result);
    void onRegister(@Nullable Throwable e, @Nullable RegisterEntity result);
    void onMessage(@Nullable Throwable e, @Nullable String message);
}
