/*
 * Keeps the motorcycle id passed in the "Id" extra and hands it unchanged to the order screen when
 * the button is tapped. The evaluation adapter is attached to the list empty, and nothing here
 * loads data into it.
 */
package com.pellalix.eju.motor.newest;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.EvaluationAdapter;
import com.pellalix.eju.order.newest.OrderActivity;

import app.util.ActivityUtils;

/**
 * Shows an evaluations list. The bound button orders the motorcycle ("Id") in OrderActivity.
 */
public class MotorNewDetailsActivity extends BaseActivity{

    @BindView(R.id.list_view)
    public RecyclerView list_view;
    public EvaluationAdapter evaluationAdapter;
    public int motorId;


    @Override
    public int layoutResId() {
        return R.layout.activity_motor_newdetails;
    }

    @Override
    public void initView() {
        // Created in initView because initData attaches it to the list.
        evaluationAdapter = new EvaluationAdapter();
    }

    @OnClick(R.id.id_setting_activity_2)
    public void onClick() {
        ActivityUtils.startActivity(thisActivity(), new Intent(thisActivity(), OrderActivity.class).putExtra("Id", motorId));
    }


    @Override
    public void initListeners() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra gives 0, which is then passed on to OrderActivity as it is.
        motorId = getIntent().getIntExtra("Id", 0);
        list_view.setAdapter(evaluationAdapter);
    }
}
