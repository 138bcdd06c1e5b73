/*
 * Holds one favourite record, with its own id and type, wrapping the favourited product's summary
 * under a nested JSON object. The getters read through to that nested object so callers need not
 * check it for null.
 */
package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 商品收藏详情
 */
public class CollectEntity {
    /**
     * Id of the favourite record itself. `getId()` returns the product id instead.
     */
    @SerializedName("Id")
    public int id;//收藏Id
    @SerializedName("Type")
    public int type;//收藏对象类型
    @SerializedName("MerchandiseOutputDto")
    public CollectData data;

    /**
     * Returns the nested product id, or 0 when the nested object is absent.
     */
    public int getId() {
        return data != null ? data.id : 0;
    }

    /**
     * Null when the nested product object is missing.
     */
    public String getTitle() {
        return data != null ? data.title : null;
    }

    public String getCover() {
        return data != null ? data.cover : null;
    }

    /**
     * Product summary nested inside a favourite record.
     */
    static public class CollectData {
        @SerializedName("Id")
        public int id;//商品Id
        @SerializedName("Title")
        public String title;//标题
        @SerializedName("ProductImageUrl")
        public String cover;//封面图片
    }
}
