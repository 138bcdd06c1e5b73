package com.pellalix.eju.adapter;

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
        return 2131558943;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Selection state drives the background's look; nothing in this method reads item data.
        holder.itemView.setSelected(isSelected(position));
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        // Always shows 10 rows, whatever data has been set.
        return 10;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The background is set once per holder, when it is created, rather than on each bind.
        holder.itemView.setBackground(ContextCompat.getDrawable(holder.getContext(), 2131233578));
        return holder;
    }
}
