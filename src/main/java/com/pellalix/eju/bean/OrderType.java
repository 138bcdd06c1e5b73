/*
 * Order categories with codes 0 to 3 and a fixed Chinese display name. name ignores the Context
 * and returns that string, and color, icon and url are empty.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum OrderType implements IItem {

    /**
     * 全部订单
     */
    ALL(0, "全部订单"),

    /**
     * 商城订单
     */
    MALL(1, "商城订单"),


    /**
     * 保养订单
     */
    MAINTAIN(2, "保养订单"),

    /**
     * 新车订单
     */
    NEWEST(3, "新车订单");

    public int type;

    public String name;

    OrderType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    @Override
    public int color(Context context) {
        return 0;
    }

    @Override
    public int icon() {
        return 0;
    }

    @Nullable
    @Override
    public String url() {
        return null;
    }

    @Override
    public CharSequence name(@Nullable Context context) {
        return name;
    }

    @NonNull
    public static OrderType valueOf(int type) {
        // Unknown codes, such as 9, map to ALL instead of null.
        for (OrderType value : OrderType.values()) {
            if (type == value.type) {
                return value;
            }
        }
        return ALL;
    }
}
