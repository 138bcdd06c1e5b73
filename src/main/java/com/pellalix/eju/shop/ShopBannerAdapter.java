/*
 * Feeds image paths to a banner, shows each with Glide and records, per position, whether its
 * image actually loaded. onBindView fills checkedPositions as loads succeed or fail, and isChecked
 * reads the result back. Holders use the item_pic layout.
 */
package com.pellalix.eju.shop;

import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.pellalix.eju.R;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import app.util.StringUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class ShopBannerAdapter extends BannerAdapter<String, BaseViewHolder> {
    @NonNull
    public final SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public boolean isChecked(int position) {
        // Positions never bound report false.
        return checkedPositions.get(position, false);
    }

    public ShopBannerAdapter() {
        super(null);
    }

    @NonNull
    public ArrayList<String> getData() {
        //noinspection unchecked
        return (ArrayList<String>) mDatas;
    }

    @Override
    public void onBindView(BaseViewHolder holder, String path, int position, int size) {
        ImageView iv_pic = (ImageView) holder.findView(android.R.id.icon);
        // An empty or blank path skips Glide: the placeholder is shown centred and the position is
        // marked as not loaded.
        if (StringUtils.isEmpty(path) || StringUtils.isBlank(path)) {
            checkedPositions.put(position, false);

            iv_pic.setScaleType(ImageView.ScaleType.CENTER);
            iv_pic.setImageDrawable(ContextCompat.getDrawable(holder.getContext(), R.mipmap.ic_photo_menu_white));
        } else {
            //load pic
            GlideEngine.getInstance().load(holder.getContext(), path, iv_pic, R.mipmap.ic_photo_menu_white, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // The real position given at bind time is used, since the holder's adapter
                    // position includes the loop offset or may be gone by now.
                    checkedPositions.put(position, false);

                    // The view is fetched again and null-checked because this callback runs later,
                    // when the load finishes.
                    ImageView iv_pic = (ImageView) holder.findView(android.R.id.icon);
                    if (iv_pic != null) {
                        iv_pic.setScaleType(ImageView.ScaleType.CENTER);
                    }
                    // Returning false lets Glide still place its error or placeholder drawable in
                    // the view, and CENTER keeps that icon unscaled.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    checkedPositions.put(position, true);

                    ImageView iv_pic = (ImageView) holder.findView(android.R.id.icon);
                    if (iv_pic != null) {
                        // A loaded picture fills the frame with CENTER_CROP, and returning false
                        // lets Glide set the drawable itself.
                        iv_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic, parent, false);
        // Inflated against parent without attaching, so the parent's layout params apply while the
        // list attaches the view itself.
        return new BaseViewHolder(ShopBannerAdapter.this, view);
    }
}
