/*
 * Gson payload for a subsidy: a type, a user id, and a Photos string stored in attachment.
 */
package com.pellalix.eju.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 补贴数据类
 */
public class SubsidyInfo {

    @SerializedName("Type")
    public int type;
    @SerializedName("UserId")
    public int userId;
    @SerializedName("Photos")
    public String attachment;

    public SubsidyInfo() {
    }

    /**
     * Sets only type, leaving userId at 0 and attachment null.
     */
    public SubsidyInfo(int type) {
        this.type = type;
    }
}
