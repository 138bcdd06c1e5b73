/*
 * Shows motorbike comments, each with a nested RecyclerView of replies. Every holder creates its
 * own MotorCommentReplyAdapter once, in onCreateViewHolder, and keeps it under holder tag -1.
 * onBindViewHolder then refills that adapter with the comment's reply list instead of creating a
 * new one.
 */
package com.pellalix.eju.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.CommentDetails;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.CollectionUtils;

public class MotorCommentAdapter extends BaseAdapter<CommentDetails> {
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        CommentDetails item = getItem(position);
        if (item != null) {
            ImageView ivFaces = viewHolder.findView(R.id.iv_faces);
            TextView tvContact = viewHolder.findView(R.id.tv_contact);
            ImageView ivSex = viewHolder.findView(R.id.iv_sex);
            ImageView ivOwner = viewHolder.findView(R.id.iv_owner);
            TextView tvContent = viewHolder.findView(R.id.tv_content);
            RecyclerView rvReply = viewHolder.findView(R.id.rv_reply);
            // This is the reply adapter stored under tag -1 when the holder was created.
            MotorCommentReplyAdapter replyAdapter = (MotorCommentReplyAdapter) viewHolder.getTag(-1);
            TextView tvTime = viewHolder.findView(R.id.tv_time);

            GlideEngine.getInstance().circleCrop(viewHolder.getContext(), item.head
                    , ivFaces, R.mipmap.ic_details_activity_4);

            tvContact.setText(item.getUserName());
            // The sex icon's drawable level is set from the item's sex value, so one drawable
            // serves every value.
            ivSex.getDrawable().setLevel(item.getSex().getSex());
            ivOwner.setVisibility(item.owner ? View.VISIBLE : View.GONE);

            tvContent.setText(item.content);

            tvTime.setText(item.getTime());

            // An empty or missing reply list clears the reused reply adapter and hides the list,
            // so a recycled row does not keep the previous comment's replies.
            if (!CollectionUtils.isEmpty(item.list)) {
                rvReply.setVisibility(View.VISIBLE);
                if (replyAdapter != null) {
                    replyAdapter.setData(item.list);
                    replyAdapter.notifyDataSetChanged();
                }
            } else {
                if (replyAdapter != null) {
                    replyAdapter.clear();
                    replyAdapter.notifyDataSetChanged();
                }
                rvReply.setVisibility(View.GONE);
            }
            // Clicks on the reply button and on the content text both go to the holder, which
            // tells them apart by view id.
            viewHolder.findView(R.id.tv_reply).setOnClickListener(viewHolder);
            tvContent.setOnClickListener(viewHolder);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        RecyclerView rvReply = viewHolder.findView(R.id.rv_reply);
        MotorCommentReplyAdapter replyAdapter = new MotorCommentReplyAdapter();
        // This passes the listener's current value, so holders created before the outer listener
        // is set keep whatever the field held then; set the listener before the list is first laid
        // out.
        replyAdapter.setOnItemClickListener(onItemClickListener);
        rvReply.setAdapter(replyAdapter);
        viewHolder.setTag(-1, replyAdapter);
        return viewHolder;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_motor_comment;
    }
}
