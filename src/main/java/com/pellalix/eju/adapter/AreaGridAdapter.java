/*
 * Lays out one area and its children in a grid: position 0 shows selectedEntity's name, positions
 * 1 to 3 are invisible spacers, and each position from 4 on shows data item position - 4. With two
 * data items there are six cells, and the last two show items 0 and 1. A missing entity shows an
 * empty name.
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.entity.AreaEntity;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.Optional;

public class AreaGridAdapter extends BaseAdapter<AreaEntity> {

    @Nullable
    public AreaEntity selectedEntity;

    public void setSelectedEntity(@Nullable AreaEntity entity) {
        selectedEntity = entity;
    }

    @Nullable
    public AreaEntity getSelectedEntity() {
        return selectedEntity;
    }

    @Override
    public int getItemCount() {
        // The four leading cells are the selected-entity cell and three spacers.
        return super.getItemCount() + 4;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        if (holder.getItemViewType() == 1) {
            String text = Optional.ofNullable(selectedEntity)
                    .map(AreaEntity::getName).orElse("");
            textView.setText(text);
        } else if (holder.getItemViewType() == 0) {
            String text = Optional.ofNullable(getItem(position - 4))
                    .map(AreaEntity::getName).orElse("");
            textView.setText(text);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Visibility and click handling are fixed at creation; RecyclerView reuses holders only
        // within a view type, so spacers stay hidden and unclickable while the other cells keep
        // the holder as their click listener.
        if (viewType == 2) {
            viewHolder.itemView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(viewHolder);
        }
        return viewHolder;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_select_single_grid;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else if (position <= 3) {
            return 2;
        }
        return 0;
    }
}
