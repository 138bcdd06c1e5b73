/*
 * Holds a fee breakdown. total, discounts and bonusPoints come from JSON. count is transient, so
 * Gson skips it; it is set only through the four-argument constructor or by direct assignment.
 */
package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 支付费用明细
 */
public class PaymentDetails {

    @SerializedName("Price")
    public double total = 0;
    @SerializedName("DiscountAmount")
    public double discounts = 0;
    @SerializedName("VIPBonusPoints")
    public int bonusPoints = 0;

    public transient int count = 0;

    public PaymentDetails() {
    }

    public PaymentDetails(double total, double discounts, int bonusPoints, int count) {
        this.total = total;
        this.discounts = discounts;
        this.bonusPoints = bonusPoints;
        this.count = count;
    }

}
