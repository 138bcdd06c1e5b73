package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

/**
 * VIP实体。
 */
public class VIPEntity {
    /** 开通到期时间。 */
    @SerializedName("ExpiredTime")
    public String expireTime;

    /** 开通时间。 */
    @SerializedName("OpenTime")
    public String openTime;
}
