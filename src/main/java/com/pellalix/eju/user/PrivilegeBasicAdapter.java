/*
 * Lists the fixed set of basic VIP privileges, each as an icon, a title and a term line, and gives
 * the row's clicks to its view holder.
 */
package com.pellalix.eju.user;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.VIPPrivilege;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.Arrays;

public class PrivilegeBasicAdapter extends BaseAdapter<VIPPrivilege> {

    public PrivilegeBasicAdapter() {
        // The data set is fixed at construction from VIPPrivilege.getBasic().
        setData(Arrays.asList(VIPPrivilege.getBasic()));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.privilege_item;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        VIPPrivilege data = getItem(position);
        ImageView icon = (ImageView) holder.findView(android.R.id.icon);
        TextView title = (TextView) holder.findView(android.R.id.title);
        TextView term = (TextView) holder.findView(android.R.id.text1);
        icon.setImageResource(data.icon());
        title.setText(data.getTitle());
        // INSURANCE shows its term plus an unused note, RENTAL shows a fixed string at half
        // opacity, and the rest show their term. Every branch sets alpha because rows are
        // recycled: a holder that last showed RENTAL would otherwise stay at 0.5.
        if (VIPPrivilege.INSURANCE == data) {
            term.setText(data.getTerm() + "（未使用）");
            holder.itemView.setAlpha(1F);
        } else if (VIPPrivilege.RENTAL == data) {
            term.setText(R.string.privilege_rental);
            holder.itemView.setAlpha(0.5F);
        } else {
            term.setText(data.getTerm());
            holder.itemView.setAlpha(1F);
        }
        // The holder itself is the click listener, so row clicks go through its handling.
        holder.itemView.setOnClickListener(holder);
    }
}
