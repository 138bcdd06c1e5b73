package com.pellalix.eju.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 用户空间实体。
 */
public class UserSpaceEntity {
    /** 话题数。 */
    @SerializedName("TopicNumber")
    public int topic;

    /** 车友会信息。 */
    @SerializedName("Club")
    @Nullable
    public ClubEntity clubInfo;

    /** 车友会数量。 */
    @SerializedName("ClubNumber")
    public int club;

    /** 日记数量。 */
    @SerializedName("DailyNumber")
    public int daily;
}
