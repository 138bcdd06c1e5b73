/*
 * Binds mall orders to rows. Each holder gets its own nested goods adapter when it is created,
 * kept in tag 0, and each bind refills it with that order's goods. A bind fills the number,
 * status, goods count and total. It shows the express and store-pickup views only when their data
 * exist, and picks the two buttons' texts and visibility from the order status. Every clickable
 * view reports to the holder, which forwards clicks to the shared listener.
 */
package com.pellalix.eju.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.OrderStatus;
import com.pellalix.eju.bean.OrderType;
import com.pellalix.eju.bean.ReceiveMode;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.entity.OrderEntity;
import com.pellalix.eju.widget.HtmlTextView;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.NumberUtils;

/**
 * One mall order per row, its goods in a nested CartAdapter that shares this adapter's listener.
 * The holder reports clicks on express (text2), the two action buttons (texts as on the details
 * screen), dial (button3, the phone in its tag), the store (toggle) and the row itself.
 */
public class OrderListAdapter extends BaseAdapter<OrderEntity> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_order_mall;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The goods list and its adapter are made once per holder, not per bind; tag 0 hands the
        // adapter to onBindViewHolder.
        RecyclerView goodsView = holder.findView(android.R.id.list);
        CartAdapter cartAdapter = new CartAdapter();
        goodsView.setAdapter(cartAdapter);
        holder.setTag(0, cartAdapter);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        OrderEntity order = getItem(position);
        Context context = holder.getContext();
        OrderStatus status = OrderStatus.valueOf(order.status);
        TextView title = holder.findView(android.R.id.title);
        TextView statusView = holder.findView(R.id.tv_status);
        TextView store = holder.findView(android.R.id.toggle);
        HtmlTextView total = holder.findView(android.R.id.text1);
        TextView express = holder.findView(android.R.id.text2);
        View dial = holder.findView(android.R.id.button3);
        Button button1 = holder.findView(android.R.id.button1);
        Button button2 = holder.findView(android.R.id.button2);

        title.setText(order.orderId);
        statusView.setText(status.name(context));

        CartAdapter cartAdapter = (CartAdapter) holder.getTag(0);
        // A recycled holder still has the adapter filled for an earlier order, so the vip flag,
        // listener and data are all reset before notifyDataSetChanged.
        cartAdapter.setVip(order.isVip());
        cartAdapter.setOnItemClickListener(onItemClickListener);
        cartAdapter.setData(order.goods);
        cartAdapter.notifyDataSetChanged();
        // Count is the sum of quantities, not of lines: two entries with counts 2 and 3 show 5
        // goods.
        int count = 0;
        if (order.goods != null) {
            for (CartEntity entity : order.goods) count += entity.count;
        }
        total.setHtml(String.format("共%s件商品 %s", count,
                context.getString(R.string.price_format, NumberUtils.formatDecimal(order.total))));

        // Express rows exist once the order has shipped.
        express.setText(order.express);
        // Null and empty both hide the express row; the text is set first in either case.
        express.setVisibility(order.express != null && !order.express.isEmpty() ? View.VISIBLE : View.GONE);
        // Store pickup shows the store (opens its details) and its phone (dials it).
        if (order.getReceiveMode() == ReceiveMode.STORE && order.address != null) {
            store.setVisibility(View.VISIBLE);
            store.setText(order.address.name);
            dial.setVisibility(View.VISIBLE);
            // The phone number rides in the dial view's tag, where the click handler reads it.
            dial.setTag(order.address.phone);
        } else {
            // Both views are hidden explicitly, because a recycled row may still show a previous
            // store-pickup order.
            store.setVisibility(View.GONE);
            dial.setVisibility(View.GONE);
        }

        // Enabled and visible are reset first because only some cases below change them; without
        // this, a recycled row would keep a disabled or hidden button from a cancelled or refunded
        // order.
        button1.setEnabled(true);
        button2.setEnabled(true);
        button1.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        switch (status) {
            case PAY:
                button1.setText("去支付");
                button2.setText("取消订单");
                break;
            case SHIPMENT:
                button1.setText("提醒发货");
                button2.setText("取消订单");
                break;
            case RECEIVE:
                button1.setText("确认收货");
                button2.setText("取消订单");
                break;
            case EVALUATION:
                button1.setText("待评价");
                button2.setVisibility(View.GONE);
                break;
            case DONE:
                // A finished mall order offers contacting for a return; any other order type
                // offers confirming completion.
                button1.setText(OrderType.valueOf(order.type) == OrderType.MALL ? "联系退货" : "确认完成");
                button2.setVisibility(View.GONE);
                break;
            case CANCEL:
                button1.setVisibility(View.GONE);
                // Cancelled and refunded orders keep button2 only as a disabled label.
                button2.setText("已取消");
                button2.setEnabled(false);
                break;
            case REFUND:
                button1.setVisibility(View.GONE);
                button2.setText("已退款");
                button2.setEnabled(false);
                break;
            default:
                // Any other status shows neither button.
                button1.setVisibility(View.GONE);
                button2.setVisibility(View.GONE);
                break;
        }

        // The holder is the listener for all six views and is set again on every bind.
        express.setOnClickListener(holder);
        store.setOnClickListener(holder);
        dial.setOnClickListener(holder);
        button1.setOnClickListener(holder);
        button2.setOnClickListener(holder);
        holder.itemView.setOnClickListener(holder);
    }
}
