/*
 * Holds a points record read from JSON, with the task, points, sign count and creation time as
 * text. Its accessors turn the time into a Date or into year-month text.
 */
package com.pellalix.eju.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.lib.app.util.DateTimeType;
import com.google.gson.annotations.SerializedName;

import app.util.DateUtils;

import java.util.Date;

/** 积分记录 */
public class PointsRecord {

    @SerializedName("PointTaskId")
    public int taskId;
    @SerializedName("Name")
    @Nullable public String taskName;
    /** 积分 */
    @SerializedName("PointNumber")
    public int point;

    @SerializedName("SignNumber")
    public int count;

    @SerializedName("CreateTime")
    public String time;

    @NonNull
    public Date getDateTime() {
        return DateUtils.parse3(time);
    }

    /**
     * Uses the library's YEAR_MONTH pattern, so records from the same month give the same text.
     */
    @NonNull
    public String getYearMonth() {
        return DateUtils.reformat(time, DateTimeType.YEAR_MONTH.getPattern());
    }

}
