/*
 * Reports only a failure, through a Throwable that may be null, and carries no data.
 */
package app.callback;

import androidx.annotation.Nullable;

import app.base.RequestCallback;

public interface FailureCallback extends RequestCallback {
    void onFailure(@Nullable Throwable e);
}
