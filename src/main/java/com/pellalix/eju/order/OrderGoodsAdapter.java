/*
 * Adapter that shows each cart entry of an order as a row with its cover image, title and count
 * label, and makes every row clickable through its view holder.
 */
package com.pellalix.eju.order;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class OrderGoodsAdapter extends BaseAdapter<CartEntity> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_order_goods;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        CartEntity entity = getItem(position);

        TextView tv_name = (TextView) holder.findView(android.R.id.text1);
        ImageView img_cover = (ImageView) holder.findView(android.R.id.icon);
        TextView tv_title = (TextView) holder.findView(android.R.id.title);
        TextView tv_label = (TextView) holder.findView(android.R.id.text2);
        TextView tv_count = (TextView) holder.findView(R.id.tv_express);

        Context context = holder.getContext();
        // The cover is loaded through the shared GlideEngine instance, using the holder's context.
        GlideEngine.getInstance().loadImage(context, entity.cover, img_cover);
        tv_title.setText(entity.title);
        // The entry's count is formatted into the tv_label_text string resource, and the result is
        // shown in the text2 view.
        tv_label.setText(context.getString(R.string.tv_label_text, entity.count));

        // The holder itself is the click listener, so row taps go through BaseViewHolder's click
        // handling.
        holder.itemView.setOnClickListener(holder);
    }
}
