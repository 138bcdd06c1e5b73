/*
 * Holds a store's settlement summary: last month, this month's forecast and cumulative income,
 * plus the settled orders, all parsed from JSON.
 */
package com.pellalix.eju.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 通道：查询详情(对账明细)
 */
public class EarningsDetails {
    @SerializedName("StoreId")
    public int storeId;
    @SerializedName("LastMonthSettlement")
    public double settlementLastMonth;//上月结算收益
    @SerializedName("MonthEstimatedSettlement")
    public double forecastMonth;//本月预计结算收益
    @SerializedName("CumulativeSettlementIncome")
    public double total;//累计结算收益
    /**
     * Starts empty, but parsing may set it to null.
     */
    @Nullable
    @SerializedName("MaintenanceOrderDetails")
    public List<OrderEntity> orders = new ArrayList<>();//结算订单列表
}
