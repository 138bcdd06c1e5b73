/*
 * Request body for searching merchandise by type, group, price range, brands and attributes, with
 * sorting and paging. Defaults are prices of 0, no sort choice, empty lists, and page 1 with 10
 * items.
 */
package com.pellalix.eju.bean;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.entity.AttributeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询商品的实体类
 */
public class GoodsQuery {

    @SerializedName("MerchandiseTypeId")
    public int type;
    @SerializedName("MerchandiseGroupId")
    public int groupId;
    @SerializedName("MinPrice")
    public float minPrice = 0;
    @SerializedName("MaxPrice")
    public float maxPrice = 0;
    @SerializedName("IsSalesSort")
    @Nullable
    public Boolean sortSold = null;
    @SerializedName("IsPriceSort")
    @Nullable
    public Boolean sortPrice = null;
    @SerializedName("Brands")
    @NonNull
    public List<Brand> brands = new ArrayList<>();
    @SerializedName("TypeAttributes")
    @NonNull
    public List<AttributeEntity> attributes = new ArrayList<>();

    @SerializedName("PageSize")
    public int pageSize = 10;
    /**
     * Pages count from 1, as IntRange states; page 1 with pageSize 10 covers the first ten items.
     */
    @IntRange(from = 1)
    @SerializedName("PageIndex")
    public int page = 1;
}
