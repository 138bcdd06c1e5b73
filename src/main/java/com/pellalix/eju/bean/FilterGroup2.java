/*
 * A shorter set of filter categories with the same IItem behaviour as FilterGroup: name(Context)
 * resolves a string resource, url() is null, and icon() and color() are 0. MODEL, EMISSIONS and
 * ORIGIN reuse FilterGroup's string resources, while HEIGHT has its own.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

public enum FilterGroup2 implements IItem {
    /**
     * 属性
     */
    MODEL(R.string.text_filter_group_model),
    EMISSIONS(R.string.text_filter_group_emissions),
    ORIGIN(R.string.text_filter_group_origin),
    HEIGHT(R.string.filter_group2_text),

    ;
    @StringRes
    public int name;

    FilterGroup2(@StringRes int name) {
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

}
