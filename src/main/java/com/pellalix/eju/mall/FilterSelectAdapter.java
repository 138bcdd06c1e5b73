/*
 * Lists selectable filter chips for any IItem inside a FilterAdapter group row, marking the
 * checked ones as selected. Checks are kept by position in a SparseBooleanArray that the owner can
 * swap in, so the owner keeps the state between binds.
 */
package com.pellalix.eju.mall;

import android.util.SparseBooleanArray;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hyphenate.easeui.R;
import com.pellalix.eju.bean.IItem;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class FilterSelectAdapter<T extends IItem> extends BaseAdapter<T> {
    @NonNull
    public SparseBooleanArray selectedItems = new SparseBooleanArray();

    public void setSelectedItems(@NonNull SparseBooleanArray selectedItems) {
        // The given array is kept by reference, so setItemSelected writes straight into the
        // owner's childSelections entry.
        this.selectedItems = selectedItems;
        notifyDataSetChanged();
    }

    public boolean isItemSelected(int position) {
        // Positions never set count as unchecked.
        return selectedItems.get(position, false);
    }

    public void setItemSelected(int position, boolean checked) {
        selectedItems.put(position, checked);
        notifyItemChanged(position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.rv_filter_select;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        T t = getItem(position);
        TextView textView = (TextView) holder.itemView;
        // The chip's text comes from the item's name for the current context.
        textView.setText(t.name(holder.getContext()));
        // The selected state carries the checked look, and the holder receives the chip's clicks.
        textView.setSelected(isItemSelected(position));
        textView.setOnClickListener(holder);
    }
}
