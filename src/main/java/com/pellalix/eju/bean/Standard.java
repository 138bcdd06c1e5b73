/*
 * Standard levels with codes 0 and 3 to 6. Each level carries a label string resource, and a
 * lookup maps codes back to constants.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

public enum Standard implements IItem {
    /**
     * Codes 1 and 2 have no constant, so ordinal() and standard differ; for example, STANDARD2 has
     * ordinal 1 but code 3.
     */
    UNKNOWN(0, R.string.model_standard_unknown),
    STANDARD2(3, R.string.model_standard2),
    STANDARD3(4, R.string.model_standard3),
    STANDARD4(5, R.string.model_standard4),
    STANDARD5(6, R.string.model_standard5);

    public int standard;
    @StringRes public int name;

    Standard(int standard, @StringRes int name) {
        this.standard = standard;
        this.name = name;
    }

    public int getStandard() {
        return standard;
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
    public CharSequence name(@NonNull Context context) {
        return context.getText(name);
    }

    /**
     * Linear search over values(). Unmatched codes, including 1 and 2, return UNKNOWN, never null.
     */
    @NonNull
    public static Standard valueOf(int standard) {
        for (Standard item : values()) {
            if (standard == item.standard) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
