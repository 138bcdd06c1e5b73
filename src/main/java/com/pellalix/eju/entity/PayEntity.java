/*
 * Holds payment request data read from JSON: an order number and the amount.
 */
package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

public class PayEntity {

    @SerializedName("OrderNumber")
    public String orderId;

    @SerializedName("Amount")
    public double amount;

}
