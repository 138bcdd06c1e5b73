/*
 * Shows the paragraphs of an article as either a text row or a row of up to three images, picking
 * the row type from each bean's getType. The deletable flag, fixed at construction, decides both
 * whether the delete button is visible in each created holder and whether clicks are wired at bind
 * time. Image paths from a bean are appended to a fixed prefix and loaded through GlideEngine with
 * shared request options.
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DecodeFormat;
import com.pellalix.eju.bean.ParagraphBean;
import com.pellalix.eju.bean.ParagraphType;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 段落条目：文字或最多三张图片。
 */
public class ParagraphAdapter extends BaseAdapter<ParagraphBean> {
    /**
     * When false, rows show no delete button and register no click listeners.
     */
    public final boolean deletable;

    public ParagraphAdapter(boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any type other than PICTURE's ordinal uses the text layout.
        return viewType == ParagraphType.PICTURE.ordinal() ?
                R.layout.item_paragraph : R.layout.item_paragraph_2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Done once per holder, since deletable does not change after construction.
        holder.findView(R.id.btn_delete).setVisibility(deletable ? View.VISIBLE : View.GONE);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ParagraphBean bean = getItem(position);
        String[] text = bean.getValue();

        if (holder.getItemViewType() == ParagraphType.PICTURE.ordinal()) {
            ImageView icon1 = (ImageView) holder.findView(android.R.id.icon);
            View layout2 = holder.findView(R.id.layout2);
            ImageView icon2 = (ImageView) holder.findView(android.R.id.icon1);
            View layout3 = holder.findView(R.id.layout3);
            ImageView icon3 = (ImageView) holder.findView(android.R.id.icon2);

            // The second and third slots are hidden first, because a recycled holder may still
            // show images from a longer paragraph.
            icon3.setVisibility(View.GONE);
            layout3.setVisibility(View.GONE);
            icon2.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);

            // 最多三张图片，根据图片数量选择加载图片。
            switch (Math.min(text.length, 3)) {
                case 3:
                    layout3.setVisibility(View.VISIBLE);
                    icon3.setVisibility(View.VISIBLE);
                    loadImage(holder.getContext(), text[2], icon3);
                case 2:
                    layout2.setVisibility(View.VISIBLE);
                    icon2.setVisibility(View.VISIBLE);
                    loadImage(holder.getContext(), text[1], icon2);
                case 1:
                    loadImage(holder.getContext(), text[0], icon1);
                default:
                    break;
            }
        } else {
            TextView textView = (TextView) holder.findView(android.R.id.text1);
            // Text rows show only the first string, prefixed with four spaces as an indent.
            textView.setText(String.format("    %s", text[0]));
        }

        if (deletable) {
            holder.findView(R.id.btn_delete).setOnClickListener(holder);
            holder.itemView.setOnClickListener(holder);
        }
    }

    /**
     * Prefixes url with a fixed base, decodes as RGB_565 (2 bytes per pixel instead of 4 for
     * ARGB_8888), caches every variant on disk and asks for the original size, since
     * Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL; one drawable serves as both placeholder
     * and error image.
     */
    public final void loadImage(@NonNull Context context, @Nullable String url, @NonNull ImageView iv) {
        GlideEngine.getInstance().load(context, "https://resource.example" + url, iv,
                RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .placeholder(R.mipmap.ic_chat_activity)
                        .error(R.mipmap.ic_chat_activity));
    }
}
