/*
 * Two sexes coded 0 and 1. Their labels are stored as string resource ids and resolved through a
 * Context in name().
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

/**
 * 性别
 */
public enum Sex implements IItem {
    MALE(0, R.string.model_male), FEMALE(1, R.string.model_female);

    public int sex;
    @StringRes public int name;

    Sex(int sex, @StringRes int name) {
        this.sex = sex;
        this.name = name;
    }

    public int getSex() {
        return sex;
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
     * Needs a non-null Context, because the label is a resource id and not text.
     */
    @Override
    public CharSequence name(@NonNull Context context) {
        return context.getText(name);
    }

    /**
     * Only code 1 maps to FEMALE. Every other value, including -1 or 2, becomes MALE.
     */
    @NonNull
    public static Sex valueOf(int sex) {
        return sex == 1 ? FEMALE : MALE;
    }
}
