package com.pellalix.eju.okhttp;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {

    /**
     * Accepts ErrCode, status or code from the JSON; data and message follow the same pattern.
     */
    @SerializedName(alternate = {"status", "code"}, value = "ErrCode")
    @Nullable
    public String code;

    @SerializedName(alternate = {"data", "result"}, value = "ResultData")
    @Nullable
    public T data;

    @SerializedName(alternate = {"msg", "message"}, value = "ErrMsg")
    @Nullable
    public String message;

    @Nullable
    public String getCode() {
        return code;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    /**
     * Only "0" and "ok" count as success; a null or any other code is a failure.
     */
    public boolean success() {
        return "0".equals(code) || "ok".equals(code);
    }
}
