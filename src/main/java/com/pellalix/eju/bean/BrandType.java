/*
 * Separates car brands, code 0, from motorcycle brands, code 1, by numeric type.
 */
package com.pellalix.eju.bean;

import androidx.annotation.Nullable;

public enum BrandType {

    /**
     * 汽车
     */
    CAR(0),

    /**
     * 摩托车
     */
    MOTOR(1);

    public int type;

    BrandType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Any other code, such as 2 or -1, yields null rather than a default constant.
     */
    @Nullable
    public static BrandType valueOf(int type) {
        for (BrandType item : BrandType.values()) {
            if (type == item.type) {
                return item;
            }
        }
        return null;
    }
}
