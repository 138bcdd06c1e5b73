package com.pellalix.eju.okhttp;

import androidx.annotation.Nullable;

/**
 * A reply whose ErrCode is not a success: carries that code and the server's ErrMsg.
 */
public class ResponseException extends RuntimeException {

    @Nullable
    private final String code;

    public ResponseException(@Nullable String code, @Nullable String msg) {
        super(msg);
        this.code = code;
    }

    @Nullable
    public String code() {
        return code;
    }
}
