/*
 * Binds each OrderEntity to an item_order_list row: a user label, the picture, brand and model,
 * and a status badge whose look comes from OrderStatus.
 */
package com.pellalix.eju.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.OrderStatus;
import com.pellalix.eju.entity.OrderEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class OrderListAdapter extends BaseAdapter<OrderEntity> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_order_list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        OrderEntity launcher = getItem(position);

        TextView tv_name = (TextView) holder.findView(android.R.id.title);
        ImageView iv_pic = (ImageView) holder.findView(android.R.id.icon);
        TextView tv_brand = (TextView) holder.findView(android.R.id.message);
        TextView tv_status = (TextView) holder.findView(R.id.tv_status);

        // A missing user gives the fixed label prefix followed by an empty name.
        tv_name.setText(String.format("晨光VIP用户：%s", launcher.user != null ? launcher.user.getUserName() : ""));

        //load pic
        GlideEngine.getInstance().load(holder.getContext(), launcher.picture, iv_pic);

        // Brand and model are joined with no separator.
        tv_brand.setText(launcher.brandName + launcher.model);

        OrderStatus status = OrderStatus.valueOf(launcher.status);
        // The badge background's drawable level is set to the numeric status, so the background
        // follows the status value.
        tv_status.getBackground().setLevel(status.status);
        tv_status.setTextColor(status.color(null));
        tv_status.setText(status.name(holder.getContext()));

        View btn_maintain = holder.findView(android.R.id.button1);
        // The holder itself is the maintain button's click listener, so the click is handled by
        // the holder rather than here.
        btn_maintain.setOnClickListener(holder);
    }
}
