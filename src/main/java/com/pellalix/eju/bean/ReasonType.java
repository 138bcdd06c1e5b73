/*
 * Enum of three reasons, each pairing a numeric code with a fixed display label. It implements
 * IItem with no icon, URL or colour, and maps codes back to constants through a linear search.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum ReasonType implements IItem {
    WEATHER(1, "天气原因"),
    NOT_ENOUGH(2, "报名人数不足"),
    OTHER(3, "其他原因");

    public int reason;
    public String name;

    ReasonType(int reason, String name) {
        this.reason = reason;
        this.name = name;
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
    public int color(Context context) {
        return 0;
    }

    @Override
    public CharSequence name(@Nullable Context context) {
        return name;
    }

    /**
     * Scans values() for a matching code. Unknown codes such as 0 or 7 fall back to OTHER, so the
     * result is never null.
     */
    @NonNull
    public static ReasonType valueOf(int reason) {
        for (ReasonType item : values()) {
            if (reason == item.reason) {
                return item;
            }
        }
        return OTHER;
    }
}
