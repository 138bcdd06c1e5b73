/*
 * Shows three fixed order entries, for pay, receive and done, each with its name, icon and a badge
 * of pending counts read from CountObservable. Position ties each entry to its count tag, so the
 * data and countTags must keep the same order and length.
 */
package com.pellalix.eju.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.OrderStatus;
import com.pellalix.eju.observer.CountObservable;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

/**
 * 订单类型适配器
 */
public class OrderModuleAdapter extends BaseAdapter<OrderStatus> {

    /**
     * Parallel to the statuses set in the constructor: index 0 is PAY, 1 is RECEIVE and 2 is DONE.
     */
    public final CountObservable.CountTag[] countTags = { CountObservable.CountTag.ORDER_PAY,
            CountObservable.CountTag.ORDER_RECEIVE, CountObservable.CountTag.ORDER_DONE };

    public OrderModuleAdapter() {
        setData(OrderStatus.values(OrderStatus.PAY, OrderStatus.RECEIVE, OrderStatus.DONE));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_order_module;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        OrderStatus moduleType = getItem(position);
        ImageView iconView = (ImageView) holder.findView(android.R.id.icon);
        TextView nameView = (TextView) holder.findView(android.R.id.text1);
        TextView countView = (TextView) holder.findView(R.id.countView);
        nameView.setText(moduleType.name(holder.getContext()));
        iconView.setImageDrawable(ContextCompat.getDrawable(holder.getContext(), moduleType.icon()));
        // Counts are read at bind time, so a badge changes only when its row is bound again.
        int count = CountObservable.getInstance().getCount(countTags[position]);
        if (count > 0) {
            // The text is capped, so 150 shows 99+ while 42 shows 42. A count of zero or less
            // hides the badge, but INVISIBLE keeps its space.
            countView.setText((count > 99) ? "99+" : String.valueOf(count));
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.INVISIBLE);
        }
        // The holder itself is the click listener, so item clicks are handled through
        // BaseViewHolder.
        holder.itemView.setOnClickListener(holder);
    }
}
