/*
 * Holds one page of a vehicle search read from JSON: page counters plus the items. list starts
 * empty, so a response without Items yields an empty list.
 */
package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆搜索
 */
public class MotorQuery {

    @SerializedName("TotalPages")
    public int pages;

    @SerializedName("TotalItems")
    public int total;

    @SerializedName("CurrentPage")
    public int page;

    @SerializedName("ItemsPerPage")
    public int size;

    @SerializedName("Items")
    public List<MotorDetails> list = new ArrayList<>();

}
