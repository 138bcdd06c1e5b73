/*
 * Reports a plain int result code and an optional message, along with an error that may be null.
 */
package app.callback;

import androidx.annotation.Nullable;

import app.base.RequestCallback;

public interface ResultCodeCallback extends RequestCallback {
    void onResult(@Nullable Throwable e, int resultCode, @Nullable String message);

}
