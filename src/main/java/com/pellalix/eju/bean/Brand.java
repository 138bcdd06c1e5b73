/*
 * Brand entry that Gson fills from the Name key, offered to generic list code through IItem with
 * no color, icon or link.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class Brand implements IItem {


    @SerializedName(BaseParam.NAME)
    public String name;

    public String getName() {
        return name;
    }


    /**
     * Ignores the Context and returns the raw name, which stays null when the JSON had no Name.
     */
    @Override
    public CharSequence name(@Nullable Context context) {
        return name;
    }

    public void setName(String name) {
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
}
