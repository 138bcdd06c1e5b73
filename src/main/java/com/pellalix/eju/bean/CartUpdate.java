/*
 * Request body for changing one cart entry; Gson writes the entry id, the nullable specification
 * detail ids and the quantity under the server's names, and the constructor sets only id, leaving
 * stockId null and count 0 until the caller assigns them.
 */
package com.pellalix.eju.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class CartUpdate {
    @SerializedName("Id")
    public int id;
    @SerializedName("MerchandiseSpecificationDetailIds")
    @Nullable
    public String stockId;
    @SerializedName("Quantity")
    public int count;

    public CartUpdate(int id) {
        this.id = id;
    }
}
