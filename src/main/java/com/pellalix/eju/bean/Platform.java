/*
 * Client platform codes: ANDROID is 1 and IOS is 2.
 */
package com.pellalix.eju.bean;

public enum Platform {
    ANDROID(1), IOS(2);

    public int type;

    Platform(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
