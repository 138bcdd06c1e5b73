/*
 * Holds a points task read from JSON: id, name, point reward, status code, an optional image and a
 * sort value, all filled by Gson with no logic.
 */
package com.pellalix.eju.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/** 积分任务 */
public class PointsTaskEntity {

    @SerializedName("Id")
    public int taskId;
    @SerializedName("Name")
    @Nullable public String taskName;
    @SerializedName("Point")
    public int points;
    @SerializedName("Status")
    public int status;

    @SerializedName("ImageUrl")
    @Nullable public String picture;
    @SerializedName("Sort")
    public int sort;

}
