package com.pellalix.eju.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 闪屏实体。
 */
public class SplashEntity {
    /** id。 */
    @SerializedName("Id")
    public int id;

    /**
     * 广告。
     */
    @SerializedName("PhotoUrl")
    @Nullable
    public String advert;
}
