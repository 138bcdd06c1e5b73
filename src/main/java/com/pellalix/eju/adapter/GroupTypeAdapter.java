/*
 * Shows goods group types in a list, with each row's cover image loaded through GlideEngine and
 * its name beside it.
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.entity.GoodsGroupType;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class GroupTypeAdapter extends BaseAdapter<GoodsGroupType> {
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        GoodsGroupType item = getItem(position);
        ImageView ivIcon = viewHolder.findView(android.R.id.icon);
        TextView tvText = viewHolder.findView(android.R.id.text1);
        // The image is loaded from the item's cover value into the standard icon view.
        GlideEngine.getInstance().loadImage(viewHolder.getContext(), item.cover, ivIcon);
        tvText.setText(item.name);
        // Row clicks go to the holder, which passes them on to the base adapter's item click
        // handling.
        viewHolder.itemView.setOnClickListener(viewHolder);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_group_type;
    }
}
