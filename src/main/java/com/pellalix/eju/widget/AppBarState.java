/*
 * Names the three values an app bar state can take, with no behavior attached.
 */
package com.pellalix.eju.widget;

public enum AppBarState {
    EXPANDED,
    COLLAPSED,
    IDLE
}
