/*
 * Holds a vehicle search result read from JSON, with a record total, the detail items and view
 * counts. list starts empty when Data is absent.
 */
package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆搜索
 */
public class MotorResult {

    @SerializedName("RecordsTotal")
    public int total;

    @SerializedName("Data")
    public List<MotorDetails> list = new ArrayList<>();

    @SerializedName("TotalPageviews")
    public int readTotal;
    @SerializedName("TodayPageviews")
    public int readToday;

}
