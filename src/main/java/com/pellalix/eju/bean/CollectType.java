/*
 * Maps the two collection kinds to server codes 0 and 1, each with a display name.
 */
package com.pellalix.eju.bean;

import androidx.annotation.Nullable;

public enum CollectType {

    /**
     * 类型 0：二手车 1：商品
     */
    MOTOR_USED(0, "二手车"),
    GOODS(1, "商品");

    CollectType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int type;
    public String name;

    public int getType() {
        return type;
    }

    @Nullable
    public static CollectType valueOf(int val) {
        for (CollectType t : values()) {
            if (val == t.type) {
                return t;
            }
        }
        return null;
    }
}
