/*
 * Outcome constants, each with a numeric code and a label; CANCEL alone uses a negative code, -1.
 */
package com.pellalix.eju.bean;

public enum Result {
    UNKNOWN(0, "未知"),
    SUCCESS(1, "成功"),
    FAILED(2, "失败"),
    CANCEL(-1, "取消");

    public int code;
    public CharSequence result;

    Result(int code, CharSequence result) {
        this.code = code;
        this.result = result;
    }
}
