/*
 * Shows a fixed three rows of prize_list_item_view, regardless of the bound data list.
 */
package com.pellalix.eju.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class PrizeAdapter extends BaseAdapter<String> {
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Binding looks up the icon and text views but sets neither; it only makes the whole row
        // report clicks through the holder.
        ImageView icon = holder.findView(android.R.id.icon);
        TextView prize = holder.findView(android.R.id.text1);
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.prize_list_item_view;
    }
}
