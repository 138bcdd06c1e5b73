/*
 * Shows brand entries in a grid built on AddAdapter, with separate layouts for brand cells and for
 * the add cell. Brand cells load the logo with a placeholder and show the name, and their close
 * button and the whole add cell send clicks to the view holder.
 */
package com.pellalix.eju.play;

import com.pellalix.eju.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.adapter.AddAdapter;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class BrandAdapter extends AddAdapter<BrandEntity> {

    public BrandAdapter() {
        super(3);
    }

    @Override
    public void bindItemView(@NonNull BaseViewHolder holder, int position) {
        BrandEntity item = getItem(position);
        ImageView avatar = (ImageView) holder.findView(android.R.id.icon);
        TextView tv_name = (TextView) holder.findView(android.R.id.text1);
        // The placeholder image shows while the logo loads or when the path is missing.
        GlideEngine.getInstance().loadWithPlaceholder(holder.getContext(), item.getLogoPath(), avatar, R.mipmap.ic_share_dialog);
        tv_name.setText(item.getName());
        // Clicks on the close button go to the holder, which acts as the click listener, so
        // removal is handled by the holder.
        holder.findView(android.R.id.closeButton).setOnClickListener(holder);
    }

    @Override
    public void bindAddView(@NonNull BaseViewHolder holder, int type) {
        // The whole add cell is clickable, with no inner target.
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_brand_2;
    }

    @Override
    public int getAddLayoutId() {
        return R.layout.item_brand;
    }
}
