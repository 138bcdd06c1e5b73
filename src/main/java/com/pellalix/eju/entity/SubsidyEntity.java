package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.SubsidyInfo;

/**
 * 补贴实体。
 */
public class SubsidyEntity extends SubsidyInfo {
    /** id。 */
    @SerializedName("Id")
    public int id;

    /**
     * 是否领取。
     */
    @SerializedName("IsReceive")
    public boolean isReceive;
}
