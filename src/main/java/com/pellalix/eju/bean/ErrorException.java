/*
 * Unchecked exception that carries an integer error code next to its message; the code is final
 * and set only in the constructor.
 */
package com.pellalix.eju.bean;

import androidx.annotation.Nullable;

public class ErrorException extends RuntimeException {

    public ErrorException(int code, @Nullable String message) {
        super(message);
        this.code = code;
    }

    public final int code;

    public int code() {
        return code;
    }
}
