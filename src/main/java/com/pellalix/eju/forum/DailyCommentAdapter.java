/*
 * Binds each comment into a row of the details list: the avatar loads through Glide with a default
 * head as placeholder, then the user name, the text and a timestamp are set.
 */
package com.pellalix.eju.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.DateUtils;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.CommentEntity2;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class DailyCommentAdapter extends BaseAdapter<CommentEntity2> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.activity_details_item;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        CommentEntity2 entity = getItem(position);
        // INVISIBLE keeps the marker's space, so every row keeps the same indent. Both branches
        // are set because recycled holders may have shown the marker before.
        holder.findView(android.R.id.icon).setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        ImageView image_head = (ImageView) holder.findView(R.id.image_head);
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        TextView tv_content = (TextView) holder.findView(R.id.tv_content);
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        GlideEngine.getInstance().loadImageOrPlaceholder(holder.getContext(), entity.getHead(), image_head, R.drawable.ic_default_head_2);
        tv_name.setText(entity.getUserName());
        tv_content.setText(entity.content);
        // A comment from today shows only the time, for example "09:30". Older comments show the
        // full date with the time. showNews formats the post time the same way.
        if (DateUtils.isSameDay(DateUtils.now(), DateUtils.parse3(entity.time))) {
            tv_time.setText(DateUtils.reformat(entity.time, "HH:mm"));
        } else {
            tv_time.setText(DateUtils.reformat(entity.time, "yyyy年M月d日 HH:mm"));
        }
    }
}
