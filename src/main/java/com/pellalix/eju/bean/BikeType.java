/*
 * Six vehicle body styles, each pairing a numeric code 1 to 6 with a label resource and a
 * drawable, exposed through IItem so lists can show text and icon; color returns 0 and url null.
 * valueOf(int) converts raw codes and may return null.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

public enum BikeType implements IItem {

    /**
     * 赛车
     */
    RACING(1, R.string.racing, R.drawable.ic_bike_racing_normal),

    TROLLEY(2, R.string.trolley, R.drawable.ic_bike_trolley_normal),

    /**
     * 拉力车
     */
    RALLY(3, R.string.rally, R.drawable.ic_bike_rally_normal),

    /**
     * 巡航车
     */
    TOURING(4, R.string.touring, R.drawable.ic_bike_touring_normal),

    /**
     * 踏板车
     */
    SCOOTER(5, R.string.scooters, R.drawable.ic_bike_scooter_normal),

    /**
     * 三轮车
     */
    TRICYCLE(6, R.string.tricycle, R.drawable.ic_bike_tricycle_normal);

    public int type;

    @StringRes
    public int name;

    @DrawableRes
    public int icon;

    BikeType(int type, @StringRes int name, @DrawableRes int icon) {
        this.type = type;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public int color(Context context) {
        return 0;
    }

    @Nullable
    @Override
    public String url() {
        return null;
    }

    /**
     * Unlike the other enums here, icon returns a real drawable resource id, so list rows can
     * display an image for each style.
     */
    @Override
    @DrawableRes
    public int icon() {
        return icon;
    }

    @Override
    public CharSequence name(@NonNull Context context) {
        return context.getText(name);
    }

    public int getType() {
        return type;
    }

    /**
     * Linear scan by code; values such as 0 or 7 give null, so a null check is required.
     */
    @Nullable
    public static BikeType valueOf(int type) {
        for (BikeType item : BikeType.values()) {
            if (type == item.type) return item;
        }
        return null;
    }
}
