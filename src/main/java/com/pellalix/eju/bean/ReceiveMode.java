/*
 * Two delivery modes, coded 0 and 1, each with a fixed label.
 */
package com.pellalix.eju.bean;

import androidx.annotation.NonNull;

/**
 * 收货方式
 */
public enum ReceiveMode {
    HOME(0, "配送到家"),
    STORE(1, "配送到店");

    public int mode;
    public String name;

    ReceiveMode(int mode, String name) {
        this.mode = mode;
        this.name = name;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Linear lookup by code. Any code other than 0 or 1 falls back to HOME, so it never returns
     * null.
     */
    @NonNull
    public static ReceiveMode valueOf(int mode) {
        for (ReceiveMode item : values()) {
            if (mode == item.mode) {
                return item;
            }
        }
        return HOME;
    }
}
