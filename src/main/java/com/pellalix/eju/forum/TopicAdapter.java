/*
 * Binds forum topic entries into a list, choosing one of four row layouts by how many pictures an
 * entry has, capped at three. getItemViewType computes that count, and onBindViewHolder relies on
 * it to know how many picture slots exist and which array indexes can be read. Clicks on likes,
 * comments, share, delete and the whole row are all given to the view holder as their listener.
 */
package com.pellalix.eju.forum;

import com.pellalix.eju.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.DateUtils;
import app.util.StringUtils;

/**
 * 话题适配器
 */

public class TopicAdapter extends BaseAdapter<NewsEntity> {

    //region 列表项
    @Override
    public int getLayoutId(int viewType) {
        // View type 0 (no pictures) uses the base layout; types 1 to 3 use layouts with that many
        // image slots.
        return viewType == 1 ? R.layout.item_topic_2 : (viewType == 2) ? R.layout.item_topic_3 : (viewType == 3) ? R.layout.item_topic_4 : R.layout.item_topic;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        NewsEntity item = getItem(position);

        ImageView iv_head = (ImageView) holder.findView(R.id.image_head);
        TextView tv_nick = (TextView) holder.findView(R.id.tv_name);
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        TextView tv_title = (TextView) holder.findView(android.R.id.message);
        TextView tv_likes = (TextView) holder.findView(R.id.id_topic_fragment_2);
        TextView tv_comment = (TextView) holder.findView(R.id.id_topic_fragment);
        TextView tv_delete = (TextView) holder.findView(R.id.btn_delete);

        GlideEngine.getInstance().loadImageWithPlaceholder(holder.getContext(), item.head, iv_head, R.mipmap.ic_details_activity_4);
        tv_nick.setText(item.getNick());
        // The timestamp is reformatted to month and day only.
        tv_time.setText(DateUtils.reformat(item.time, "MM-dd"));
        // 标题
        String title = item.getTitle();
        if (!StringUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        // 点赞和评论
        tv_likes.setText(String.valueOf(item.likes));
        tv_comment.setText(String.valueOf(item.comment));
        // 图片
        String[] photos = item.getPictures();
        // The cases fall through on purpose: type 3 loads pictures 2, 1 and 0, type 2 loads 1 and
        // 0, and type 1 loads only 0. Because the type is the picture count capped at 3, every
        // index read here exists in the array.
        switch (holder.getItemViewType()) {
            case 3:
                // 第三张图片
                ImageView iv_picture2 = (ImageView) holder.findView(android.R.id.icon2);
                GlideEngine.getInstance().loadImage(holder.getContext(), photos[2], iv_picture2);
            case 2:
                // 第二张图片
                ImageView iv_picture1 = (ImageView) holder.findView(android.R.id.icon1);
                GlideEngine.getInstance().loadImage(holder.getContext(), photos[1], iv_picture1);
            case 1:
                // 第一张图片
                ImageView iv_picture = (ImageView) holder.findView(android.R.id.icon);
                GlideEngine.getInstance().loadImage(holder.getContext(), photos[0], iv_picture);
            default:
        }

        // 点赞、评论和分享
        tv_likes.setSelected(item.isLiked());
        tv_likes.setOnClickListener(holder);
        tv_comment.setOnClickListener(holder);

        // The delete button only appears, and only gets a click listener, on the current user's
        // own posts.
        if (UserHelper.getInstance().isCurrentUser(item.userId)) {
            tv_delete.setVisibility(View.VISIBLE);
            tv_delete.setOnClickListener(holder);
        } else {
            tv_delete.setVisibility(View.GONE);
        }

        holder.findView(R.id.id_topic_fragment_3).setOnClickListener(holder);

        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemViewType(int position) {
        NewsEntity item = getItem(position);
        // For example, 5 pictures give type 3 and only the first three are shown; an empty array
        // gives type 0.
        return Math.min(item.getPictures().length, 3);
    }
    //endregion
}
