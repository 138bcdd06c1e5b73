package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Counters filled by Gson. A missing key leaves its field at 0.
 */
public class AboutEntity {
    /**
     * 收藏 (数量)
     */
    @SerializedName("CollectNumber")
    public int collect;

    /**
     * 点赞 (数量)
     */
    @SerializedName("LikeNumber")
    public int praised;

    /**
     * 关注 (数量)
     */
    @SerializedName("AttentionNumber")
    public int focus;

    /**
     * 粉丝 (数量)
     */
    @SerializedName("FansNumber")
    public int fans;

    /**
     * 购物车 (数量)
     */
    @SerializedName("ShoppingCartNumber")
    public int cart;

    /**
     * 我的积分 (数量)
     */
    @SerializedName("IntegralNumber")
    public int points;

    /**
     * 浏览记录 (数量)
     */
    @SerializedName("BrowseNumber")
    public int records;
}
