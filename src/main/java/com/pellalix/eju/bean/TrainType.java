/*
 * Lists eight training types, each owning one bit from 0x01 to 0x01 << 7.
 * TrainCertification.addTrain and deleteTrain set and clear these bits in its train mask.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.Nullable;

public enum  TrainType implements IItem {
    DRIVER(0x01, "摩托车驾驶证驾考培训"),
    SKILL(0x01 << 1, "金卡纳控车技术培训"),
    PRIMARY(0x01 << 2, "初级安驾培训"),
    MIDDLE(0x01 << 3, "中级安驾培训"),
    HIGH(0x01 << 4, "高级安驾培训"),
    PROFESSIONAL(0x01 << 5, "职业赛道技术培训"),
    CROSS(0x01 << 6, "越野拉力控车技术培训"),
    SPECIAL(0x01 << 7, "摩托车特技培训");

    /**
     * Single-bit flag; no two types share a bit.
     */
    public int value;
    public String name;

    TrainType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String name(@Nullable Context context) {
        return name;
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
