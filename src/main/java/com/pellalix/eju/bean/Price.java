/*
 * Offers two choices for whether a price is negotiable, each with a label resource, as IItem
 * options.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

public enum Price implements IItem {
    NEGOTIABLE(true, R.string.filter_price_negotiable),
    DIS_NEGOTIABLE(false, R.string.filter_price_dis_negotiable);

    @StringRes
    public int name;
    public boolean negotiable;

    /**
     * The flag comes first and the label second, the reverse of the label-first order the other
     * enums here use.
     */
    Price(boolean able, @StringRes int name) {
        this.negotiable = able;
        this.name = name;
    }

    public boolean isNegotiable() {
        return this.negotiable;
    }

    @NonNull
    public static Price valueOf(boolean dealable) {
        return dealable ? NEGOTIABLE : DIS_NEGOTIABLE;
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
        return context.getText(name);
    }

    @Nullable
    @Override
    public String url() {
        return null;
    }
}
