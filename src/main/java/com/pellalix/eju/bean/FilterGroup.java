/*
 * Enumerates filter categories, each holding a string resource id that name(Context) turns into
 * text through Context.getText. As an IItem it has no URL, icon or colour: url() returns null, and
 * icon() and color() return 0. Declaration order fixes ordinal() and the order of values(), so
 * moving a constant changes both.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

public enum FilterGroup implements IItem {
    /**
     * 属性
     */
    MODEL(R.string.text_filter_group_model),
    AGE(R.string.text_filter_group_age),
    MILEAGE(R.string.text_filter_group_mileage),
    EMISSIONS(R.string.text_filter_group_emissions),
    TRANSFER(R.string.text_filter_group_transfer),
    ORIGIN(R.string.text_filter_group_origin),
    SOURCE(R.string.text_filter_group_source),
    SHOP(R.string.text_filter_group_shop),
    OTHER(R.string.text_filter_group_other),

    ;
    /**
     * Holds the resource id, not the text; callers need a Context to get the text.
     */
    @StringRes
    public int name;

    FilterGroup(@StringRes int name) {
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
