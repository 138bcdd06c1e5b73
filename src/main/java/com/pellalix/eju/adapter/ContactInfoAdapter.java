/*
 * Binds each contact's name and phone number to a row and hands taps on the row to the view
 * holder.
 */
package com.pellalix.eju.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.ContactInfo;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class ContactInfoAdapter extends BaseAdapter<ContactInfo> {
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ContactInfo item = getItem(position);
        // A null item returns early, so the recycled row keeps its earlier text.
        if (item == null) {
            return;
        }
        TextView name = holder.findView(R.id.tv_name);
        TextView phone = holder.findView(R.id.tv_phone);
        name.setText(item.name);
        phone.setText(item.phone);
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.contact_item;
    }
}
