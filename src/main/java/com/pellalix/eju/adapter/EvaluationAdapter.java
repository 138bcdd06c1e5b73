/*
 * Shows a single evaluation, the first of the list given to setEvaluations, with avatar, nick,
 * brand, date, rating, text, up to three photos and an optional reply. The photo count from
 * splitPhotos sets the view type, which picks one of four layouts and decides how many image views
 * get filled. The reply starts collapsed to one line. Tapping the expand view records the row's
 * position in expandedPositions and redraws the row. Both setEvaluations and clear reset that
 * record, so a new item does not start expanded.
 */
package com.pellalix.eju.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.lib.app.util.DateTimeType;
import com.pellalix.eju.R;
import com.pellalix.eju.entity.EvaluationEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.CollectionUtils;
import app.util.DateUtils;
import app.util.StringUtils;

import java.util.List;

public class EvaluationAdapter extends BaseAdapter<EvaluationEntity> {
    @NonNull
    public final SparseBooleanArray expandedPositions = new SparseBooleanArray();
    @NonNull
    public final View.OnClickListener replyClickListener = v -> {
        Object tag = v.getTag();
        if (tag instanceof BaseViewHolder) {
            expand(((BaseViewHolder) tag).getAdapterPosition());
        }
    };

    @NonNull
    public final String[] splitPhotos(@Nullable EvaluationEntity item) {
        if (item != null && !StringUtils.isEmpty(item.photo) && !StringUtils.isBlank(item.photo)) {
            String photo = item.photo;
            if (photo.contains(",")) {
                return photo.split(",");
            } else {
                return new String[]{photo};
            }
        }
        return new String[0];
    }

    public void setEvaluations(@Nullable List<EvaluationEntity> data) {
        if (!CollectionUtils.isEmpty(data)) {
            // Only the first evaluation is kept; a null or empty list clears the adapter.
            super.setSingleItem(data.get(0));
        } else {
            super.clear();
        }
        expandedPositions.clear();
    }

    @Override
    public void clear() {
        super.clear();
        expandedPositions.clear();
    }

    // The view type is the number of photos shown, at most three
    @Override
    public int getItemViewType(int position) {
        // For example, five URLs give type 3, and only the first three are loaded.
        return Math.min(splitPhotos(getItem(position)).length, 3);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        EvaluationEntity item = getItem(position);
        ImageView avatar = holder.findView(R.id.iv_avatar);
        TextView name = holder.findView(R.id.tv_name);
        TextView brand = holder.findView(R.id.tv_brand);
        TextView time = holder.findView(R.id.tv_time);
        RatingBar ratingBar = holder.findView(R.id.rating);
        TextView score = holder.findView(R.id.score);
        TextView content = holder.findView(android.R.id.message);

        ViewGroup replyGroup = holder.findView(R.id.reply_group);
        TextView reply = holder.findView(R.id.reply);
        TextView expand = holder.findView(R.id.expand);
        GlideEngine.getInstance().loadAvatar(
                holder.getContext(),
                item.head,
                avatar,
                R.drawable.make_money
        );
        name.setText(item.nick);
        brand.setText(item.brandName);
        time.setText(DateUtils.reformat(item.time, DateTimeType.YEAR_MONTH_DAY.getPattern()));
        float value = item.getScore();
        ratingBar.setRating(value);
        // A score of 0 or less leaves the text blank, while the rating bar is still set to it.
        score.setText(value > 0 ? String.valueOf(value) : "");
        boolean hasContent = !StringUtils.isEmpty(item.content);
        if (hasContent) {
            content.setVisibility(View.VISIBLE);
            content.setText(item.content);
        } else {
            content.setVisibility(View.GONE);
        }
        String[] urls = splitPhotos(item);
        // The cases fall through, so a type-3 row loads urls[2], urls[1] and urls[0] in turn. The
        // holder's type comes from the same split, so the array has at least as many entries as
        // the case reads.
        switch (holder.getItemViewType()) {
            case 3: {
                ImageView icon2 = holder.findView(android.R.id.icon2);
                GlideEngine.getInstance().loadImage(holder.getContext(), urls[2], icon2);
            }
            case 2: {
                ImageView icon1 = holder.findView(android.R.id.icon1);
                GlideEngine.getInstance().loadImage(holder.getContext(), urls[1], icon1);
            }
            case 1: {
                ImageView icon = holder.findView(android.R.id.icon);
                GlideEngine.getInstance().loadImage(holder.getContext(), urls[0], icon);
            }
            default: {
                break;
            }
        }

        if (!StringUtils.isEmpty(item.reply)) {
            replyGroup.setVisibility(View.VISIBLE);
            reply.setText(item.reply);
            // An expanded reply shows all its lines and hides the expand view; otherwise it is cut
            // to one line.
            if (isExpanded(position)) {
                reply.setMaxLines(Integer.MAX_VALUE);
                expand.setVisibility(View.GONE);
            } else {
                reply.setMaxLines(1);
                expand.setVisibility(View.VISIBLE);
                expand.setTag(holder);
                expand.setOnClickListener(replyClickListener);
            }
        } else {
            replyGroup.setVisibility(View.GONE);
        }
    }

    public void expand(int position) {
        expandedPositions.put(position, true);
        notifyItemChanged(position);
    }

    public boolean isExpanded(int position) {
        // A position that was never expanded reads as false, the SparseBooleanArray default.
        return expandedPositions.get(position);
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.evaluation_item;
            case 2:
                return R.layout.evaluation_item2;
            case 3:
                return R.layout.evaluation_item3;
            // Type 0, for no photos, and any unknown type use the no-photo layout.
            case 0:
            default:
                return R.layout.evaluation_item_no_photo;
        }
    }
}
