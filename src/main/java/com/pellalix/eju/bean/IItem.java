/*
 * Contract for a displayable item: a Context-resolved name, an optional URL, a drawable resource
 * id and a resolved colour int.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

public interface IItem {

    CharSequence name(Context context);

    @Nullable
    String url();

    @DrawableRes
    int icon();

    @ColorInt
    int color(Context context);
}
