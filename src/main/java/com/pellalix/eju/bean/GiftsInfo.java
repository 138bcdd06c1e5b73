/*
 * Gson-mapped gift record; the server's Quantity is held in surplus as a long, and only desc is
 * marked nullable.
 */
package com.pellalix.eju.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 赠品详情
 */
public class GiftsInfo {
    @SerializedName("Id")
    public int id;
    @SerializedName("Quantity")
    public long surplus;
    @SerializedName("Name")
    public String name;
    @SerializedName("Description")
    @Nullable
    public String desc;
    @SerializedName("Code")
    public String code;
    @SerializedName("ImgUrl")
    public String url;
}
