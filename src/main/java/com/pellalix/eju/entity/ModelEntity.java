/*
 * Adapts a vehicle model record read from JSON to the IItem list contract. Only name carries data,
 * giving the model text, while url gives null and icon and color give 0.
 */
package com.pellalix.eju.entity;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.IItem;

public class ModelEntity implements IItem {

    @SerializedName("Id")
    public int modelId;
    @SerializedName("BrandName")
    public String brandName;
    @SerializedName("Model")
    public String model;

    @Override
    public CharSequence name(Context context) {
        return model;
    }

    @Override
    public String url() {
        return null;
    }

    @Override
    public int icon() {
        return 0;
    }

    @Override
    public int color(Context context) {
        return 0;
    }
}
