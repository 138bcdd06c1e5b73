/*
 * Supplies the layout resource for its screen to the base activity; the data, view and listener
 * hooks are left empty.
 */
package com.pellalix.eju.motor.wash;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;

//洗车
public class WashActivity extends BaseActivity {
    @Override
    public int layoutResId() {
        return R.layout.activity_wash;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }
}
