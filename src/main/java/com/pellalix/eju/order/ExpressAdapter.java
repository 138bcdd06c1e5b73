/*
 * Adapter for express entries that shows each entry's address and arrival time, with a separate
 * layout for the first entry.
 */
package com.pellalix.eju.order;

import com.pellalix.eju.R;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.entity.ExpressEntity;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class ExpressAdapter extends BaseAdapter<ExpressEntity> {
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ExpressEntity item = getItem(position);
        // Both layouts are bound the same way, so each must contain text1 and text2 views.
        TextView tv_address = (TextView) holder.findView(android.R.id.text1);
        TextView tv_date = (TextView) holder.findView(android.R.id.text2);
        tv_address.setText(item.address);
        tv_date.setText(item.arrivalTime);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Only position 0 gets view type 1, which selects item_express_2; with three entries,
        // position 0 uses item_express_2 and positions 1 and 2 use item_express.
        return viewType == 1 ? R.layout.item_express_2 : R.layout.item_express;
    }

    // The first item gets its own view type.
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 0;
    }
}
