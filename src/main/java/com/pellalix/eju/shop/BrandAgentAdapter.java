/*
 * Binds a shop's agent brands into item_brand_agent rows, each with the brand logo loaded through
 * GlideEngine and the brand name.
 */
package com.pellalix.eju.shop;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

/**
 * 门店代理品牌列表适配器
 */
public class BrandAgentAdapter extends BaseAdapter<ShopEntity.BrandAgent> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_brand_agent;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ShopEntity.BrandAgent item = getItem(position);
        // The rows use the platform icon and title ids, so the layout must declare android:id/icon
        // and android:id/title.
        ImageView logo = holder.findView(android.R.id.icon);
        TextView name = holder.findView(android.R.id.title);
        // The logo path comes from getLogoPath, not a raw field.
        GlideEngine.getInstance().loadImage(holder.getContext(), item.getLogoPath(), logo);
        name.setText(item.name);
    }
}
