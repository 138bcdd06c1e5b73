package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Brand and model pair from the server; the JSON Id becomes modelId.
 */
public class ModelEntity {

    @SerializedName("Id")
    public int modelId;
    @SerializedName("BrandName")
    public String brandName;
    @SerializedName("Model")
    public String model;

}
