/*
 * Gson wrapper for the shopping cart entries; the list starts empty, though a JSON null can
 * replace it.
 */
package com.pellalix.eju.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CartDetails {
    @SerializedName("ShoppingCartList")
    @Nullable
    public List<CartEntity> list = new ArrayList<>();
}
