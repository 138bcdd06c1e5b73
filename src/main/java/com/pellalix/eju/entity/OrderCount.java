/*
 * Holds order counts per stage read from JSON. getCounts returns a new array on each call, in the
 * fixed order pay, receive, install, done at indexes 0 to 3.
 */
package com.pellalix.eju.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class OrderCount {

    /** 待付款 */
    @SerializedName("UnpaidNumber")
    public int pay;
    /** 待收货 */
    @SerializedName("ToBeReceivingGoodsNumber")
    public int receive;
    /** 待安装 */
    @SerializedName("ToBeInstalledNumber")
    public int install;
    /** 已完成 */
    @SerializedName("CompletedNumber")
    public int done;

    @NonNull
    public int[] getCounts() {
        return new int[] { pay, receive, install, done };
    }

}
