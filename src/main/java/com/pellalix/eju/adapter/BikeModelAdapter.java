/*
 * Shows each BikeType as a row with its icon and localized name, and makes the holder the row's
 * click listener on every bind.
 */
package com.pellalix.eju.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.R;

import com.pellalix.eju.bean.BikeType;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.Arrays;

public class BikeModelAdapter extends BaseAdapter<BikeType> {
    public BikeModelAdapter() {
        // The data is set once at construction from BikeType.values(), so the rows follow the
        // constants' declaration order.
        setData(Arrays.asList(BikeType.values()));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        BikeType item = getItem(position);
        ImageView imageView = (ImageView) holder.findView(R.id.icon);
        TextView textView = (TextView) holder.findView(R.id.text);
        // A null item leaves the icon and text unchanged, but the click listener is still set.
        if (item != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(holder.getContext(), item.icon()));
            textView.setText(item.name(holder.getContext()));
        }
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getLayoutId(int viewType) {
        return com.pellalix.eju.R.layout.item_bike_model;
    }
}
