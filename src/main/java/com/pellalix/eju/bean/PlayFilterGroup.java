/*
 * Lists the filter categories for plays, each with a fixed Chinese label. As an IItem it returns 0
 * for icon and colour and null for url, and name ignores the context and returns the label.
 * PlayBean passes EMISSIONS to the range formatter.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum PlayFilterGroup implements IItem {
    MODEL("车型限制"),
    ORIGIN("厂商类型"),
    BRAND("具体品牌"),
    THEME("活动主题"),
    PEOPLE("人数限制"),
    EMISSIONS("排量限制"),
    DURATION("活动时长"),
    DISTANCE("骑行距离"),
    FEE("报名费");

    public String name;

    PlayFilterGroup(String name) {
        this.name = name;
    }

    @Override
    public int icon() {
        return 0;
    }

    @Override
    public int color(Context context) {
        return 0;
    }

    @Override
    public CharSequence name(@NonNull Context context) {
        return name;
    }

    @Nullable
    @Override
    public String url() {
        return null;
    }
}
