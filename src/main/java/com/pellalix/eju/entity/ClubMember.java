/*
 * Extends the user data with an activity member's audit status and whether that member is a
 * manager.
 */
package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 文体活动成员详情
 */
public class ClubMember extends UserInfo {
    @SerializedName("AuditStatus")
    public int status;
    @SerializedName("IsManager")
    public boolean manager;
}
