/*
 * Single-choice list adapter that other grid and group variants extend. Each row shows an IItem's
 * display name, a CharSequence as is, or nothing. The selected state is set on the whole row view.
 * setSelectedPosition moves the single selection, rebinds only the changed rows, and returns the
 * item now selected.
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.IItem;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class SelectSingleAdapter<T> extends BaseAdapter<T> {

    /**
     * There is no default; the starting value comes from the constructor, and a negative value
     * means no row is selected.
     */
    public int selectedPosition;

    public SelectSingleAdapter(int initSelectedPosition) {
        this.selectedPosition = initSelectedPosition;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_select_single;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        T item = getItem(position);
        TextView view = holder.findView(android.R.id.text1);
        if (item instanceof IItem) {
            view.setText(IItem.class.cast(item).name(holder.getContext()));
        } else if (item instanceof CharSequence) {
            view.setText(CharSequence.class.cast(item));
        } else {
            view.setText(null);
        }
        // The selected flag goes on itemView, not the TextView, so the row's background or state
        // drawables can react to it.
        holder.itemView.setSelected(isSelected(position));
        holder.itemView.setOnClickListener(holder);
    }

    public boolean isSelected(int position) {
        return position == selectedPosition;
    }

    /**
     * 设置选中下标，返回
     */
    @Nullable
    public T setSelectedPosition(int position) {
        // Only a real change rebinds rows. Either way the currently selected item is returned; for
        // example, a call with the position already selected simply returns that item again.
        if (position != selectedPosition) {
            int lastSelectedPosition = selectedPosition;
            // 刷新选择状态
            selectedPosition = position;
            if (lastSelectedPosition >= 0)
                notifyItemChanged(lastSelectedPosition);
            if (position >= 0)
                notifyItemChanged(position);
        }
        // 返回选中的数据
        return getSelectedItem();
    }

    @Nullable
    public T getSelectedItem() {
        // This looks up the stored position through BaseAdapter.getItem. The result is marked
        // Nullable to cover a negative or out-of-range position.
        return getItem(selectedPosition);
    }

}
