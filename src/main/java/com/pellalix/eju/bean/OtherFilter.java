/*
 * Six extra filter options, each carrying only a string resource, so the constant or its ordinal
 * is its only identity. As an IItem it returns no color, icon or url, and name reads the resource
 * through the given Context.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

/**
 * 车商城（筛选）
 */
public enum OtherFilter implements IItem {

    /**
     * 推荐
     */
    BEST(R.string.dialog_bike_best_of_my),


    /**
     * 新品
     */
    NEW(R.string.dialog_new_of_my),


    /**
     * 特价
     */
    NEGOTIABLE(R.string.only_discount),

    /**
     * 固定车商
     */
    FIXED(R.string.fixed_merchant),

    /**
     * 一手车商
     */
    TRANSFER(R.string.first_hand_merchant),

    /**
     * 是否有视频
     */
    VIDEO(R.string.with_video);


    @StringRes
    public int name;

    OtherFilter(@StringRes int name) {
        this.name = name;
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
