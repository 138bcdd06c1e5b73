/*
 * Two-level expandable list. Each ShopProvince is a group row showing its province name and an
 * expand indicator. Each ShopEntity is a child row with a logo, a name and a city. Which groups
 * are open, and how children map to rows, is handled by BaseExpandableAdapter. This class supplies
 * the group count, the group lookup, the views and the binding. setData swaps the province list
 * and refreshes everything; onExpandChanged rebinds the toggled group so its indicator follows the
 * new state.
 */
package com.pellalix.eju.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.R;

import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.entity.ShopProvince;
import com.pellalix.eju.widget.expand.BaseExpandableAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class SelectShopAdapter extends BaseExpandableAdapter<ShopEntity, ShopProvince> {

    /**
     * Public and nullable; a null list means zero groups. Assigning it directly, rather than
     * through setData, skips the refresh.
     */
    public @Nullable
    List<ShopProvince> provinces;

    @Override
    public int getGroupCount() {
        return provinces != null ? provinces.size() : 0;
    }

    /**
     * This replaces the whole list and calls notifyDataSetChanged, because group and child rows
     * all shift when the provinces change.
     */
    public void setData(@Nullable List<ShopProvince> provinces) {
        this.provinces = provinces;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.pellalix.eju.R.layout.item_select_shop, parent, false);
        return new BaseViewHolder(this, view);
    }

    @Override
    public ShopProvince getGroup(int position) {
        // A null list or an out-of-range index gives null instead of throwing; the index exception
        // is printed and swallowed.
        try {
            return provinces != null ? provinces.get(position) : null;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onBindGroup(BaseViewHolder viewHolder, ShopProvince group, boolean isExpand) {
        // The text id comes from the imported butterknife R class, while the indicator id comes
        // from the app's R, so the item_select_shop layout must use both ids.
        TextView textView = viewHolder.findView(R.id.text);
        TextView selectedIndicatorView = viewHolder.findView(com.pellalix.eju.R.id.selectedIndicatorView);
        textView.setText(group.getProvince());
        // The indicator's selected state mirrors whether the group is expanded.
        selectedIndicatorView.setSelected(isExpand);
    }

    @Override
    public void onExpandChanged(BaseViewHolder viewHolder, ShopProvince group, boolean isExpand) {
        // Only the group row itself is rebound, so onBindGroup runs again with the new isExpand
        // and updates the indicator.
        notifyItemChanged(viewHolder.getAdapterPosition());
    }

    @Override
    public BaseViewHolder createChildView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.pellalix.eju.R.layout.item_select_shop_2, parent, false);
        return new BaseViewHolder(this, view);
    }

    @Override
    public void onBindChild(BaseViewHolder viewHolder, ShopProvince group, ShopEntity shopEntity) {

        ImageView logoView = viewHolder.findView(com.pellalix.eju.R.id.logoView);
        TextView nameView = viewHolder.findView(com.pellalix.eju.R.id.tv_name);
        TextView locationView = viewHolder.findView(com.pellalix.eju.R.id.locationView);

        // A logo is loaded only when the path is neither empty nor whitespace. The path is
        // appended to a fixed image host prefix, cached on disk for both the original and resized
        // images, and replaced by the same fallback image on error.
        if (!StringUtils.isEmpty((CharSequence) shopEntity.logo) && !StringUtils.isSpace(shopEntity.logo)) {
            Glide.with(viewHolder.getContext()).load("https://images.example" + shopEntity.logo).diskCacheStrategy(DiskCacheStrategy.ALL).error(com.pellalix.eju.R.mipmap.ic_share_dialog).into(logoView);
        } else {
            // Clearing first cancels any Glide request still pending for this recycled ImageView,
            // so a late load cannot overwrite the fallback image.
            Glide.with(viewHolder.getContext()).clear(logoView);
            logoView.setImageDrawable(ContextCompat.getDrawable(viewHolder.getContext(), com.pellalix.eju.R.mipmap.ic_share_dialog));
        }

        nameView.setText(shopEntity.name());
        locationView.setText(shopEntity.city());

    }
}
