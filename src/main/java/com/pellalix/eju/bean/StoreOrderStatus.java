/*
 * Store order statuses with codes 0, 4 and 6. Each status carries a label resource, an icon
 * resource and an ARGB colour, served through IItem.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

import java.util.Arrays;
import java.util.List;

public enum StoreOrderStatus implements IItem {
    /**
     * ALL uses 0 for both icon and colour, which means no drawable resource and a fully
     * transparent colour value.
     */
    ALL(0, R.string.fragment_store_order_all, 0, 0),
    /**
     * The colours are ARGB with alpha 0xFF, so they are fully opaque.
     */
    INSTALL(4, R.string.order_store_status4, R.mipmap.ic_store_order_status_2, 0xFFFF4C6A),
    DONE(6, R.string.order_store_status6, R.mipmap.ic_store_order_status, 0xFFADADAD);

    public int status;
    @StringRes public int name;
    @DrawableRes public int icon;
    @ColorInt public int color;

    StoreOrderStatus(int status, @StringRes int name, @DrawableRes int icon, @ColorInt int color) {
        this.status = status;
        this.name = name;
        this.icon = icon;
        this.color = color;
    }

    @Override
    public int icon() {
        return icon;
    }

    @Nullable
    @Override
    public String url() {
        return null;
    }

    /**
     * Returns the stored colour without using the Context, so null is accepted.
     */
    @ColorInt
    @Override
    public int color(@Nullable Context context) {
        return color;
    }

    @Override
    public CharSequence name(@NonNull Context context) {
        return context.getText(name);
    }

    /**
     * Builds a list of the given constants in argument order. Arrays.asList returns a fixed-size
     * list backed by the varargs array, so add and remove throw.
     */
    @NonNull
    public static List<StoreOrderStatus> values(StoreOrderStatus... values) {
        return Arrays.asList(values);
    }

    /**
     * Unmatched codes such as 5 fall back to ALL, so the result is never null.
     */
    @NonNull
    public static StoreOrderStatus valueOf(int status) {
        for (StoreOrderStatus item : values()) {
            if (status == item.status) {
                return item;
            }
        }
        return ALL;
    }
}
