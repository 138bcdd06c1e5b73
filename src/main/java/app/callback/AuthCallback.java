package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.LoginEntity;
import com.pellalix.eju.entity.RegisterEntity;

import app.base.RequestCallback;

/**
 * onStart takes no arguments; every other method pairs a nullable error with nullable data.
 */
public interface AuthCallback extends RequestCallback {
    void onStart();
    void onLogin(@Nullable Throwable e, @Nullable LoginEntity result);
    void onRegister(@Nullable Throwable e, @Nullable RegisterEntity result);
    void onMessage(@Nullable Throwable e, @Nullable String message);
}
