/*
 * Lists brand shortcuts for search, each pairing a string resource for the brand name with a
 * drawable for its logo.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

public enum PopularSearch implements IItem {
    BMW(R.string.popular_module_bmw, R.drawable.ic_brand_bmw),
    DUCATI(R.string.popular_module_ducati, R.drawable.ic_brand_ducati),
    HARLEY(R.string.popular_module_harley, R.drawable.ic_brand_harley),
    KAWASAKI(R.string.popular_module_kawasaki, R.drawable.ic_brand_kawasaki),

    HONDA(R.string.popular_module_honda, R.drawable.ic_brand_honda),
    KTM(R.string.popular_module_ktm, R.drawable.ic_brand_ktm),
    YAMAHA(R.string.popular_module_yamaha, R.drawable.ic_brand_yamaha),
    BENELLI(R.string.popular_module_benelli, R.drawable.ic_brand_benelli);

    @DrawableRes
    public int icon;
    @StringRes
    public int name;

    /**
     * Takes its arguments in the same order as PopularModule: the label resource first, then the
     * icon.
     */
    PopularSearch(@StringRes int name, @DrawableRes int icon) {
        this.name = name;
        this.icon = icon;
    }

    @DrawableRes
    @Override
    public int icon() {
        return this.icon;
    }

    /**
     * Returns 0, and url returns null, because these entries carry no colour or link.
     */
    @Override
    public int color(Context context) {
        return 0;
    }

    @Override
    public CharSequence name(@NonNull Context context) {
        // Loads the brand name from resources through the context, which must not be null.
        return context.getText(name);
    }

    @Nullable
    @Override
    public String url() {
        return null;
    }
}
