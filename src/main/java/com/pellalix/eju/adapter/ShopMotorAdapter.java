/*
 * Row adapter for a list of motorbikes. It binds the cover image, a video badge, an optional
 * coloured tag, the location, name and tips, the price, and the down payment when instalments
 * apply. When shop is set, the shop's name replaces the publish time; otherwise the publish time
 * is shown. View ids are resolved from the app's R and from other libraries' R classes, so the
 * item_shop_motor layout must contain all of them.
 */
package com.pellalix.eju.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.BikeTag;
import com.pellalix.eju.bean.ShopInfo;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;
import com.yalantis.ucrop.R;

import app.util.StringUtils;

public class ShopMotorAdapter extends BaseAdapter<MotorEntity> {

    /**
     * This switches the rows between showing the shop name (when set) and showing each item's
     * publish time (when null). Setting it does not rebind rows by itself.
     */
    public @Nullable ShopInfo shop;

    public void setShop(@Nullable ShopInfo shop) {
        this.shop = shop;
    }

    @Override
    public int getLayoutId(int position) {
        return com.pellalix.eju.R.layout.item_shop_motor;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        MotorEntity item = getItem(position);

        // The image id comes from the ucrop R class and the location id from the helpdesk R class,
        // not the app's own R.
        ImageView imageView = holder.findView(R.id.image);
        TextView tagView = holder.findView(com.pellalix.eju.R.id.label);
        ImageView video = holder.findView(com.pellalix.eju.R.id.video);
        TextView addressView = holder.findView(com.hyphenate.helpdesk.R.id.tv_location);
        TextView nameView = holder.findView(com.pellalix.eju.R.id.name);
        TextView tipsView = holder.findView(com.pellalix.eju.R.id.tv_tips);
        TextView downPaymentLabel = holder.findView(com.pellalix.eju.R.id.instalment);
        TextView shopNameView = holder.findView(com.pellalix.eju.R.id.nameView);
        TextView priceView = holder.findView(com.pellalix.eju.R.id.price);
        TextView downPaymentPriceView = holder.findView(com.pellalix.eju.R.id.downPayment);
        TextView publishTimeView = holder.findView(com.pellalix.eju.R.id.tv_time);


        GlideEngine.getInstance().loadImage(holder.getContext(), item.cover, imageView);

        // The video badge shows only when the flag is set and the video field is not empty.
        video.setVisibility(item.hadVideo && !StringUtils.isEmpty((CharSequence) item.video) ? View.VISIBLE : View.GONE);

        // A null result means the item's tag has no BikeTag, and the label is hidden.
        BikeTag tag = BikeTag.valueOf(item.tag);
        if (tag != null) {
            tagView.setVisibility(View.VISIBLE);
            // The tag value is used as the drawable level, which selects a state of the label's
            // background.
            tagView.getBackground().setLevel(tag.getTag());
            tagView.setText(tag.name(holder.getContext()));
        } else {
            tagView.setVisibility(View.GONE);
        }

        addressView.setText(item.location);
        nameView.setText(item.getName());
        tipsView.setText(item.getTips(holder.getContext()));

        // Each branch sets both views' visibility, so recycled rows switch cleanly between the
        // shop and no-shop modes.
        if (shop != null) {
            shopNameView.setVisibility(View.VISIBLE);
            shopNameView.setText(shop.name());
            publishTimeView.setVisibility(View.GONE);
        } else {
            shopNameView.setVisibility(View.GONE);
            publishTimeView.setVisibility(View.VISIBLE);
            publishTimeView.setText(item.getPublishTime2());
        }

        if (item.instalment()) {
            downPaymentLabel.setVisibility(View.VISIBLE);
            downPaymentPriceView.setVisibility(View.VISIBLE);
            // Double.toString formats the value as is; for example, a down payment of 2 shows as
            // "2.0" inside the string resource.
            downPaymentPriceView.setText(holder.getContext().getString(com.pellalix.eju.R.string.tvDownPayment_text_2, Double.toString(item.getDownPayment())));
        } else {
            downPaymentLabel.setVisibility(View.GONE);
            downPaymentPriceView.setVisibility(View.GONE);
        }

        // The price is formatted the same way as the down payment; for example, a price of 3.5
        // fills the resource's placeholder with "3.5".
        priceView.setText(holder.getContext().getString(com.pellalix.eju.R.string.price_ten_thousand_1s, Double.toString(item.price)));
        holder.itemView.setOnClickListener(holder);

    }

}
