/*
 * Binds each InstructorInfo row to item_instructor, loading the instructor photo into the icon and
 * making the view holder the click listener for both the icon and the delete button.
 */
package com.pellalix.eju.user;

import com.pellalix.eju.R;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.pellalix.eju.bean.InstructorInfo;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class InstructorAdapter extends BaseAdapter<InstructorInfo> {

    @Override public int getLayoutId(int viewType) { return R.layout.item_instructor; }

    @Override public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        ImageView icon = (ImageView) viewHolder.findView(android.R.id.icon);
        // The photo field is treated as a path under a fixed base address. RGB_565 uses 2 bytes
        // per pixel instead of 4, and Integer.MIN_VALUE for both sizes asks Glide for the original
        // size.
        GlideEngine.getInstance().load(viewHolder.getContext(), "https://app.example" + getItem(position).photo, icon, RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.mipmap.ic_chat_activity).error(R.mipmap.ic_chat_activity));
        viewHolder.findView(R.id.btn_delete).setOnClickListener(viewHolder);
        icon.setOnClickListener(viewHolder);
    }
}
