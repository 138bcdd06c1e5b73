/*
 * Binds vehicle listings into a list that can start with a header row. When withHeader is set, the
 * item count grows by one, position 0 uses view type 1 with the header layout, and data rows read
 * their item one position earlier. The header row is left unbound, and data rows show the cover,
 * tag, title, raw price, shop name and a loan badge.
 */
package com.pellalix.eju.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.BikeTag;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.StringUtils;

public class MotorNewListAdapter extends BaseAdapter<MotorDetails> {
    /**
     * While this is true, every adapter position is one past its data index. Changing it alters
     * both getItemCount and the position mapping.
     */
    public boolean withHeader = true;

    @Override
    public int getItemCount() {
        // With a header, 10 items give a count of 11. Without one, the count is 10.
        return withHeader ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0, and only while withHeader is true, gets view type 1, which selects the
        // header layout below.
        return withHeader && position == 0 ? 1 : 0;
    }

    @Override
    public int getLayoutId(int itemViewType) {
        return itemViewType == 1 ? R.layout.item_motor_new_list_header : R.layout.item_motor_new_list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Header rows have no entity, so binding stops here.
        if (holder.getItemViewType() == 1) {
            return;
        }
        MotorDetails entity = getItemAtPosition(position);
        if (entity != null) {
            ImageView iv_motor = (ImageView) holder.findView(android.R.id.icon);
            TextView tv_tag = (TextView) holder.findView(R.id.tv_tag);
            TextView tv_title = (TextView) holder.findView(android.R.id.title);
            TextView tv_loan = (TextView) holder.findView(R.id.tv_loan);
            TextView tv_subtitle = (TextView) holder.findView(R.id.tv_subtitle);
            TextView tv_original_price = (TextView) holder.findView(R.id.tv_original_price);
            TextView tv_price = (TextView) holder.findView(R.id.tv_price);
            TextView tv_shopName = (TextView) holder.findView(R.id.tv_shopName);
            TextView tv_count = (TextView) holder.findView(R.id.tv_count);

            if (StringUtils.isEmpty(entity.cover) || StringUtils.isInvalid(entity.cover)) {
                Glide.with(holder.getContext()).clear(iv_motor);
                iv_motor.setImageDrawable(null);
            } else {
                String url = "https://files.example" + entity.cover;
                Glide.with(holder.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_motor);
            }

            BikeTag tag = BikeTag.valueOf(entity.tag);
            if (tag != null) {
                tv_tag.setVisibility(View.VISIBLE);
            } else {
                tv_tag.setVisibility(View.GONE);
            }
            tv_title.setText(entity.getName());
            // The price is shown as the raw Double.toString value without the price template, so
            // 2500 appears as "2500.0".
            tv_price.setText(Double.toString(entity.price));
            // The shop name is read for every row, with no isShop check like the other adapters
            // make.
            tv_shopName.setText(entity.getShopInfo().name);
            if (entity.instalment()) {
                tv_loan.setVisibility(View.VISIBLE);
            } else {
                tv_loan.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(holder);
        }
    }

    /**
     * Returns the item for an adapter position, skipping the header row when one is shown.
     */
    @Nullable
    public MotorDetails getItemAtPosition(int position) {
        // With a header, position 1 maps to item 0. Without one, positions map directly.
        return super.getItem(withHeader ? position - 1 : position);
    }
}
