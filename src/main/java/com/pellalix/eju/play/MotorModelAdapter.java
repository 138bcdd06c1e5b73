/*
 * Shows the BikeType choices as square grid cells, each with the type's icon and its localized
 * name. The selection state kept by the SelectMultipleGridAdapter parent is mirrored onto each
 * cell's selected flag.
 */
package com.pellalix.eju.play;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pellalix.eju.R;
import com.pellalix.eju.adapter.SelectMultipleGridAdapter;
import com.pellalix.eju.bean.BikeType;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class MotorModelAdapter extends SelectMultipleGridAdapter<BikeType> {

    public MotorModelAdapter(@Nullable List<BikeType> data) {
        super(data);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.grid_item_square;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        BikeType entity = getItem(position);
        ImageView icon = (ImageView) holder.findView(android.R.id.icon);
        TextView name = (TextView) holder.findView(android.R.id.text1);
        icon.setImageDrawable(ContextCompat.getDrawable(holder.getContext(), entity.icon()));
        name.setText(entity.name(holder.getContext()));
        // The selected flag lets the cell's drawables reflect the selection held by the parent
        // adapter.
        holder.itemView.setSelected(isItemSelected(position));
        // The holder itself handles the tap, so the click carries the holder's adapter position.
        holder.itemView.setOnClickListener(holder);
    }
}
