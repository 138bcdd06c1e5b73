/*
 * Shows fee rows. Each row has its title, the price passed through NumberUtils.formatDecimal into
 * the price pattern as HTML, the fee computed from that price by MyApp.calculateFee, and two
 * insurance views shown only when the item has insurance.
 */
package com.pellalix.eju.play;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.MyApp;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.FeeBean;
import com.pellalix.eju.widget.HtmlTextView;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.NumberUtils;

public class FeeListAdapter extends BaseAdapter<FeeBean> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_fee;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        FeeBean item = getItem(position);
        TextView tv_title = holder.findView(R.id.tv_title);
        HtmlTextView tv_price = holder.findView(R.id.tv_price);
        TextView tv_eju_fee = holder.findView(R.id.tv_eju_fee);
        tv_title.setText(item.title);
        tv_price.setHtml(holder.getContext().getString(R.string.text_pattern_price,
                NumberUtils.formatDecimal(item.price)));
        tv_eju_fee.setText(String.valueOf(MyApp.calculateFee(item.price)));

        // Both branches set visibility because rows are recycled. INVISIBLE, unlike GONE, keeps
        // the views' space, so rows with and without insurance keep the same layout.
        if (item.haveInsurance) {
            holder.findView(R.id.tv_less).setVisibility(View.VISIBLE);
            holder.findView(R.id.ll_insured).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.tv_less).setVisibility(View.INVISIBLE);
            holder.findView(R.id.ll_insured).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows this one fee as the only row.
     */
    public void setFee(@NonNull FeeBean fee) {
        setSingleItem(fee);
    }
}
