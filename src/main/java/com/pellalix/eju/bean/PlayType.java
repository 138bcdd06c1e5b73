/*
 * Names the two kinds of play and maps the integer type used by PlayBean to them.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 活动类型
 */
public enum PlayType implements IItem {
    ACTIVITY(0, "活动"),
    TRAIN(1, "安驾培训");

    public int type;
    public String name;

    PlayType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    @NonNull
    public static PlayType valueOf(int type) {
        switch (type) {
            case 1:
                return TRAIN;
            case 0:
            default:
                return ACTIVITY;
        }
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
    public CharSequence name(@Nullable Context context) {
        return name;
    }

    @Nullable
    @Override
    public String url() {
        return null;
    }
}
