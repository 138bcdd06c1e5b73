/*
 * Adapts the helpdesk SDK Callback into one onComplete method: an error becomes an ErrorException
 * holding the SDK's code and text, and success passes null with a fixed success message.
 */
package com.pellalix.eju.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.helpdesk.callback.Callback;

public abstract class EMCallback implements Callback {

    public abstract void onComplete(@Nullable ErrorException e, @NonNull String msg);

    /**
     * final, so subclasses cannot bypass onComplete; the raw error text is passed as msg and is
     * also the exception's message.
     */
    @Override
    public final void onError(int code, String error) {
        onComplete(new ErrorException(code, error), error);
    }

    @Override
    public final void onSuccess() {
        onComplete(null, "成功");
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
