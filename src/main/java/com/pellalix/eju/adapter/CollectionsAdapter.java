/*
 * Binds each collected item to a row with its cover image, title and a type label, and hands taps
 * on the whole row to the view holder.
 */
package com.pellalix.eju.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.CollectEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class CollectionsAdapter extends BaseAdapter<CollectEntity> {
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        CollectEntity item = getItem(position);
        ImageView icon = holder.findView(android.R.id.icon);
        TextView title = holder.findView(android.R.id.title);
        TextView text = holder.findView(android.R.id.text1);
        GlideEngine.getInstance().loadImage(holder.getContext(), item.getCover(), icon);
        title.setText(item.getTitle());
        // Type 1 gets the label "商城"; every other value, including 0, gets "其他".
        text.setText(item.type == 1 ? "商城" : "其他");
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.collection_item;
    }
}
