package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.TrainCertification;

/**
 * 培训认证实体。
 */
public class TrainCertificationEntity extends TrainCertification {
    /**
     * 主键Id
     */
    @SerializedName("Id")
    public int id;
}
