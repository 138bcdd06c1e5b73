/*
 * Maps a vehicle wheel-layout type code to a label and a wheel count. The two three-wheel layouts
 * both have a count of 3 and differ only by type and label.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.Nullable;

public enum Wheels implements IItem {
    TWO(1, 2, "两轮"),
    THREE(2, 3, "倒三轮"),
    FOUR(3, 3, "正三轮");

    public int type; //类型
    public int count; //车轮数
    public String name; //名称

    Wheels(int type, int count, String name) {
        this.type = type;
        this.count = count;
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }

    @Override
    public CharSequence name(@Nullable Context context) {
        return name;
    }

    @Nullable
    public static Wheels valueOf(int wheels) {
        for (Wheels value : Wheels.values()) {
            if (wheels == value.type) {
                return value;
            }
        }
        return null;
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
}
