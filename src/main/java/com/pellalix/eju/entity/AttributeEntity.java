/*
 * One filter attribute shown through IItem. Only name() carries data, returning value rather than
 * name, while url, color and icon return null or 0.
 */
package com.pellalix.eju.entity;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.IItem;

public class AttributeEntity implements IItem {
    @SerializedName("Id")
    @Nullable
    public String id;

    @SerializedName("Name")
    @Nullable
    public String name;

    @SerializedName("Value")
    @Nullable
    public String value;

    @Nullable
    @Override
    public String url() {
        return null;
    }

    @Override
    public int color(Context context) {
        return 0;
    }

    @Override
    public int icon() {
        return 0;
    }

    /**
     * Returns value, not the name field, so lists show the attribute's value text.
     */
    @Override
    public CharSequence name(@Nullable Context context) {
        return value;
    }
}
