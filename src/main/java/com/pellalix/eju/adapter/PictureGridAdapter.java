package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

/**
 * 图片Grid的item项
 */
public class PictureGridAdapter extends BaseAdapter<String> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_picture_grid;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView icon = (ImageView) holder.findView(android.R.id.icon);

        // The string goes to GlideEngine unchanged, without the prefix that PictureAdapter adds.
        GlideEngine.getInstance().load(holder.getContext(), getItem(position), icon);
        icon.setOnClickListener(holder);
    }
}
