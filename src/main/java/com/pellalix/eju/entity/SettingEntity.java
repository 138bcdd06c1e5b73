/*
 * Holds system settings from JSON. The key InsurancePrice fills entryFeeMin, and ExchangeIntegrals
 * fills count.
 */
package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 系统设置实体
 */
public class SettingEntity {

    @SerializedName("VipPrice")
    public double vipPrice;
    @SerializedName("InsurancePrice")
    public double entryFeeMin;
    @SerializedName("ExchangeIntegrals")
    public int count;

}
