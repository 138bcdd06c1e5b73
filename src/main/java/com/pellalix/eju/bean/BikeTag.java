/*
 * Two listing tags, each mapping a numeric code 1 or 2 to a string resource that IItem exposes as
 * a label; color, icon and url carry nothing and return 0 or null. valueOf(int) converts raw codes
 * and may return null.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

public enum BikeTag implements IItem {

    /**
     * 精选
     */
    BEST(1, R.string.best_seller),

    /**
     * 全新
     */
    NEW(2, R.string.new_seller);

    @IntRange(from = 1, to = 2)
    public int tag;

    @StringRes
    public int name;

    BikeTag(@IntRange(from = 1, to = 2) int tag, @StringRes int name) {
        this.tag = tag;
        this.name = name;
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

    /**
     * Resolves the string resource through the Context each call, so the label follows its current
     * configuration.
     */
    @Override
    public CharSequence name(@NonNull Context context) {
        return context.getText(name);
    }

    @IntRange(from = 1, to = 2)
    public int getTag() {
        return tag;
    }

    /**
     * Returns null, not a default, for codes other than 1 and 2, e.g. valueOf(0), so callers must
     * check before use.
     */
    @Nullable
    public static BikeTag valueOf(int tag) {
        for (BikeTag item : BikeTag.values()) {
            if (tag == item.tag) return item;
        }
        return null;
    }
}
