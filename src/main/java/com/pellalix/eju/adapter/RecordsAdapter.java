/*
 * Binds browse records to rows, each with a cover image loaded through GlideEngine, a title, and a
 * line combining a fixed activity label with the browse time. Every row reports clicks through the
 * holder.
 */
package com.pellalix.eju.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.RecordEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class RecordsAdapter extends BaseAdapter<RecordEntity> {
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        RecordEntity item = getItem(position);
        ImageView cover = holder.findView(android.R.id.icon);
        TextView name = holder.findView(android.R.id.title);
        TextView date = holder.findView(android.R.id.text1);
        GlideEngine.getInstance().displayImage(holder.getContext(), item.getCover(), cover);
        name.setText(item.getTitle());
        // The first segment is a constant label, not a field of the record, so every row shows the
        // same prefix before browseTime.
        date.setText(String.format("%s ｜ %s", "活动", item.browseTime));
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.records_list_item_view;
    }
}
