/*
 * Binds each cart item of an order into one row: cover image, title, an attributes line that is
 * hidden when empty, price and points chosen by the vip flag, and quantity. The vip flag has to be
 * set before rows are bound, because changing it does not rebind rows already shown.
 */
package com.pellalix.eju.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.HtmlTextView;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.NumberUtils;
import app.util.StringUtils;

public class CartAdapter extends BaseAdapter<CartEntity> {

    /**
     * Passed to getPrice and getPoints for every row to pick the price and points tier. The caller
     * must notify the adapter after changing it.
     */
    public boolean vip = false;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        CartEntity item = getItem(position);
        ImageView iconView = (ImageView) holder.findView(android.R.id.icon);
        TextView titleView = (TextView) holder.findView(android.R.id.title);
        TextView messageView = (TextView) holder.findView(android.R.id.message);
        HtmlTextView priceView = (HtmlTextView) holder.findView(android.R.id.text1);
        TextView pointsView = (TextView) holder.findView(android.R.id.text2);
        TextView counterView = (TextView) holder.findView(R.id.tv_counter);
        Context context = holder.getContext();

        GlideEngine.getInstance().load(context, item.cover, iconView);
        titleView.setText(item.title);
        // Rows are recycled, so the text is cleared as well as hidden, and a row reused from an
        // item with attributes shows nothing stale.
        if (!StringUtils.isEmpty(item.stockAttributes)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(item.stockAttributes);
        } else {
            messageView.setText(null);
            messageView.setVisibility(View.GONE);
        }
        priceView.setHtml(context.getString(R.string.price_format, NumberUtils.formatDecimal(item.getPrice(vip))));
        pointsView.setText(String.valueOf(item.getPoints(vip)));
        // A count of 3 shows as "x3".
        counterView.setText(String.format("x%s", item.count));
        // The holder itself is the row's click listener.
        holder.itemView.setOnClickListener(holder);
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_details_cart;
    }
}
