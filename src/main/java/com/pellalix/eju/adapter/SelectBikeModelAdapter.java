/*
 * Shows bike types in a grid for single selection, each cell with the type's icon and name.
 * Selection tracking and the initial selection come from SelectSingleGridAdapter, which receives
 * spanCount, data and initialPosition unchanged.
 */
package com.pellalix.eju.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.BikeType;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 选择车型适配器
 */
public class SelectBikeModelAdapter extends SelectSingleGridAdapter<BikeType> {

    public SelectBikeModelAdapter(int spanCount, List<BikeType> data, int initialPosition) {
        super(spanCount, data, initialPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        BikeType item = getItem(position);
        ImageView icon = holder.findView(android.R.id.icon);
        TextView name = holder.findView(android.R.id.text1);
        icon.setImageDrawable(ContextCompat.getDrawable(holder.getContext(), item.icon()));
        name.setText(item.name(holder.getContext()));
        //将itemView设置为选中状态
        holder.itemView.setSelected(isSelected(position));
        // Setting the selected state on every bind keeps a recycled cell from showing another
        // cell's highlight; clicks on the whole cell go to the holder.
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.select_bike_model_list_item_view;
    }
}
