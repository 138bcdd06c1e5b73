/*
 * Feeds a banner carousel through the banner library's adapter base: each page inflates
 * item_banner into a BaseViewHolder and loads the entity's picture into the icon image through
 * GlideEngine.
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<BannerEntity, BaseViewHolder> {

    public BannerAdapter(@Nullable final List<BannerEntity> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(final BaseViewHolder holder, final BannerEntity data, final int position, final int size) {
        ImageView imageView = (ImageView) holder.findView(android.R.id.icon);
        GlideEngine.getInstance().loadImage(holder.getContext(), data.picture, imageView);
    }

    @Override
    public BaseViewHolder onCreateHolder(final ViewGroup parent, final int viewType) {
        // Inflating with the parent but without attaching lets the layout params resolve against
        // the parent, while the carousel adds the view itself.
        BaseViewHolder holder = new BaseViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
        return holder;
    }
}
