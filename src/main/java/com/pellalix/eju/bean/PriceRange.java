/*
 * Defines price brackets for filtering, each with a label resource and integer bounds that getMin
 * and getMax return.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

public enum PriceRange implements IItem {
    /**
     * ALL takes the lowest lower bound and the highest upper bound of the other entries, so it
     * spans every bracket.
     */
    ALL(R.string.common_unlimited, 1, 51),
    /**
     * Neighbouring brackets share their boundary value: 5 ends RANGE1_5 and starts RANGE5_10.
     * Whether a bound is inclusive is therefore decided by the code that applies these ranges.
     */
    RANGE1_5(R.string.filter_price_1_5, 1, 5),
    RANGE5_10(R.string.filter_price_5_10, 5, 10),
    RANGE10_15(R.string.filter_price_10_15, 10, 15),

    RANGE15_20(R.string.filter_price_15_20, 15, 20),
    RANGE20_30(R.string.filter_price_20_30, 20, 30),
    RANGE30_50(R.string.filter_price_30_50, 30, 50),
    /**
     * MORE50 has the same upper bound as ALL.
     */
    MORE50(R.string.filter_price_more_50, 50, 51);

    @StringRes
    public int name;
    public int min;
    public int max;

    PriceRange(@StringRes int name, int min, int max) {
        this.name = name;
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return this.min;
    }

    public int getMax() {
        return this.max;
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
