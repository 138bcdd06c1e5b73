/*
 * Store review payload for Gson: a score, an order number, a store id, review text and a single
 * image string.
 */
package com.pellalix.eju.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店评价数据类
 */
public class StoreEvaluateInfo {

    @SerializedName("Score")
    public float score = 0f;
    @SerializedName("OrderNumber")
    public String orderId;
    @SerializedName("StoreId")
    public int storeId;
    @SerializedName("Content")
    @Nullable
    public String content;
    @SerializedName("ImgUrl")
    @Nullable
    public String photo;
    /**
     * Marked transient, so Gson neither reads nor writes this list; it starts empty and is never
     * part of the JSON.
     */
    public transient List<String> photos = new ArrayList<>();
}
