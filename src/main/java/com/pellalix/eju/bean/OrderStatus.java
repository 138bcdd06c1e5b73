/*
 * Order states, each with a numeric status code, a string resource, an optional icon and an ARGB
 * color. ALL has neither icon nor color, and several other states have no icon. valueOf(int) maps
 * a code back to a constant, and values(...) builds a list from the constants passed in.
 */
package com.pellalix.eju.bean;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

import java.util.Arrays;
import java.util.List;

public enum OrderStatus implements IItem {
    /**
     * 全部订单
     */
    ALL(0, R.string.avd_toolbar_mine_order_type, 0, 0),

    /**
     * 待付款订单
     */
    PAY(1, R.string.dialog_order_status_pay, R.drawable.icon_order_status_pay, 0xff212121),

    /**
     * 待发货订单
     */
    SHIPMENT(2, R.string.dialog_order_status_delivered, 0, 0xff212121),

    /**
     * 待收货订单
     */
    RECEIVE(3, R.string.dialog_order_status_received, R.drawable.icon_order_status_receive, 0xffff8920),

    /**
     * 待评价订单
     */
    EVALUATION(5, R.string.dialog_order_status_evaluation, 0, 0xffffa811),

    /**
     * 已完成订单
     */
    DONE(6, R.string.dialog_order_status_done, R.drawable.icon_order_status_done, 0xffadadad),

    /**
     * 已取消订单
     */
    CANCEL(7, R.string.dialog_order_status_cancel, 0, 0xff888888),

    /**
     * 退款订单
     */
    REFUND(8, R.string.dialog_order_status_refund, 0, 0xff888888);

    /**
     * Numeric code matched by valueOf(int); codes skip 4, so from EVALUATION on the code no longer
     * equals the ordinal.
     */
    public int status;//订单状态
    @StringRes
    public int name;
    @DrawableRes
    public int icon;
    @ColorInt
    public int color;

    OrderStatus(int status, @StringRes int name, @DrawableRes int icon, @ColorInt int color) {
        this.status = status;
        this.name = name;
        this.icon = icon;
        this.color = color;
    }

    @Nullable
    @Override
    public String url() {
        return null;
    }

    @Override
    @ColorInt
    public int color(@Nullable Context context) {
        return color;
    }

    @Override
    public int icon() {
        return icon;
    }

    @Override
    public CharSequence name(@NonNull Context context) {
        return context.getText(name);
    }

    @NonNull
    public static OrderStatus valueOf(int status) {
        // Linear scan over the eight constants; an unknown code such as 4 falls back to ALL rather
        // than failing.
        for (OrderStatus orderStatus : OrderStatus.values()) {
            if (status == orderStatus.status) {
                return orderStatus;
            }
        }
        return ALL;
    }

    @NonNull
    public static List<OrderStatus> values(OrderStatus... statuses) {
        // Arrays.asList gives a fixed-size list backed by the argument array, so add and remove
        // throw.
        return Arrays.asList(statuses);
    }
}
