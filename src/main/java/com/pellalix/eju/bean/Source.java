/*
 * Two source kinds, coded 1 and 2, whose labels are string resources resolved through a Context.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

public enum Source implements IItem {
    SHOP(1, R.string.model_source_shop), PERSONAL(2, R.string.model_source_personal);

    public int source;
    @StringRes public int name;

    Source(int source, @StringRes int name) {
        this.source = source;
        this.name = name;
    }

    public int getSource() {
        return source;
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

    /**
     * Requires a non-null Context to resolve the label's resource id.
     */
    @Override
    public CharSequence name(@NonNull Context context) {
        return context.getText(name);
    }

    /**
     * An unmatched code such as 0 returns null rather than a default constant, so callers must
     * handle the missing case.
     */
    @Nullable
    public static Source valueOf(int source) {
        for (Source item : values()) {
            if (source == item.source) {
                return item;
            }
        }
        return null;
    }
}
