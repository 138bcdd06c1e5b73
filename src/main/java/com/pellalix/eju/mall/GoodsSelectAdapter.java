/*
 * Reuses GoodsListAdapter's binding with its own item layout and registers the holder as the
 * logo's click listener. The activity's item listener then tells logo taps apart by view id.
 */
package com.pellalix.eju.mall;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class GoodsSelectAdapter extends GoodsListAdapter {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_layout_goods_select;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.findView(R.id.iv_logo).setOnClickListener(holder);
    }
}
