/*
 * Shows each PopularSearch constant, in declaration order, as a row with an icon and a localized
 * title, with the holder as the row's click listener.
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pellalix.eju.bean.PopularSearch;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.Arrays;

public class BrandListAdapter extends BaseAdapter<PopularSearch> {
    public BrandListAdapter() {
        setData(Arrays.asList(PopularSearch.values()));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Only the first row is fully opaque and the rest are drawn at 0.3 alpha; alpha is set on
        // every bind because a recycled view keeps the value from its last position.
        holder.itemView.setAlpha(position == 0 ? 1.0F : 0.3F);
        PopularSearch item = getItem(position);
        ImageView imageView = (ImageView) holder.findView(android.R.id.icon);
        TextView textView = (TextView) holder.findView(android.R.id.title);
        // There is no null check here, so getItem has to return an item for every bound position.
        imageView.setImageDrawable(ContextCompat.getDrawable(holder.getContext(), item.icon()));
        textView.setText(item.name(holder.getContext()));
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_brand_list;
    }
}
