/*
 * Binds vehicle listings into cells of the new grid layout. It loads the cover, toggles the video
 * icon and tag badge, and sets location, title, fixed tips and buyer texts, a down-payment line
 * and the price. Unlike MotorGridAdapter, it shows the tag badge without a level or text. It also
 * decides the down-payment line from the price rather than the instalment flag.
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

public class MotorNewGridAdapter extends BaseAdapter<MotorDetails> {
    @Override
    public int getLayoutId(int itemViewType) {
        return R.layout.item_motor_new_grid;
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
            TextView tv_buyers = (TextView) holder.findView(R.id.tv_buyers);
            TextView tv_price = (TextView) holder.findView(R.id.tv_price);
            TextView tv_publishTime = (TextView) holder.findView(R.id.tv_publishTime);

            // Empty or invalid covers clear Glide's pending request and the drawable, so recycled
            // cells do not show a stale image.
            if (StringUtils.isEmpty(entity.cover) || StringUtils.isInvalid(entity.cover)) {
                Glide.with(holder.getContext()).clear(imageView);
                imageView.setImageDrawable(null);
            } else {
                String url = "https://files.example" + entity.cover;
                Glide.with(holder.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            }

            iv_video.setVisibility(entity.hadVideo && !StringUtils.isEmpty(entity.video) ? View.VISIBLE : View.GONE);
            BikeTag tag = BikeTag.valueOf(entity.tag);
            if (tag != null) {
                tv_tag.setVisibility(View.VISIBLE);
            } else {
                tv_tag.setVisibility(View.GONE);
            }
            tv_location.setText(entity.location);
            tv_title.setText(entity.getName());
            // The tips and buyer counts are fixed literal strings, not fields of the entity.
            tv_tips.setText("1.88元送现金补贴200元");
            tv_buyers.setText("16人已购买");
            // The loan badge and down payment show when the price is 5 or more. A price of 4.99
            // hides them, and 5.0 shows them.
            if (entity.price >= 5) {
                tv_loan.setVisibility(View.VISIBLE);
                tv_publishTime.setVisibility(View.VISIBLE);
                tv_publishTime.setText(holder.getContext().getString(R.string.home_down_payment_template, Double.toString(entity.getDownPayment())));
            } else {
                tv_loan.setVisibility(View.GONE);
                tv_publishTime.setVisibility(View.GONE);
            }
            tv_price.setText(holder.getContext().getString(R.string.template_price, Double.toString(entity.price)));

            holder.itemView.setOnClickListener(holder);
        }
    }
}
