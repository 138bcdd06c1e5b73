/*
 * Binds one vehicle listing into a grid cell. It loads the cover image, shows or hides the video
 * icon and tag badge, and fills location, title and tips. It then shows either the shop name or
 * the publish time, plus a down-payment line when the listing is on instalment. Each visibility is
 * set on both branches, so a recycled cell carries nothing over from the previous item.
 */
package com.pellalix.eju.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.BikeTag;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.StringUtils;

public class MotorGridAdapter extends BaseAdapter<MotorDetails> {
    @Override
    public int getLayoutId(int itemViewType) {
        return R.layout.item_motor_grid;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        MotorDetails entity = getItem(position);
        if (entity != null) {
            ImageView imageView = (ImageView) holder.findView(com.yalantis.ucrop.R.id.image);
            TextView tv_tag = (TextView) holder.findView(R.id.tv_tag);
            ImageView iv_video = (ImageView) holder.findView(R.id.iv_video);
            TextView tv_location = (TextView) holder.findView(com.hyphenate.helpdesk.R.id.tv_location);
            TextView tv_title = (TextView) holder.findView(R.id.tv_title);
            TextView tv_tips = (TextView) holder.findView(R.id.tv_tips);
            TextView tv_loan = (TextView) holder.findView(R.id.tv_loan);
            TextView tv_shopName = (TextView) holder.findView(R.id.tv_shopName);
            TextView tv_price = (TextView) holder.findView(R.id.tv_price);
            TextView tv_publishTime = (TextView) holder.findView(R.id.tv_publishTime);
            TextView tv_published = (TextView) holder.findView(R.id.tv_published);

            // An empty or invalid cover clears any pending Glide request and the drawable.
            // Otherwise a recycled cell could go on showing the previous listing's image.
            if (StringUtils.isEmpty(entity.cover) || StringUtils.isInvalid(entity.cover)) {
                Glide.with(holder.getContext()).clear(imageView);
                imageView.setImageDrawable(null);
            } else {
                // The cover is treated as a path and appended to the file host. Disk caching keeps
                // both the source and the resized result.
                String url = "https://files.example" + entity.cover;
                Glide.with(holder.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            }

            iv_video.setVisibility(entity.hadVideo && !StringUtils.isEmpty(entity.video) ? View.VISIBLE : View.GONE);
            // When the tag maps to no BikeTag, the null result hides the badge.
            BikeTag tag = BikeTag.valueOf(entity.tag);
            if (tag != null) {
                tv_tag.setVisibility(View.VISIBLE);
                // The tag's value becomes the background drawable's level. This lets one
                // background show a different look per tag.
                tv_tag.getBackground().setLevel(tag.getTag());
                tv_tag.setText(tag.name(holder.getContext()));
            } else {
                tv_tag.setVisibility(View.GONE);
            }
            tv_location.setText(entity.location);
            tv_title.setText(entity.getName());
            tv_tips.setText(entity.getTips(holder.getContext()));
            // Exactly one of the shop name and the publish time is visible. Shops show their name,
            // and other sellers show when they posted.
            if (entity.isShop()) {
                tv_shopName.setVisibility(View.VISIBLE);
                tv_shopName.setText(entity.getShopInfo().name);
                tv_published.setVisibility(View.GONE);
            } else {
                tv_shopName.setVisibility(View.GONE);
                tv_published.setVisibility(View.VISIBLE);
                tv_published.setText(entity.getPublishTime2());
            }
            if (entity.instalment()) {
                tv_loan.setVisibility(View.VISIBLE);
                tv_publishTime.setVisibility(View.VISIBLE);
                // tv_publishTime is reused here to hold the down-payment text. The amount is
                // formatted with Double.toString, so 1200 appears as "1200.0".
                tv_publishTime.setText(holder.getContext().getString(R.string.home_down_payment_template, Double.toString(entity.getDownPayment())));
            } else {
                tv_loan.setVisibility(View.GONE);
                tv_publishTime.setVisibility(View.GONE);
            }
            // The price also goes through Double.toString, so 3500 is shown as "3500.0" inside the
            // price template.
            tv_price.setText(holder.getContext().getString(R.string.template_price, Double.toString(entity.price)));

            holder.itemView.setOnClickListener(holder);
        }
    }
}
