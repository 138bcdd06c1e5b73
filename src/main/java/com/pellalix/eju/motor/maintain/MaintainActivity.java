/*
 * Maintenance screen: it shows activity_maintain and sets the title in initData, with no data
 * loading or listeners of its own.
 */
package com.pellalix.eju.motor.maintain;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;

//做保养 (Module.MAINTAIN): only its layout, like WashActivity
public class MaintainActivity extends BaseActivity {

    @Override
    public int layoutResId() {
        return R.layout.activity_maintain;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("做保养");
    }
}
