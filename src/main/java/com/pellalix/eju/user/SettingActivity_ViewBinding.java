/*
 * Connects SettingActivity to its layout. The constructor looks up each required view in the
 * source view and assigns the activity's eleven display fields. It also attaches a debouncing
 * click listener to eleven rows, and every one of them forwards to SettingActivity.onClick. The
 * row views are kept in fields so that unbind can detach their listeners. unbind clears the
 * activity's fields, removes the listeners, drops the target and then lets the base binding
 * finish.
 */
package com.pellalix.eju.user;

import com.pellalix.eju.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * A non-null target means the views are bound; unbind sets it to null.
     */
    public SettingActivity target;

    /**
     * These row views are kept only so unbind can remove their click listeners; each is named
     * after the row it stands for.
     */
    public View headView;
    public View nickView;
    public View sexView;
    public View wechatView;
    public View autographView;
    public View motorView;
    public View addressView;
    public View passwordView;
    public View cacheView;
    public View otherView;
    public View logoutView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        // The base binding runs first, so its views are bound before this class's.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type,
        // naming the field in the message.
        target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
        target.icon_vip = Utils.findRequiredViewAsType(source, R.id.id_details_activity_7, "field 'icon_vip'", ImageView.class);
        target.tv_nick = Utils.findRequiredViewAsType(source, R.id.id_setting_activity_16, "field 'tv_nick'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.id_setting_activity_17, "field 'tv_sex'", TextView.class);
        target.image_sex = Utils.findRequiredViewAsType(source, R.id.id_details_activity_9, "field 'image_sex'", ImageView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.id_setting_activity_14, "field 'tv_level'", TextView.class);
        target.tv_credit_score = Utils.findRequiredViewAsType(source, R.id.id_setting_activity_13, "field 'tv_credit_score'", TextView.class);
        target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.id_setting_activity_18, "field 'tv_wechat'", TextView.class);
        target.tv_autograph = Utils.findRequiredViewAsType(source, R.id.id_details_activity_15, "field 'tv_autograph'", TextView.class);
        target.tv_motor = Utils.findRequiredViewAsType(source, R.id.id_setting_activity_15, "field 'tv_motor'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.id_setting_activity_12, "field 'tv_address'", TextView.class);

        // The debouncing listener ignores further clicks until its reset is posted back to the
        // main thread. A quick double tap therefore opens only one dialog or picker.
        headView = Utils.findRequiredView(source, R.id.id_setting_activity_6, "method 'onClick'");
        headView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        nickView = Utils.findRequiredView(source, R.id.id_setting_activity_8, "method 'onClick'");
        nickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        sexView = Utils.findRequiredView(source, R.id.id_setting_activity_10, "method 'onClick'");
        sexView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        wechatView = Utils.findRequiredView(source, R.id.id_setting_activity_11, "method 'onClick'");
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        autographView = Utils.findRequiredView(source, R.id.id_setting_activity_4, "method 'onClick'");
        autographView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        motorView = Utils.findRequiredView(source, R.id.id_setting_activity_7, "method 'onClick'");
        motorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        addressView = Utils.findRequiredView(source, R.id.id_setting_activity_3, "method 'onClick'");
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        passwordView = Utils.findRequiredView(source, R.id.id_setting_activity_9, "method 'onClick'");
        passwordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        cacheView = Utils.findRequiredView(source, R.id.id_setting_activity_5, "method 'onClick'");
        cacheView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        otherView = Utils.findRequiredView(source, R.id.id_setting_activity_2, "method 'onClick'");
        otherView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The logout row goes through the same onClick, which shows the confirmation dialog.
        logoutView = Utils.findRequiredView(source, R.id.id_setting_activity, "method 'onClick'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields keeps the activity from reaching views of the discarded layout.
        target.image_head = null;
        target.icon_vip = null;
        target.tv_nick = null;
        target.tv_sex = null;
        target.image_sex = null;
        target.tv_level = null;
        target.tv_credit_score = null;
        target.tv_wechat = null;
        target.tv_autograph = null;
        target.tv_motor = null;
        target.tv_address = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // holds the activity.
        headView.setOnClickListener(null);
        headView = null;
        nickView.setOnClickListener(null);
        nickView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        autographView.setOnClickListener(null);
        autographView = null;
        motorView.setOnClickListener(null);
        motorView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        passwordView.setOnClickListener(null);
        passwordView = null;
        cacheView.setOnClickListener(null);
        cacheView = null;
        otherView.setOnClickListener(null);
        otherView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;

        // The base unbind runs last, after this class's state has been cleared.
        super.unbind();
    }
}
