/*
 * Gson-mapped banner item: an id, an optional title, picture and url, and integer module and
 * navigation-type codes that nothing here interprets.
 */
package com.pellalix.eju.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class BannerEntity {
    @SerializedName("Id")
    public int id;

    @SerializedName("Title")
    @Nullable
    public String title;

    @SerializedName("Photo")
    @Nullable
    public String picture;

    /**
     * 模块类型
     */
    @SerializedName("Module")
    public int module;

    /**
     * 导航类型
     */
    @SerializedName("NavigationType")
    public int type;

    @SerializedName("Url")
    @Nullable
    public String url;
}
