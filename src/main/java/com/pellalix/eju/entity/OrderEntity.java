/*
 * Holds an order record read from JSON on top of OrderInfo: identifiers, buyer and address,
 * product text, stage, times, points and money amounts. Its isVip method combines the stored flag
 * with the current user's state.
 */
package com.pellalix.eju.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.OrderInfo;
import com.pellalix.eju.bean.OrderStatus;
import com.pellalix.eju.bean.ReceiveAddress;
import com.pellalix.eju.observer.UserHelper;

/**
 * 订单信息
 */
public class OrderEntity extends OrderInfo {

    @SerializedName("Id")
    public int id;
    @SerializedName("OrderNumber")
    @Nullable public String orderId;
    @SerializedName("Logistics")
    @Nullable public String express;
    /**
     * VIP flag from the server. The isVip() method, not this field, is the full check.
     */
    @SerializedName("IsVip")
    public boolean isVip = false;
    @SerializedName("OrderUser")
    @Nullable public UserInfo user;
    @SerializedName("UserAddress")
    @Nullable public ReceiveAddress address;

    @SerializedName("ModelLibraryBrandName")
    @Nullable public String brandName;
    @SerializedName("ModelLibraryModel")
    @Nullable public String model;
    @SerializedName("ModelLibraryProductImageUrl")
    @Nullable public String picture;

    @SerializedName("Status")
    public int status;
    @SerializedName("CreateTime")
    @Nullable public String createTime;
    @SerializedName("PaymentTime")
    @Nullable public String paidTime;
    @SerializedName("DeliveryTime")
    @Nullable public String deliveryTime;

    @SerializedName("Integral")
    public long points;

    @SerializedName("Amount")
    public double total;
    /** 优惠金额 */
    @SerializedName("VIPSubsidyAmount")
    public double discounts;
    @SerializedName("HourlyWage")
    public double serviceFee;
    /** 运费 */
    @SerializedName("CourierFee")
    public double expressFee;
    /** 实付款金额 */
    @SerializedName("ActualPaymentAmount")
    public double amount;
    /** 积分 */
    @SerializedName("VIPBonusPoints")
    public int bonusPoints;

    /**
     * Returns true when the server flag is set, or when the order is at the PAY stage and the
     * current user from UserHelper is VIP. The user is looked up only for PAY orders, so for any
     * other stage only the stored flag counts.
     */
    public boolean isVip() {
        return (OrderStatus.valueOf(status) == OrderStatus.PAY && UserHelper.getInstance().getUser().isVip()) || isVip;
    }

}
