package com.pellalix.eju.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情实体。
 */
public class ShopDetails extends ShopEntity {
    /** 商品列表。 */
    @SerializedName("CarInfo")
    @Nullable
    public List<MotorEntity> goods = new ArrayList<>();
}
