/*
 * Holds one product review: its content, photo, reviewer, brand, score and customer-service reply.
 * `getScore` clamps the raw score into a display range.
 */
package com.pellalix.eju.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import app.util.DecimalUtils;

// 商品评论
public class EvaluationEntity {
    @SerializedName("Id")
    public int id;
    @SerializedName("UserId")
    public int userId;

    @Nullable
    @SerializedName("Content")
    public String content;//评论内容
    /**
     * Gson fills this from either the `ImgUrl` or the `Photo` key.
     */
    @Nullable
    @SerializedName(value = "ImgUrl", alternate = {"Photo"})
    public String photo;//评论配图

    @Nullable
    @SerializedName("NickName")
    public String nick;
    @Nullable
    @SerializedName("NickImage")
    public String head;
    @Nullable
    @SerializedName("BrandName")
    public String brandName;//品牌名称
    @SerializedName("Score")
    public float score;

    @Nullable
    @SerializedName("CreateTime")
    public String time;//发布时间

    @Nullable
    @SerializedName("CustomerServiceReplyContent")
    public String reply;//客服评价回复

    /**
     * Negative scores become 0, the value is rounded to one decimal place by `DecimalUtils.round`,
     * and the result is capped at 5.0. Example: -2 gives 0, and 6.3 gives 5.0.
     */
    public float getScore() {
        return (float) Math.min(DecimalUtils.round(score < 0 ? 0 : score, 1), 5.0);
    }
}
