/*
 * Gift options that pair a numeric code from 0 to 2 with a string resource. As an IItem they have
 * no URL, icon or colour.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

/**
 * 购买赠品 [枚举]
 * 0 全部 1 部分 2 不赠送
 */
public enum Gifts implements IItem {
    ALL(0, R.string.text_all),
    PARTIAL(1, R.string.text_partial),
    NO(2, R.string.text_no),
    ;
    @StringRes
    public int name;

    public int getType() {
        return type;
    }

    public int type;

    Gifts(int type, @StringRes int name) {
        this.type = type;
        this.name = name;
    }

    @NonNull
    @Override
    public CharSequence name(@NonNull Context context) {
        return context.getText(this.name);
    }

    @Nullable
    @Override
    public String url() {
        return null;
    }

    @Override
    public int icon() {
        return 0;
    }

    @Override
    public int color(Context context) {
        return 0;
    }

    @NonNull
    public static Gifts valueOf(int key) {
        for (Gifts g : values()) {
            if (key == g.getType()) {
                return g;
            }
        }
        return ALL;
    }
}
