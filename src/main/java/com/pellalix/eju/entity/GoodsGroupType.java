/*
 * Holds a type inside a product group: its own id, the parent group id, the image, the name and
 * the sort position.
 */
package com.pellalix.eju.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

// 商品分组类型
public class GoodsGroupType {
    @SerializedName("Id")
    public int id;
    /**
     * Id of the product group this type belongs to.
     */
    @SerializedName("MerchandiseGroupId")
    public int groupId;
    @Nullable
    @SerializedName("TypeImageUrl")
    public String cover;
    @Nullable
    @SerializedName("Name")
    public String name;
    @SerializedName("Sort")
    public int sort;
}
