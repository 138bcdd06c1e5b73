/*
 * Gson pair of a numeric type code and the merchandise id it applies to.
 */
package com.pellalix.eju.bean;

import com.google.gson.annotations.SerializedName;

public class CollectInfo {
    @SerializedName("Type")
    public int type;
    @SerializedName("MerchandiseId")
    public int goodsId;
}
