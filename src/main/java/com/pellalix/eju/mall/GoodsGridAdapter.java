/*
 * Fills each row of a goods grid from a GoodsEntity: a cover image through GlideEngine, the title,
 * and a price block. The price block is chosen by two tests, whether vipSetting is 2 and whether
 * the current user is a VIP, which give four layouts of the same price views. In every case the
 * row's item view uses its view holder as the click listener.
 */
package com.pellalix.eju.mall;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.HtmlTextView;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class GoodsGridAdapter extends BaseAdapter<GoodsEntity> {
    @Override
    public int getLayoutId(int viewType) {
        // Every position uses the same row layout, whatever the view type.
        return R.layout.item_goods_list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
        GoodsEntity goodsEntity = getItem(position);
        // The cover and title use framework ids and the other views use app ids; all are looked up
        // again on each bind.
        ImageView coverView = (ImageView) baseViewHolder.findView(android.R.id.icon);
        TextView titleView = (TextView) baseViewHolder.findView(android.R.id.title);
        HtmlTextView priceView = (HtmlTextView) baseViewHolder.findView(R.id.tv_price);
        HtmlTextView vipPriceView = (HtmlTextView) baseViewHolder.findView(R.id.tv_vip_price);
        HtmlTextView openVipPriceView = (HtmlTextView) baseViewHolder.findView(R.id.tv_open_vip_price);
        // This view is cast to HtmlTextView but held as a TextView, since only setText is called
        // on it.
        TextView originalPriceView = (HtmlTextView) baseViewHolder.findView(R.id.tv_original_price);
        TextView vipLabelView = (TextView) baseViewHolder.findView(R.id.tv_vip_label);
        HtmlTextView subsidyView = (HtmlTextView) baseViewHolder.findView(R.id.tv_subsidy);
        TextView bonusView = (TextView) baseViewHolder.findView(R.id.tv_bonus);
        Context context = baseViewHolder.getContext();
        GlideEngine.getInstance().loadImageDefault(context, goodsEntity.cover, coverView);
        titleView.setText(goodsEntity.title);
        // With vipSetting 2, both price views show getPrice(), the label is red with the
        // special-price text, and bonus points replace the subsidy.
        if (goodsEntity.vipSetting == 2) {
            // The VIP state is read from UserHelper on each bind, so getUser() must return a user
            // here.
            if (UserHelper.getInstance().getUser().isVip()) {
                // 8 is View.GONE and 0 is View.VISIBLE; each branch sets all four price views, so
                // a recycled row keeps no state from an earlier item.
                priceView.setVisibility(8);
                vipPriceView.setVisibility(0);
                openVipPriceView.setVisibility(8);
                originalPriceView.setVisibility(0);
                vipPriceView.setHtml(context.getString(R.string.currency_cn, goodsEntity.getPrice()));
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(context.getString(R.string.activated));
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The 0.8 size applies only to the activated
                // text, because the price is appended afterward, while the strikethrough set next
                // covers both. For example, with a 3-character label and the price "99.00", the
                // size span covers 0–3 and the strikethrough covers 0–8.
                builder.setSpan(new RelativeSizeSpan(0.8f), 0, builder.length(), 33);
                builder.append(goodsEntity.getPrice());
                builder.setSpan(new StrikethroughSpan(), 0, builder.length(), 33);
                originalPriceView.setText(builder);
            } else {
                vipPriceView.setVisibility(8);
                priceView.setVisibility(0);
                originalPriceView.setVisibility(8);
                openVipPriceView.setVisibility(0);
                priceView.setHtml(context.getString(R.string.currency_cn, goodsEntity.getPrice()));
                // For vipSetting 2, a non-VIP user sees getPrice() in both views.
                openVipPriceView.setHtml(context.getString(R.string.currency_cn, goodsEntity.getPrice()));
            }
            vipLabelView.setTextColor(ContextCompat.getColor(context, com.hyphenate.easeui.R.color.colorRed));
            vipLabelView.setText(R.string.spectial_price);
            // The label background uses level 1 here and level 0 in the other branch, so the same
            // drawable shows two looks.
            vipLabelView.getBackground().setLevel(1);
            subsidyView.setVisibility(8);
            bonusView.setVisibility(0);
            bonusView.setText(String.valueOf(goodsEntity.bonusPoints));
        } else {
            // For other vipSetting values, a VIP user sees getVipPrice() with getPrice() struck
            // through, and a non-VIP user sees getPrice() with getVipPrice() in the open-VIP view.
            if (UserHelper.getInstance().getUser().isVip()) {
                priceView.setVisibility(8);
                vipPriceView.setVisibility(0);
                openVipPriceView.setVisibility(8);
                originalPriceView.setVisibility(0);
                vipPriceView.setHtml(context.getString(R.string.currency_cn, goodsEntity.getVipPrice()));
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(context.getString(R.string.activated));
                builder.setSpan(new RelativeSizeSpan(0.8f), 0, builder.length(), 33);
                builder.append(goodsEntity.getPrice());
                builder.setSpan(new StrikethroughSpan(), 0, builder.length(), 33);
                originalPriceView.setText(builder);
            } else {
                vipPriceView.setVisibility(8);
                priceView.setVisibility(0);
                originalPriceView.setVisibility(8);
                openVipPriceView.setVisibility(0);
                priceView.setHtml(context.getString(R.string.currency_cn, goodsEntity.getPrice()));
                openVipPriceView.setHtml(context.getString(R.string.currency_cn, goodsEntity.getVipPrice()));
            }
            vipLabelView.setTextColor(ContextCompat.getColor(context, com.hyphenate.easeui.R.color.textColor));
            vipLabelView.setText(R.string.vip_price);
            vipLabelView.getBackground().setLevel(0);
            bonusView.setVisibility(8);
            subsidyView.setVisibility(0);
            // The subsidy is formatted with the same currency string as the prices and is shown
            // only when vipSetting is not 2.
            subsidyView.setHtml(context.getString(R.string.currency_cn, goodsEntity.getSubsidy()));
        }
        // The listener is set again on every bind, so the holder always handles clicks for the
        // item it currently shows.
        baseViewHolder.itemView.setOnClickListener(baseViewHolder);
    }
}
