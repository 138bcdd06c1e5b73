/*
 * Grid cell adapter used for one banner page. It always reports six cells. Positions past the real
 * data get view type 1 and are made invisible, so a short page keeps the full grid shape. Real
 * cells show the shop name and route clicks through the holder.
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class ShopGridAdapter extends BaseAdapter<ShopEntity> {

    @Override
    public int getItemCount() {
        // The fixed count of 6 ignores the data size, so data beyond six entries is never shown.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 4 real items, positions 0 to 3 get type 0 and positions 4 and 5 get type
        // 1.
        return position > getRealCount() - 1  ? 1 : 0;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_shop_grid;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Visibility can be set once at creation because a holder's view type never changes, so
        // type-1 holders stay invisible.
        if (viewType == 1) {
            viewHolder.itemView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Padding cells are skipped here, so they get no text and no click listener.
        if (holder.getItemViewType() == 0) {
            ShopEntity d = getItem(position);
            TextView nameView = holder.findView(R.id.nameView);

            nameView.setText(d != null ? d.name() : null);
            holder.itemView.setOnClickListener(holder);
        }

    }
}
