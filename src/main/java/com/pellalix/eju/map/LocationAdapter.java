/*
 * Lists addresses with their name, their distance from the current device location and their
 * street address, and marks at most one row as selected. The selection is a position index, with
 * -1 meaning none. setSelectedPosition refreshes only the rows whose marker changes.
 */
package com.pellalix.eju.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.Address;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.DecimalUtils;
import app.location.LocationService;

public class LocationAdapter<T extends Address> extends BaseAdapter<T> {
    public int selectedPosition = -1;

    public LocationAdapter(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_location;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Address item = getItem(position);

        TextView textView1 = (TextView) holder.findView(android.R.id.text1);
        TextView textView2 = (TextView) holder.findView(android.R.id.text2);
        textView1.setText(item.name());
        long distance = LocationService.getInstance().distanceTo(item.location());
        // From 1000 upward the distance is shown in km, divided by 1000 with 2 as the scale
        // argument; 1500 takes this branch, while 999 prints as "999m" followed by the address.
        if (distance >= 1000) {
            textView2.setText(
                    String.format("%skm   %s", DecimalUtils.divide3(distance, 1000d, 2), item.address()));
        } else {
            textView2.setText(String.format("%sm   %s", distance, item.address()));
        }

        // INVISIBLE keeps the icon's space, so rows have the same layout whether they are selected
        // or not.
        holder.findView(android.R.id.selectedIcon).setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(holder);
    }

    public boolean isSelected(int position) {
        return position == selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Only a real change redraws rows, the old row to drop its marker and the new row to show
        // it; negative values skip their refresh, so passing -1 clears the selection.
        if (position != selectedPosition) {
            int p = selectedPosition;
            selectedPosition = position;
            if (p >= 0) {
                notifyItemChanged(p);
            }
            if (position >= 0) {
                notifyItemChanged(position);
            }
        }
    }

    @Nullable
    public T getSelectedItem() {
        return getItem(selectedPosition);
    }
}
