/*
 * Lays out navigation entries that share the screen width evenly. Each row loads an icon with a
 * placeholder and shrinks its title from 14sp until a measured string fits the row's slot width.
 * The slot width is divided by getItemCount, so it changes whenever the number of entries changes.
 */
package com.pellalix.eju.adapter;

import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hyphenate.easeui.R;
import com.pellalix.eju.entity.NavigateEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.ScreenUtils;

/**
 * 导航条目。
 */
public class NavigateAdapter extends BaseAdapter<NavigateEntity> {

    @Override
    public int getLayoutId(int viewType) {
        return com.pellalix.eju.R.layout.item_navigate;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView icon = (ImageView) holder.findView(android.R.id.icon);
        TextView title = (TextView) holder.findView(android.R.id.text1);

        //屏幕宽度减去 2 个 layout_margin，再除以条目总数，再减去 dp_12 的间距，
        //作为文字的最大宽度，如果文本超过这个宽度会逐步减小字号
        float maxTextWidth = (ScreenUtils.getScreenWidth(holder.getContext())
                - holder.getContext().getResources().getDimension(R.dimen.layout_margin) * 2)
                / getItemCount() - holder.getContext().getResources().getDimension(R.dimen.dp_12);

        // A null item skips loading and sizing but still gets the click listener below.
        NavigateEntity item = getItem(position);

        if (null != item) {
            GlideEngine.getInstance().loadWithPlaceholder(holder.getContext(), item.iconUrl, icon, com.pellalix.eju.R.mipmap.ic_share_dialog);
            String text = item.title;
            // Titles that are null or shorter than 8 bytes in the platform charset are measured as
            // a fixed fallback string instead.
            if (null == text || text.getBytes().length < 8) {
                text = "至少四个";
            }
            float textSize = 14.0F;
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Each pass lowers the size by 1sp and measures again with the updated paint; a string
            // that already fits at 14sp keeps 14sp.
            while (title.getPaint().measureText(text) > maxTextWidth) {
                textSize -= 1.0F;
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            // The measured string is only used for sizing; the text shown is item.title.
            title.setText(item.title);
        }
        holder.itemView.setOnClickListener(holder);
    }
}
