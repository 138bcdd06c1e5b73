/*
 * Lists the fixed set of selective VIP privileges with icon, title and term, adds the same unused
 * note after every term, and hands row clicks to the holder.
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

public class PrivilegeSelectiveAdapter extends BaseAdapter<VIPPrivilege> {

    public PrivilegeSelectiveAdapter() {
        // The data set is fixed at construction from VIPPrivilege.getSelective().
        setData(Arrays.asList(VIPPrivilege.getSelective()));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.privilege_item_selective;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        VIPPrivilege data = getItem(position);
        ImageView icon = (ImageView) holder.findView(android.R.id.icon);
        TextView title = (TextView) holder.findView(android.R.id.title);
        TextView term = (TextView) holder.findView(android.R.id.text1);
        icon.setImageResource(data.icon());
        title.setText(data.getTitle());
        // Unlike the basic list, no row is dimmed here, so alpha is never changed.
        term.setText(data.getTerm() + "（未使用）");
        holder.itemView.setOnClickListener(holder);
    }
}
