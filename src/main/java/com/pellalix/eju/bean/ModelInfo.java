package com.pellalix.eju.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**车辆款式信息*/
public class ModelInfo {
    /**品牌*/
    @SerializedName(value = "BrandName")
    @Nullable
    public String brandName;
    /**车系*/
    @SerializedName(value = "Model")
    @Nullable
    public String model;
    /**排量*/
    @SerializedName(value = "Displacement")
    public int emissions;
    /**车辆原厂指导价*/
    @SerializedName(value = "Price")
    public double price;
    /**车轮数(1: 一轮，2：两轮，3：三轮)*/
    @SerializedName(value = "Wheels")
    public int wheels;
    /**车辆产地*/
    @SerializedName(value = "ProduceCountry")
    public int origin;
}
