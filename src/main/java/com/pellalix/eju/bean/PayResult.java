/*
 * Immutable outcome of a payment: a required Result plus an optional message, both fixed at
 * construction.
 */
package com.pellalix.eju.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PayResult {

    @NonNull
    public final Result result;

    @Nullable
    public final String message;

    public PayResult(@NonNull Result result, @Nullable String message) {
        this.result = result;
        this.message = message;
    }
}
