/*
 * Lists theme types, each holding one distinct bit from 0x01 up to 0x01 << 10, so several themes
 * fit into a single int mask by OR and can be tested by AND.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.Nullable;

public enum ThemeType implements IItem {
    INDOOR(0x01, "市内约跑"),
    SHORT(0x01 << 1, "短途近郊"),
    LONG(0x01 << 2, "长途摩旅"),
    SCENERY(0x01 << 3, "探索美景"),
    FOOD(0x01 << 4, "发现美食"),
    CHAT(0x01 << 5, "交友闲聊"),
    EXCHANGE(0x01 << 6, "车技交流"),
    TEST(0x01 << 7, "试乘试驾"),
    DINNER(0x01 << 8, "年会聚餐"),
    OUTDOOR(0x01 << 9, "户外越野"),
    PARTY(0x01 << 10, "大型聚会");

    public int value;
    public String name;

    ThemeType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String name(@Nullable Context context) {
        return name;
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
