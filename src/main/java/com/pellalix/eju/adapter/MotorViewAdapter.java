/*
 * Shows a fixed row of vehicle pictures: the constructor loads every MotorView constant, in
 * declaration order, as the data, and each row binds the drawable resource that its constant
 * returns from getIcon.
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pellalix.eju.bean.MotorView;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.Arrays;

/**
 * 车辆图片的item适配器
 */
public class MotorViewAdapter extends BaseAdapter<MotorView> {

    public MotorViewAdapter() {
        // The list comes from the enum itself, so adding a constant adds a row.
        setData(Arrays.asList(MotorView.values()));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_motor_view;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        MotorView item = getItem(position);

        ImageView image = (ImageView) holder.findView(android.R.id.icon);

        image.setImageDrawable(ContextCompat.getDrawable(holder.getContext(), item.getIcon()));
    }
}
