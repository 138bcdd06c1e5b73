/*
 * Maps integer area levels, from country through region and province to city, onto enum constants
 * that each carry a display label.
 */
package com.pellalix.eju.bean;

import androidx.annotation.NonNull;

public enum AreaType {

    /**
     * 国家
     */
    COUNTRY(0, "国家"),

    /**
     * 地区
     */
    ZONING(1, "地区"),

    /**
     * 省
     */
    PROVINCE(2, "省"),

    /**
     * 市
     */
    CITY(3, "市");

    public int type;
    public String name;

    AreaType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    /**
     * Linear search by numeric type with COUNTRY as fallback, so valueOf(3) gives CITY and
     * valueOf(9) gives COUNTRY.
     */
    @NonNull
    public static AreaType valueOf(int type) {
        for (AreaType status : values()) {
            if (type == status.type) return status;
        }
        return COUNTRY;
    }
}
