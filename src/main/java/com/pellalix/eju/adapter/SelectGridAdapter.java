/*
 * Single-choice grid adapter. Each row view is itself a TextView that shows the item's display
 * name. The row whose position equals selectedPosition is marked selected. setSelectedPosition
 * moves the mark and rebinds only the old and new rows. The selection is stored as a position
 * index, not as an item.
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.bean.IItem;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class SelectGridAdapter<T extends IItem> extends BaseAdapter<T> {

    /**
     * RecyclerView.NO_POSITION (-1) means nothing is selected; the `>= 0` checks in
     * setSelectedPosition rely on this value being negative.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public SelectGridAdapter() {
    }

    public SelectGridAdapter(@Nullable List<T> list, int selectedPosition) {
        setData(list);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_select_single_grid;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        T data = getItem(position);
        // The cast only works if the root of item_select_single_grid is a TextView.
        TextView titleView = (TextView) holder.itemView;
        if (data != null) {
            titleView.setText(data.name(holder.getContext()));
        } else {
            titleView.setText(null);
        }
        // The selected state is set on every bind because a recycled view keeps the state of the
        // row it showed before.
        titleView.setSelected(isSelected(position));
        titleView.setOnClickListener(holder);

    }

    public boolean isSelected(int position) {
        return position == selectedPosition;
    }

    /**
     * 设置选中下标
     */
    public void setSelectedPosition(int position) {

        // Reselecting the current position does nothing. Moving from 2 to 5 rebinds rows 2 and 5.
        // Moving from -1 to 3 rebinds only row 3.
        if (position != selectedPosition) {
            int lastSelectedPosition = selectedPosition;

            // 刷新选择状态
            selectedPosition = position;
            if (lastSelectedPosition >= 0)
                notifyItemChanged(lastSelectedPosition);
            if (position >= 0)
                notifyItemChanged(position);

        }

    }

}
