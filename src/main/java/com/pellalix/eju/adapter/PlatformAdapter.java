/*
 * Lists third-party platforms, each row showing the icon resource and the localized name that its
 * ThirdPlatform value supplies, with taps on the row passed to the holder.
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pellalix.eju.bean.ThirdPlatform;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

/**
 * 第三方平台。
 */
public class PlatformAdapter extends BaseAdapter<ThirdPlatform> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_platform;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ThirdPlatform bean = getItem(position);

        ImageView icon = (ImageView) holder.findView(android.R.id.icon);
        TextView text = (TextView) holder.findView(android.R.id.text1);

        // bean.icon() is taken as a drawable resource id and resolved through ContextCompat with
        // the holder's context.
        icon.setImageDrawable(ContextCompat.getDrawable(holder.getContext(), bean.icon()));
        text.setText(bean.name(holder.getContext()));

        holder.itemView.setOnClickListener(holder);
    }
}
