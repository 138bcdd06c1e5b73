/*
 * Holds delivery details parsed from JSON: quantity, tracking number, arrival time, address and
 * courier name.
 */
package com.pellalix.eju.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ExpressEntity {
    /**
     * Quantity of items in the delivery.
     */
    @SerializedName("Quantity")
    public int count;
    @SerializedName("LogisticsNumber")
    public String logistics;//物流

    @SerializedName("ArrivalsTime")
    public String arrivalTime;//送达时间
    @Nullable
    @SerializedName("Address")
    public String address;//详细地址
    @Nullable
    @SerializedName("ExpressDeliveryName")
    public String express;//快递名称
}
