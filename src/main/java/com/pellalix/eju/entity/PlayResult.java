/*
 * Holds activity view statistics read from JSON: total and today's page views.
 */
package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 活动统计
 */
public class PlayResult {

    @SerializedName("TotalPageviews")
    public int readTotal;
    @SerializedName("TodayPageviews")
    public int readToday;

}
