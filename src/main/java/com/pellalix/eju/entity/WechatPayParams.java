/*
 * Holds the WeChat Pay request fields, filled by Gson from lowercase JSON keys. Each field may be
 * null if its key is missing.
 */
package com.pellalix.eju.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数。
 *
 */
public class WechatPayParams {
    @Nullable
    @SerializedName("timestamp")
    public String timeStamp;

    /**
     * The JSON key is "package", which is a Java keyword, so the field gets a different name and
     * SerializedName maps it.
     */
    @Nullable
    @SerializedName("package")
    public String packageValue;

    @Nullable
    @SerializedName("sign")
    public String sign;

    @Nullable
    @SerializedName("partnerid")
    public String partnerId;

    @Nullable
    @SerializedName("prepayid")
    public String prepayId;

    @Nullable
    @SerializedName("noncestr")
    public String nonceStr;
}
