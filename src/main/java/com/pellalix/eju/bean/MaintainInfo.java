package com.pellalix.eju.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**自助保养*/
public class MaintainInfo {
    /**车辆型号id*/
    @SerializedName(value = "ModelLibraryId")
    public int modelId;
    /**门店id*/
    @SerializedName(value = "StoreId")
    public int storeId;
    /**服务项目id*/
    @SerializedName(value = "MerchandiseIds")
    @Nullable
    public ArrayList<Integer> goods = new ArrayList<>();
    /**节气门清洗*/
    @SerializedName(value = "IsThrottleValueCleaning")
    public boolean throttle = false;
    /**喷油嘴清洗*/
    @SerializedName(value = "IsNozzleCleaning")
    public boolean nozzle = false;
}
