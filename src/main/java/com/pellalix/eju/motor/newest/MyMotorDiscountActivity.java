/*
 * Shows the activity_my_motor_discount layout with a fixed title set in initData; the view and
 * listener setup steps do nothing.
 */
package com.pellalix.eju.motor.newest;

import com.pellalix.eju.R;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pellalix.eju.BaseActivity;

public class MyMotorDiscountActivity extends BaseActivity{


    @Override
    public int layoutResId() {
        return R.layout.activity_my_motor_discount;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("我的购车优惠资格详情");

    }
}
