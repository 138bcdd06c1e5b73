/*
 * RecyclerView adapter for wallet records. It has one header row at position 0 and the records
 * after it, so adapter position p shows record p - 1. View type 1 is the header and type 0 a
 * record, and each maps to its own layout. Record rows are tinted red for cash-outs and show time,
 * signed amount, balance and type name.
 */
package com.pellalix.eju.user;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.lib.app.util.DateTimeType;
import com.hyphenate.easeui.R;
import com.pellalix.eju.bean.RecordType;
import com.pellalix.eju.entity.WalletRecord;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.DateUtils;
import app.util.NumberUtils;

public class WalletRecordAdapter extends BaseAdapter<WalletRecord> {
    @Override
    public int getItemCount() {
        // Adds one row for the header; with 10 records the list has 11 rows.
        return super.getItemCount() + 1;
    }

    // 第0项是表头，记录从第1项开始
    @Nullable
    public WalletRecord getRecordItem(int position) {
        // Example: position 1 maps to record 0. Position 0 would ask the base adapter for index
        // -1, so only record positions should be passed.
        return super.getItem(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 1) {
            return com.pellalix.eju.R.layout.item_wallet_record;
        } else {
            return com.pellalix.eju.R.layout.item_wallet_record_2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The header row has nothing to bind.
        if (holder.getItemViewType() == 0) {
            WalletRecord record = getRecordItem(position);
            // type is also read below for its name, so each record needs a non-null type.
            RecordType type = record.getType();
            // 提现记录用红色文字
            int textColor = ContextCompat.getColor(holder.getContext(), type == RecordType.CASH_OUT
                    ? R.color.colorRed : R.color.textColor);
            // The record layout reuses android.R ids for its four text views.
            TextView tv_wallet_time = (TextView) holder.findView(android.R.id.title);
            TextView tv_wallet_money = (TextView) holder.findView(android.R.id.text1);
            TextView tv_wallet_type = (TextView) holder.findView(android.R.id.message);
            TextView tv_wallet_balance = (TextView) holder.findView(android.R.id.text2);
            tv_wallet_time.setTextColor(textColor);
            tv_wallet_money.setTextColor(textColor);
            tv_wallet_type.setTextColor(textColor);
            tv_wallet_balance.setTextColor(textColor);
            // 时间
            tv_wallet_time.setText(DateUtils.reformat(record.time, DateTimeType.YEAR_MONTH_DAY.getPattern()));

            // 金额
            double amount = record.amount;
            // A positive amount gets an explicit plus sign, so 12.5 shows as "+" before the
            // formatted 12.5. A negative amount is shown as formatDecimal renders it. Exactly zero
            // shows the number_0 string.
            if (amount > 0) {
                tv_wallet_money.setText(String.format("+%s", NumberUtils.formatDecimal(amount)));
            } else {
                if (amount < 0) {
                    tv_wallet_money.setText(String.format("%s", NumberUtils.formatDecimal(amount)));
                } else {
                    tv_wallet_money.setText(com.pellalix.eju.R.string.number_0);
                }
            }

            // 余额
            tv_wallet_balance.setText(NumberUtils.formatDecimal(record.surplus));
            // 类型
            tv_wallet_type.setText(type.name);
        }
    }
}
