/*
 * Holds a product group parsed from JSON and exposes it as an `IItem`. Only the name is filled
 * from data. The icon and colour are 0 and the URL is null.
 */
package com.pellalix.eju.entity;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.IItem;

// 商品分组
public class GoodsGroupEntity implements IItem {
    @SerializedName("Id")
    public int id;
    /**
     * Sort position supplied by the server.
     */
    @SerializedName("Sort")
    public int sort;
    @Nullable
    @SerializedName("Name")
    public String group;//分组名称

    /**
     * No icon, so callers receive 0.
     */
    @Override
    public int icon() {
        return 0;
    }

    /**
     * A group has no link, so this is always null.
     */
    @Nullable
    @Override
    public String url() {
        return null;
    }

    /**
     * Returns the parsed group name. `context` is not used, so null is accepted.
     */
    @Override
    public CharSequence name(@Nullable Context context) {
        return group;
    }

    /**
     * No colour, so callers receive 0.
     */
    @Override
    public int color(Context context) {
        return 0;
    }
}
