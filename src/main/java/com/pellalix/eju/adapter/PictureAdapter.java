/*
 * Binds each path string to the row's root view, which is itself the ImageView, loading it from a
 * fixed prefix with the same Glide options as ParagraphAdapter.loadImage, and routes taps on the
 * image to the holder.
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片条目。
 */
public class PictureAdapter extends BaseAdapter<String> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_picture;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The cast requires the root view of item_picture to be an ImageView.
        ImageView icon = (ImageView) holder.itemView;

        GlideEngine.getInstance().load(holder.getContext(), "https://resource.example" + getItem(position), icon,
                RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .placeholder(R.mipmap.ic_chat_activity)
                        .error(R.mipmap.ic_chat_activity));
        icon.setOnClickListener(holder);
    }
}
