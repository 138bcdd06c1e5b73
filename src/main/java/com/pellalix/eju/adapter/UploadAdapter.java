package com.pellalix.eju.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 上传图片的Grid: uploaded picture urls, each with a delete button (R.id.delete), and an add cell
 * (R.id.add) while fewer than maxCount are shown. A null item is an empty slot and shows the add
 * cell too. Both clicks go to the OnItemClickListener.
 */
public class UploadAdapter extends AddAdapter<String> {

    /**
     * Grid columns; 0 keeps the RecyclerView's own layout manager.
     */
    public final int columns;
    /**
     * Whether an add cell shows its slot's label from setItems.
     */
    public final boolean showLabel;
    @DrawableRes
    public final int addIcon;
    /**
     * One label per slot, for the add cells.
     */
    @Nullable
    public List<String> items;

    public UploadAdapter(@IntRange(from = 1) int minCount, @IntRange(from = 1) int maxCount, int columns, boolean showLabel) {
        this(minCount, maxCount, columns, showLabel, R.drawable.ic_upload_add);
    }

    public UploadAdapter(@IntRange(from = 1) int minCount, @IntRange(from = 1) int maxCount, int columns, boolean showLabel,
                         @DrawableRes int addIcon) {
        super(maxCount, minCount);
        this.columns = columns;
        this.showLabel = showLabel;
        this.addIcon = addIcon;
    }

    public void setItems(@Nullable List<String> items) {
        this.items = items;
    }

    public void addAll2(@NonNull List<String> list) {
        addAll(list);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (columns > 0 || recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), columns > 0 ? columns : 4));
        }
    }

    @Override
    public void bindItemView(@NonNull BaseViewHolder holder, int position) {
        ImageView picture = holder.findView(android.R.id.icon);
        GlideEngine.getInstance().load(holder.getContext(), getItem(position), picture);
        holder.findView(R.id.delete).setOnClickListener(holder);
    }

    @Override
    public void bindAddView(@NonNull BaseViewHolder holder, int position) {
        ImageView icon = holder.findView(android.R.id.icon);
        icon.setImageResource(addIcon);
        TextView label = holder.findView(android.R.id.text1);
        if (showLabel && items != null && position < items.size()) {
            label.setVisibility(View.VISIBLE);
            label.setText(items.get(position));
        } else {
            label.setVisibility(View.GONE);
        }
        holder.findView(R.id.add).setOnClickListener(holder);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_upload;
    }

    @Override
    public int getAddLayoutId() {
        return R.layout.item_upload_add;
    }
}
