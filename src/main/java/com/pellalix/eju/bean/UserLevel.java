/*
 * Maps a numeric user level from 0 to 4 to a title, a drawable badge and a colour int.
 */
package com.pellalix.eju.bean;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.pellalix.eju.R;

public enum UserLevel {
    LEVEL_0(0, "猩摩骑士", R.drawable.iv_level_0_s, 0xFF212121),
    LEVEL_1(1, "青铜骑士", R.drawable.iv_level_1_s, 0xFF474B8A),
    LEVEL_2(2, "白银骑士", R.drawable.iv_level_2_s, 0xFF607887),
    LEVEL_3(3, "黄金骑士", R.drawable.iv_level_3_s, 0xFF8E6424),
    LEVEL_4(4, "钻石骑士", R.drawable.iv_level_4_s, 0xFF3880B6);

    public int level;
    public String name;
    public @DrawableRes int icon;
    public @ColorInt int color;

    UserLevel(int level, String name, @DrawableRes int icon, @ColorInt int color) {
        this.level = level;
        this.name = name;
        this.icon = icon;
        this.color = color;
    }

    @NonNull
    public static UserLevel valueOf(int level) {
        // Matches on the level field, not the ordinal; a level outside 0 to 4, such as 5, falls
        // back to LEVEL_0, so callers always get a badge.
        for (UserLevel userLevel : UserLevel.values()) {
            if (userLevel.level == level) {
                return userLevel;
            }
        }
        return LEVEL_0;
    }

}
