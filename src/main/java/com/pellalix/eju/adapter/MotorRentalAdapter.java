/*
 * Supplies four rental rows from a fixed count, whatever data the adapter holds. Binding attaches
 * the holder as the click listener only when an item exists at that position.
 */
package com.pellalix.eju.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class MotorRentalAdapter extends BaseAdapter<MotorDetails> {
    @Override
    public int getLayoutId(int itemViewType) {
        return R.layout.item_motor_rental;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at four whatever the data holds, so binding can be asked for
        // positions that have no entity.
        return 4;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView iv_store = (ImageView) holder.findView(com.yalantis.ucrop.R.id.image);
        TextView tv_location = (TextView) holder.findView(com.hyphenate.helpdesk.R.id.tv_location);
        TextView tv_storeName = (TextView) holder.findView(R.id.tv_title);
        TextView tv_storeSalesVolume = (TextView) holder.findView(R.id.tv_tips);
        TextView tv_price_label = (TextView) holder.findView(R.id.tv_price_label);
        TextView tv_price = (TextView) holder.findView(R.id.tv_price);
        RatingBar rb_star = (RatingBar) holder.findView(R.id.rb_star);

        MotorDetails entity = getItem(position);
        // The click listener is attached only when an item exists at this position.
        if (entity != null) {
            holder.itemView.setOnClickListener(holder);
        }
    }
}
