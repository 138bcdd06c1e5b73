/*
 * Shows a fixed set of selectable cells on top of SelectSingleAdapter, whose selected position
 * marks one cell through the view's selected state.
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class BoostStoreAdapter extends SelectSingleAdapter {
    public BoostStoreAdapter(int selectedPosition) {
        super(selectedPosition);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_boost_store;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.itemView.setSelected(isSelected(position));
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        // The count is constant and ignores any data, so the cells carry no content of their own.
        return 10;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The background is set once per holder at creation; later binds change only the selected
        // flag and the click listener.
        holder.itemView.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_boost_store_adapter));
        return holder;
    }
}
