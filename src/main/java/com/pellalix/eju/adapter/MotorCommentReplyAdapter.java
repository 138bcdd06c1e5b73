/*
 * Renders each reply as one styled line in a single TextView: user name, an optional owner badge,
 * a reply word, the target user's name, a colon and the content. The text is built in one
 * SpannableStringBuilder. Before each segment is appended, the builder's current length is saved
 * as that segment's start offset, so every colour span covers exactly one segment. Taps are passed
 * to the holder, which acts as the click listener.
 */
package com.pellalix.eju.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.CommentEntity;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.span.LazyDrawableSpan;
import app.util.StringUtils;

public class MotorCommentReplyAdapter extends BaseAdapter<CommentEntity> {
    @Override
    public int getLayoutId(int itemViewType) {
        return R.layout.item_motor_comment_reply;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        CommentEntity entity = getItem(position);
        if (entity != null) {
            Context context = holder.getContext();
            TextView textView = (TextView) holder.itemView;

            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(StringUtils.defaultIfEmpty(entity.getUserName(), ""));
            // The end of the user name is also where the badge or reply word begins. If the name
            // is empty, this is 0 and the blue span has zero length.
            int start_owner = spannable.length();
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.hyphenate.easeui.R.color.colorBlue3)), 0, start_owner, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // the reply text starts after the owner badge, if one was added
            int start_reply = start_owner;
            if (entity.owner) {
                spannable.append(context.getString(R.string.bk_owner));
                // API 29 and later can centre an ImageSpan natively. Older versions fall back to
                // LazyDrawableSpan. Either span draws the badge image over the owner string it
                // covers.
                ImageSpan imageSpan = Build.VERSION.SDK_INT >= 29 ? new ImageSpan(context, R.mipmap.bk_tag_owner, DynamicDrawableSpan.ALIGN_CENTER) : new LazyDrawableSpan(context, R.mipmap.bk_tag_owner);
                // This must be read after the badge text is appended. The reply colour then starts
                // past the badge and does not tint it.
                start_reply = spannable.length();
                spannable.setSpan(imageSpan, start_owner, start_reply, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            spannable.append(context.getString(R.string.bk_reply));
            int start_toUser = spannable.length();
            // The reply word is coloured from start_reply, not start_owner. If there is no badge,
            // the two offsets are equal.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.hyphenate.easeui.R.color.colorDark)), start_reply, start_toUser, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.append(StringUtils.defaultIfEmpty(entity.getToUserName(), ""));
            int start_content = spannable.length();
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.hyphenate.easeui.R.color.colorBlue3)), start_toUser, start_content, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The colon and the content share the dark span below, which runs from start_content
            // to the end of the text.
            spannable.append(context.getString(R.string.symbol_colon)).append(entity.content);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.hyphenate.easeui.R.color.colorDark)), start_content, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);

            holder.itemView.setOnClickListener(holder);
        }
    }
}
