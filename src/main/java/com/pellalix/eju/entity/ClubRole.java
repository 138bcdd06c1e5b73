/*
 * Holds the current user's role in an activity. Both flags stay false until parsing sets them.
 */
package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 文体活动用户角色
 */
public class ClubRole {
    @SerializedName("IsManager")
    public boolean isManager = false;
    @SerializedName("IsActivityUser")
    public boolean isMember = false;//是否为活动成员
}
