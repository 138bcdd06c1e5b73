/*
 * Shows a list of brands, each with its logo, name and a close button. Every position uses a
 * single layout, and the close button's clicks go to the view holder.
 */
package com.pellalix.eju.play;

import com.pellalix.eju.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class BrandListAdapter extends BaseAdapter<BrandEntity> {

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored, so all rows share one layout.
        return R.layout.item_brand_list_2;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        BrandEntity item = getItem(position);
        ImageView brandLogo = (ImageView) holder.findView(android.R.id.icon);
        TextView brandTitle = (TextView) holder.findView(android.R.id.text1);
        GlideEngine.getInstance().loadWithPlaceholder(holder.getContext(), item.getLogoPath(), brandLogo, R.mipmap.ic_share_dialog);
        brandTitle.setText(item.getName());
        // The close button forwards its click to the holder.
        holder.findView(android.R.id.closeButton).setOnClickListener(holder);
    }
}
