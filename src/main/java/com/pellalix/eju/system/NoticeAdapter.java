/*
 * Binds each NoticeEntity to the shared two-text-view row layout, putting time, title and content
 * into the views with the platform ids text1, title and message. The layout must contain all three
 * ids, since each found view is used without a null check.
 */
package com.pellalix.eju.system;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.NoticeEntity;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class NoticeAdapter extends BaseAdapter<NoticeEntity> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.common_2_textviews;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The position is passed straight to getItem, so it must lie within the adapter's items.
        NoticeEntity notice = getItem(position);

        TextView text_time = (TextView) holder.findView(android.R.id.text1);
        TextView text_title = (TextView) holder.findView(android.R.id.title);
        TextView text_content = (TextView) holder.findView(android.R.id.message);


        text_time.setText(notice.time);
        text_title.setText(notice.title);
        text_content.setText(notice.content);
    }
}
