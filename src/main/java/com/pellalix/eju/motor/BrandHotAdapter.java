/*
 * Shows recommended brands as logo and name cells, capped at the first eight items however many
 * are set. Each bound cell uses its holder as the click listener, while BrandAdapter supplies this
 * adapter's item-click listener.
 */
package com.pellalix.eju.motor;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class BrandHotAdapter extends BaseAdapter<BrandEntity> {
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int pos) {
        BrandEntity brand = getItem(pos);
        // A null item leaves the cell unbound and with no click listener.
        if (brand != null) {
            final ImageView logo = (ImageView) holder.findView(android.R.id.icon);
            final TextView name = (TextView) holder.findView(android.R.id.text1);
            GlideEngine.getInstance().loadImage(holder.getContext(), brand.getLogoPath(), logo, R.drawable.ic_head_null);
            name.setText(brand.getName());
            holder.itemView.setOnClickListener(holder);
        }
    }

    @Override
    public int getItemCount() {
        // Example: twenty brands give eight cells; three give three.
        return Math.min(super.getItemCount(), 8);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_hot_brand;
    }
}
