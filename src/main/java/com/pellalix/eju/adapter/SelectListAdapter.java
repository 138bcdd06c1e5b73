/*
 * Plain list adapter with no selection state. Each row shows the item's name in text1, or empty
 * text when there is no item, and clicks are routed through the holder.
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.IItem;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class SelectListAdapter<T extends IItem> extends BaseAdapter<T> {

    public SelectListAdapter(List<T> list) {
        setData(list);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_select_list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        T d = getItem(position);

        TextView textView = holder.findView(android.R.id.text1);
        if (d != null) {
            textView.setText(d.name(holder.getContext()));
        } else {
            // Clearing the text stops a recycled row from still showing the previous item's name.
            textView.setText(null);
        }

        holder.itemView.setOnClickListener(holder);

    }

}
