/*
 * Single-choice grid of AreaEntity rows. Each TextView row shows the area name and is marked
 * selected when its position matches selectedPosition. setDataWithSelection swaps the list and the
 * selection together, and setSelectedPosition later moves the mark while rebinding only the old
 * and new rows.
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.entity.AreaEntity;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class SelectZoningAdapter extends BaseAdapter<AreaEntity> {

    /**
     * -1 means nothing is selected; the constructor overwrites it straight away with
     * initSelectedPosition.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public SelectZoningAdapter(@Nullable List<AreaEntity> list, int initSelectedPosition) {
        setDataWithSelection(list, initSelectedPosition);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_select_single_grid;
    }

    /**
     * Setting the list and the index in one call avoids a stale index from the previous list. The
     * selection change itself does not trigger a rebind here.
     */
    public void setDataWithSelection(@Nullable List<AreaEntity> list, int initSelectedPosition) {
        super.setData(list);
        this.selectedPosition = initSelectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The cast requires the grid item layout's root to be a TextView.
        TextView view = (TextView) holder.itemView;
        AreaEntity item = getItem(position);
        if (item != null) {
            view.setText(item.getName());
        } else {
            view.setText(null);
        }
        view.setSelected(isSelected(position));
        view.setOnClickListener(holder);
    }

    public boolean isSelected(int position) {
        return position == selectedPosition;
    }

    /**
     * 设置选中下标
     */
    public void setSelectedPosition(int position) {

        // Example: going from 0 to 4 rebinds rows 0 and 4. Passing -1 clears the mark and rebinds
        // only the old row.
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
