/*
 * Binds topic comments into a single-layout list, showing the commenter's avatar with a
 * placeholder, name, text and a relative post time.
 */
package com.pellalix.eju.forum;

import com.pellalix.eju.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.lib.app.util.DateTimeType;
import com.pellalix.eju.entity.CommentEntity2;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.DateUtils;

/**
 * 话题评论适配器
 *
 */

public class TopicCommentAdapter extends BaseAdapter<CommentEntity2> {

    //region 列表项
    @Override
    public int getLayoutId(int viewType) {
        // Every comment uses the same row layout, so the view type is ignored.
        return R.layout.item_topic_comment;
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        CommentEntity2 item = getItem(position);

        ImageView iv_head = (ImageView) holder.findView(R.id.image_head);
        TextView tv_nick = (TextView) holder.findView(R.id.tv_name);
        TextView tv_content = (TextView) holder.findView(R.id.tv_content);
        TextView tv_time = (TextView) holder.findView(R.id.tv_time_2);

        GlideEngine.getInstance().loadImageWithPlaceholder(holder.getContext(), item.getHead(), iv_head, R.mipmap.ic_details_activity_4);
        tv_nick.setText(item.getUserName());
        tv_content.setText(item.content);
        // The stored time string is first parsed with the full date-time pattern of
        // DateTimeType.ALL, and the resulting time is then shown relative to now rather than as a
        // fixed date.
        tv_time.setText(DateUtils.formatRelativeTime(DateUtils.parse2(item.time, DateTimeType.ALL.getPattern())));
    }
    //endregion
}
