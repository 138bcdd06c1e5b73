// Stand-in for an internal Baidu navigation SDK class: the route guide holder; no guidance activity is running.
package com.baidu.navisdk.ui.routeguide;

import android.app.Activity;

public class b {
    private static final b INSTANCE = new b();

    public static b d() {
        return INSTANCE;
    }

    public Activity j() {
        return null;
    }
}
