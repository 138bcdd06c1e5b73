/*
 * Two-state choice that maps a boolean free flag to a constant with a label resource.
 * valueOf(boolean) maps true to FREE and false to NOT.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

public enum Transfer implements IItem {
    FREE(true, R.string.free),
    NOT(false, R.string.not_s);

    public boolean free;
    public @StringRes int name;

    Transfer(boolean free, @StringRes int name) {
        this.free = free;
        this.name = name;
    }

    public boolean isFree() {
        return free;
    }

    @Override
    public CharSequence name(@NonNull Context context) {
        // Looks the label up through the Context, so unlike the enums that hold literal text, this
        // one needs a non-null context.
        return context.getText(name);
    }

    @NonNull
    public static Transfer valueOf(boolean free) {
        return free ? FREE : NOT;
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
}
