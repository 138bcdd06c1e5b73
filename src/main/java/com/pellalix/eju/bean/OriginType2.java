/*
 * A second origin list with different numbering: 0 unknown, 1 domestic, 2 joint venture and 3
 * imported, so its codes must not be mixed with OriginType codes. Each ordinal equals its code,
 * and there is no lookup from code to constant.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

public enum OriginType2 implements IItem {

    UNKNOWN(0, R.string.origin_unknown),

    DOMESTIC(1, R.string.origin_domestic),

    JOINT_VENTURE(2, R.string.origin_joint_venture),

    IMPORTED(3, R.string.origin_imported);

    @StringRes
    public int name;

    public int type;

    OriginType2(int type, @StringRes int name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    @Override
    public int color(@Nullable Context context) {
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

    @Override
    public CharSequence name(@NonNull Context context) {
        return context.getText(name);
    }

}
