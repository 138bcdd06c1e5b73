package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 首页总览实体。
 */
public class SummaryDetails {
    /** 余额。 */
    @SerializedName("Balance")
    public double balance;

    /** 新车数量。 */
    @SerializedName("NewCarNumber")
    public int selling;

    /** 已完成。 */
    @SerializedName("Completed")
    public int done;

    /** 待安装。 */
    @SerializedName("ToBeInstalled")
    public int install;

    /** 评分。 */
    @SerializedName("Score")
    public float score;

    /** 评价 - 全部。 */
    @SerializedName("AllEvaluation")
    public int evaluation_all;

    /** 评价 - 好评。 */
    @SerializedName("Praise")
    public int evaluation_good;

    /** 评价 - 中评。 */
    @SerializedName("Average")
    public int evaluation_medium;

    /** 评价 - 差评。 */
    @SerializedName("NegativeRatings")
    public int evaluation_low;

    /** 今日收益。 */
    @SerializedName("TodayEarning")
    public double earningsToday;

    /** 本月预估。 */
    @SerializedName("MonthEstimated")
    public double forecastMonth;

    /** 上月预估。 */
    @SerializedName("LastMonthEstimated")
    public double forecastLastMonth;

    /** 上月结算。 */
    @SerializedName("LastMonthSettlement")
    public double settlementLastMonth;
}
