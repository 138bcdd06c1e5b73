/*
 * Two motorcycle seller kinds, shop and personal, each tied to a string resource. As an IItem it
 * has no color, icon or url, and name reads the resource text through the given Context.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

public enum MotorSource implements IItem {
    SHOP(R.string.motor_source_shop), PERSONAL(R.string.motor_source_personal);

    @StringRes
    public int name;

    MotorSource(@StringRes int name) {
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

    @Override
    public CharSequence name(@NonNull Context context) {
        return context.getText(name);
    }
}
