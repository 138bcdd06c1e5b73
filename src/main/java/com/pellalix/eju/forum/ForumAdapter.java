/*
 * Binds forum list rows. Each row's view type is its picture count, capped at 3, and it picks one
 * of four layouts. Binding sets the title, a pinned-post tag, and a line with the comment count
 * and nickname. It also loads as many pictures as the view type allows, falling through from the
 * highest slot down.
 */
package com.pellalix.eju.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class ForumAdapter extends BaseAdapter<NewsEntity> {

    @Override
    public int getLayoutId(int viewType) {
        // default shares the case-0 layout, so any unexpected type gets the layout without
        // pictures.
        switch (viewType) {
            default:
            case 0:
                return R.layout.activity_forum_item;
            case 1:
                return R.layout.activity_forum_item1;
            case 2:
                return R.layout.activity_forum_item2;
            case 3:
                return R.layout.activity_forum_item3;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        NewsEntity entity = getItem(position);
        TextView title = (TextView) holder.findView(android.R.id.title);
        TextView tips = (TextView) holder.findView(android.R.id.text1);
        TextView date = (TextView) holder.findView(android.R.id.text2);
        title.setText(entity.getTitle());
        String[] pictures = entity.getPictures();
        // the view type is the number of pictures shown, so each case falls through
        switch (holder.getItemViewType()) {
            // For example, type 3 loads pictures[2], [1] and [0] into icon2, icon1 and icon, while
            // type 0 loads none.
            case 3:
                ImageView icon2 = (ImageView) holder.findView(android.R.id.icon2);
                GlideEngine.getInstance().loadImageDefault(holder.getContext(), pictures[2], icon2);
            case 2:
                ImageView icon1 = (ImageView) holder.findView(android.R.id.icon1);
                GlideEngine.getInstance().loadImageDefault(holder.getContext(), pictures[1], icon1);
            case 1:
                ImageView icon = (ImageView) holder.findView(android.R.id.icon);
                GlideEngine.getInstance().loadImageDefault(holder.getContext(), pictures[0], icon);
                break;
        }
        // text1 shows only on posts marked top.
        tips.setVisibility(entity.top ? View.VISIBLE : View.GONE);
        // For example, 5 comments by a user shows the count, the word for comments, a bar, then
        // the nickname.
        date.setText(String.format("%s评论 ｜ %s", entity.comment, entity.getNick()));
        // The holder itself takes row clicks.
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, five pictures give type 3, so only the first three are shown, and no
        // pictures give type 0.
        return Math.min(getItem(position).getPictures().length, 3);
    }
}
