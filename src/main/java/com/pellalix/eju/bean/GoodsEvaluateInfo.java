/*
 * Gson body for one product review: order number, merchandise id, three scores that start at 0,
 * and an optional image and text.
 */
package com.pellalix.eju.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价的提交信息
 */
public class GoodsEvaluateInfo {
    @SerializedName("OrderNumber")
    public String orderId;
    @SerializedName("MerchandiseId")
    public int goodsId;

    /**
     * transient fields such as the prices, cover and title are never written by Gson; they hold
     * display data next to the submission.
     */
    public transient double vipPrice;
    public transient double price;
    public transient String cover;
    public transient String title;
    @SerializedName("DescriptionScore")
    public float score = 0f;
    @SerializedName("LogisticsScore")
    public float score1 = 0f;
    @SerializedName("ServiceScore")
    public float score2 = 0f;
    @SerializedName("ImgUrl")
    @Nullable
    public String photo;
    @SerializedName("Content")
    @Nullable
    public String content;

    /**
     * Starts empty and is transient; nothing in this class copies it into photo.
     */
    public transient List<String> photos = new ArrayList<>();

}
