/*
 * Binds comment summaries to conversation-style rows showing avatar, user name, message and time,
 * with a fallback avatar drawable, and hands row taps to the view holder.
 */
package com.pellalix.eju.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.CommentDetails;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class CommentAdapter extends BaseAdapter<CommentDetails> {

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        CommentDetails item = getItem(position);
        // A null item returns early, so the recycled row keeps showing whatever it was last bound
        // to.
        if (item == null) {
            return;
        }
        ImageView avatar = holder.findView(R.id.iv_avatar);
        TextView badge = holder.findView(R.id.tv_badge_message_count);
        TextView name = holder.findView(R.id.tv_name);
        TextView content = holder.findView(R.id.tv_message);
        TextView time = holder.findView(R.id.tv_time);
        GlideEngine.getInstance().loadAvatar(
                holder.getContext(),
                item.head,
                avatar,
                R.drawable.make_money
        );
        name.setText(item.getUserName());
        String msg = item.content;
        // The "\\s*" alternative matches any run of whitespace, so every space, tab and line break
        // is removed: "a b\nc" shows as "abc". A null message is passed on as null.
        content.setText(msg != null ? msg.replaceAll("\\s*|\t|\r|\n", "") : null);
        time.setText(item.getTime());
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.conversation_item;
    }
}
