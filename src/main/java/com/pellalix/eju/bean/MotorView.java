/*
 * Nine photo angles of a motorcycle, each paired with a drawable icon. The constants run from the
 * front around the left, rear and right sides, with the dashboard last, and their ordinals follow
 * that order.
 */
package com.pellalix.eju.bean;

import androidx.annotation.DrawableRes;

import com.pellalix.eju.R;

public enum MotorView {
    FRONT(R.drawable.icon_motor_view_front),
    LEFT_FRONT(R.drawable.icon_motor_view_left_front),
    LEFT(R.drawable.icon_motor_view_left),
    LEFT_REAR(R.drawable.icon_motor_view_left_rear),
    REAR(R.drawable.icon_motor_view_rear),
    RIGHT_REAR(R.drawable.icon_motor_view_right_rear),
    RIGHT(R.drawable.icon_motor_view_right),
    RIGHT_FRONT(R.drawable.icon_motor_view_right_front),
    DASH_BOARD(R.drawable.icon_motor_view_dash_board);

    @DrawableRes
    public int icon;

    MotorView(@DrawableRes int icon) {
        this.icon = icon;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }
}
