package com.pellalix.eju.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.R;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Picture grid of uploaded file URLs with a trailing add cell while fewer than maxCount are
 * there. The add cell has id R.id.add, a picture's delete button R.id.delete.
 */
public class UploadAdapter extends AddAdapter<String> {
    public final int columns;
    /** Whether the add cell shows the label of its slot (setItems) under the icon. */
    public final boolean labeled;
    @DrawableRes
    public final int addIcon;
    @Nullable
    public List<String> items;

    public UploadAdapter(int minCount, int maxCount, int columns, boolean labeled) {
        this(minCount, maxCount, columns, labeled, 0);
    }

    public UploadAdapter(int minCount, int maxCount, int columns, boolean labeled, @DrawableRes int addIcon) {
        super(maxCount, minCount);
        this.columns = columns;
        this.labeled = labeled;
        this.addIcon = addIcon;
    }

    /**
     * Labels of the add cell, one per slot.
     */
    public void setItems(@Nullable List<String> items) {
        this.items = items;
    }

    public void addAll2(@NonNull List<String> list) {
        addAll(list);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_upload;
    }

    @Override
    public int getAddLayoutId() {
        return R.layout.item_upload_add;
    }

    @Override
    public void bindItemView(@NonNull BaseViewHolder holder, int position) {
        ImageView image = holder.findView(android.R.id.icon);
        GlideEngine.getInstance().loadImage(holder.getContext(), getItem(position), image);
        holder.findView(R.id.delete).setOnClickListener(holder);
    }

    @Override
    public void bindAddView(@NonNull BaseViewHolder holder, int position) {
        ImageView icon = holder.findView(android.R.id.icon);
        if (addIcon != 0) icon.setImageResource(addIcon);
        TextView label = holder.findView(android.R.id.text1);
        label.setText(labeled && items != null && position < items.size() ? items.get(position) : null);
        holder.findView(R.id.add).setOnClickListener(holder);
    }
}
