/*
 * Holds an activity space's member count and topic count, parsed from JSON.
 */
package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 文体活动：空间成员、话题数量
 */
public class ClubSpaceEntity {
    @SerializedName("MemberNumber")
    public int member;
    @SerializedName("TopicNumber")
    public int topic;
}
