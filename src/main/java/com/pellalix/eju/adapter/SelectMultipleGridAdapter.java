/*
 * Multi-choice grid adapter. Per-position flags are kept in a SparseBooleanArray, and each
 * TextView row is marked selected from them. setItemSelected flips one flag and rebinds that row.
 * Items may be IItem (showing their display name), CharSequence (shown as is), or anything else
 * (shown blank).
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.util.SparseBooleanArray;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.IItem;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class SelectMultipleGridAdapter<T> extends BaseAdapter<T> {

    /**
     * Keys are adapter positions, not items, so the flags stay on the same indexes when the list
     * changes.
     */
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();

    public SelectMultipleGridAdapter(@Nullable List<T> list) {
        super.setData(list);
    }

    public void setItemSelected(int position, boolean selected) {
        // Putting false keeps an entry with a false value rather than removing the key;
        // isItemSelected treats both the same.
        selectedItems.put(position, selected);
        notifyItemChanged(position);
    }

    public boolean isItemSelected(int position) {
        return selectedItems.get(position, false);
    }

    /**
     * Only positions 0 to getItemCount()-1 are counted, so stale flags beyond the list are
     * ignored. For example, 5 items with flags at {1, 3, 7} gives 2.
     */
    public int getSelectedCount() {
        int count = 0;
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            if (isItemSelected(i)) count++;
        }
        return count;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_select_single_grid;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        T data = getItem(position);
        TextView titleView = (TextView)holder.itemView;
        // IItem is checked before CharSequence, so an item that is both shows its IItem name.
        if (data instanceof IItem) {
            titleView.setText(IItem.class.cast(data).name(holder.getContext()));
        } else if (data instanceof CharSequence) {
            titleView.setText(CharSequence.class.cast(data));
        } else {
            titleView.setText(null);
        }
        titleView.setSelected(isItemSelected(position));
        titleView.setOnClickListener(holder);

    }

}
