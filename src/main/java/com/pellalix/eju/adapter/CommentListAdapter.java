/*
 * Shows one comment thread. Row 0 is the comment itself, held in detail, and each later row is a
 * reply from its list, shifted down by one. setDetail keeps the header and the reply data in step.
 * The header uses view type 1 and the comment_detail layout; replies use type 0 and comment_item.
 * Reply rows also wire their delete button to the view holder.
 */
package com.pellalix.eju.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.CommentDetails;
import com.pellalix.eju.entity.CommentEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class CommentListAdapter extends BaseAdapter<CommentEntity> {
    @Nullable
    public CommentDetails detail = null;

    /**
     * A null detail clears the replies as well, so getItemCount returns 0 and no header remains.
     */
    public void setDetail(@Nullable CommentDetails detail) {
        this.detail = detail;
        if (detail != null) {
            setData(detail.list);
        } else {
            clear();
        }
    }

    // The first row is the comment itself, followed by its replies
    @Nullable
    public CommentEntity getEntity(int position) {
        // With three replies, position 0 returns the comment and position 2 returns reply index 1.
        return position == 0 ? detail : super.getItem(position - 1);
    }

    @Override
    public int getItemCount() {
        // Adds one for the header row. Without a detail no row is shown, even if reply data is
        // present.
        return detail != null ? super.getItemCount() + 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        CommentEntity item = getEntity(position);
        if (item == null) {
            return;
        }
        ImageView avatar = holder.findView(R.id.iv_avatar);
        TextView name = holder.findView(R.id.tv_name);
        ImageView sex = holder.findView(R.id.iv_sex);
        ImageView host = holder.findView(R.id.host);
        TextView message = holder.findView(R.id.tv_content);
        GlideEngine.getInstance().loadAvatar(
                holder.getContext(),
                item.head,
                avatar,
                R.drawable.make_money
        );
        name.setText(item.getUserName());
        // The level of the sex icon's drawable is set from the entity's sex value, so the icon can
        // differ per user.
        sex.getDrawable().setLevel(item.getSex().getSex());
        host.setVisibility(item.owner ? View.VISIBLE : View.GONE);
        message.setText(item.content);
        // Only reply rows get a time and a delete button bound; the header row's layout is used
        // without them.
        if (position != 0) {
            TextView time = holder.findView(R.id.tv_time);
            time.setText(item.getTime());
            View delete = holder.findView(R.id.delete);
            delete.setOnClickListener(holder);
        }
        message.setOnClickListener(holder);
    }

    @Override
    public int getLayoutId(int viewType) {
        return 1 == viewType ? R.layout.comment_detail : R.layout.comment_item;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 0;
    }
}
