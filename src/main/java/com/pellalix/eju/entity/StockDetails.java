/*
 * Describes a product's specifications and its per-combination stock rows, parsed by Gson.
 * Attributes lists each specification with its possible values. Each Stock row names one value for
 * each of up to three specifications and carries its count and prices. contains() lets a caller
 * test a row against a chosen value at one specification position.
 */
package com.pellalix.eju.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存详情。
 */
public class StockDetails {
    /**
     * 商品属性。
     */
    @SerializedName("MerchandiseSpecifications")
    @Nullable
    public List<Attributes> attributes = new ArrayList<>();

    /**
     * 商品库存。
     */
    @SerializedName("MerchandiseSpecificationAttributeDetails")
    @Nullable
    public List<Stock> stocks = new ArrayList<>();

    /**
     * 商品属性。
     */
    public static class Attributes {
        /**
         * 属性名称。
         */
        @SerializedName("Name")
        @Nullable
        public String name;

        /**
         * 属性值。
         */
        @SerializedName("MerchandiseSpecificationValues")
        @Nullable
        public List<Attribute> attributes = new ArrayList<>();
    }

    /**
     * 商品属性值。
     */
    public static class Attribute {
        /**
         * 属性名称。
         */
        @SerializedName("Name")
        @Nullable
        public String name;

        /**
         * 属性图标地址。
         */
        @SerializedName("ImgUrl")
        @Nullable
        public String iconUrl;
    }

    /**
     * 商品库存。
     */
    public static class Stock {
        /**
         * 库存ID。
         */
        @SerializedName("Id")
        public int id;

        /**
         * 商品属性1。
         */
        @SerializedName("SpecificationNameOne")
        @Nullable
        public String attributes1;

        /**
         * 商品属性2。
         */
        @SerializedName("SpecificationNameTwo")
        @Nullable
        public String attributes2;

        /**
         * 商品属性3。
         */
        @SerializedName("SpecificationNameThree")
        @Nullable
        public String attributes3;

        /**
         * 库存。
         */
        @SerializedName("Stock")
        public int stock;

        /**
         * 普通价格。
         */
        @SerializedName("Price")
        public double price;

        /**
         * VIP价格。
         */
        @SerializedName("VipPrice")
        public double vipPrice;

        /**
         * VIP积分。
         */
        @SerializedName("VIPBonusPoints")
        public int bonusPoints;

        /**
         * 判断是否包含指定库存。
         *
         * @param position 属性位置。
         * @param attribute 具体属性。
         */
        public boolean contains(int position, String attribute) {
            // The position picks which specification column to compare: 0 uses attributes1, 1 uses
            // attributes2 and 2 uses attributes3. A null attribute means nothing is chosen there,
            // so it matches whatever the stock. Otherwise the row must have stock above 0 and an
            // equal name. For example, with stock 0 and attributes1 "Red", contains(0, "Red") is
            // false, but contains(0, null) is true.
            switch (position) {
                case 0 :
                    return attribute == null || (stock > 0 && attribute.equals(attributes1));
                case 1 :
                    return attribute == null || (stock > 0 && attribute.equals(attributes2));
                case 2 :
                    return attribute == null || (stock > 0 && attribute.equals(attributes3));
                // Positions outside 0 to 2 never match, even when the attribute is null.
                default:
                    return false;
            }
        }
    }
}
