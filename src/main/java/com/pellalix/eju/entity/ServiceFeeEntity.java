/*
 * Holds a service fee item read from JSON. price is turned into points through MyApp.toPoints and
 * into text through NumberUtils.formatDecimal.
 */
package com.pellalix.eju.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.MyApp;

import app.util.NumberUtils;

/**
 * 服务费用
 */
public class ServiceFeeEntity {

    @SerializedName("Name")
    @Nullable public String title;
    @SerializedName("HourlyWagePrice")
    public double price;

    public long getPoints() {
        return MyApp.toPoints(price);
    }

    public String getPrice() {
        return NumberUtils.formatDecimal(price);
    }

    /**
     * The VIP values equal the regular ones: both VIP getters delegate unchanged.
     */
    public long getVipPoints() {
        return getPoints();
    }

    public String getVipPrice() {
        return getPrice();
    }

}
