/*
 * The result hook passes a primitive int, while the error hook takes a boxed Integer that may be
 * null.
 */
package f.m.a.user;

import androidx.annotation.Nullable;

import app.base.RequestCallback;

public interface IntegerCallback extends RequestCallback {
    void onIntegerResult(@Nullable Throwable throwable, int i, @Nullable Object msg);

    void onIntegerError(@Nullable Throwable throwable, @Nullable Integer i);
}
