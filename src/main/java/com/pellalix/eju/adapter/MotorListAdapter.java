/*
 * Binds vehicle listings into list rows that each have a favourite checkbox. A row shows the
 * cover, tag, free-transfer and negotiable-price markers, and video indicators. It also shows a
 * title, tips, price, either shop details or publisher details, and a down-payment line on
 * instalment. Checkbox changes are reported to the CheckedListener passed in at construction,
 * together with the row's position.
 */
package com.pellalix.eju.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.BikeTag;
import com.pellalix.eju.bean.Price;
import com.pellalix.eju.bean.Transfer;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.StringUtils;

public class MotorListAdapter extends BaseAdapter<MotorDetails> {
    /**
     * This listener receives every user toggle of a row's checkbox. It is set once in the
     * constructor and never replaced.
     */
    @NonNull
    public final CheckedListener checkedListener;

    public MotorListAdapter(@NonNull CheckedListener listener) {
        this.checkedListener = listener;
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The checkbox is made visible once, when the holder is created. Binding therefore only
        // has to set its checked state.
        holder.findView(R.id.cb).setVisibility(View.VISIBLE);
        return holder;
    }

    @Override
    public int getLayoutId(int itemViewType) {
        return R.layout.item_motor_list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Unlike the grid adapters, this method has no null check, so position must index an
        // existing item.
        MotorDetails entity = getItem(position);
        ImageView imageView = (ImageView) holder.findView(com.yalantis.ucrop.R.id.image);
        ImageView iv_video = (ImageView) holder.findView(R.id.iv_video);
        TextView tv_tag = (TextView) holder.findView(R.id.tv_tag);
        TextView tv_title = (TextView) holder.findView(R.id.tv_title);
        TextView tv_loan = (TextView) holder.findView(R.id.tv_loan);
        TextView tv_transfer = (TextView) holder.findView(R.id.tv_transfer);
        TextView tv_price_negotiable = (TextView) holder.findView(R.id.tv_price_negotiable);
        TextView tv_video = (TextView) holder.findView(R.id.tv_video);
        TextView tv_tips = (TextView) holder.findView(R.id.tv_tips);
        TextView tv_price = (TextView) holder.findView(R.id.tv_price);
        TextView tv_publishTime = (TextView) holder.findView(R.id.tv_publishTime);
        LinearLayout ll_shop = (LinearLayout) holder.findView(R.id.ll_shop);
        ImageView iv_shop_logo = (ImageView) holder.findView(R.id.iv_shop_logo);
        TextView tv_shopName = (TextView) holder.findView(R.id.tv_shopName);
        CheckBox cb = (CheckBox) holder.findView(R.id.cb);

        // GlideEngine loads the cover into the image view, with the passport placeholder image as
        // its fallback resource.
        GlideEngine.getInstance().loadImage(holder.getContext(), entity.cover, imageView, R.mipmap.bk_default_image_passport);
        BikeTag tag = BikeTag.valueOf(entity.tag);
        if (tag != null) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.getBackground().setLevel(tag.getTag());
            tv_tag.setText(tag.name(holder.getContext()));
        } else {
            tv_tag.setVisibility(View.GONE);
        }
        // The free-transfer marker shows only when includeTransfer maps to Transfer.FREE. The
        // negotiable marker follows the same rule with Price.NEGOTIABLE.
        tv_transfer.setVisibility(Transfer.valueOf(entity.includeTransfer) == Transfer.FREE ? View.VISIBLE : View.GONE);
        tv_price_negotiable.setVisibility(Price.valueOf(entity.negotiable) == Price.NEGOTIABLE ? View.VISIBLE : View.GONE);
        if (entity.hadVideo && !StringUtils.isEmpty(entity.video)) {
            iv_video.setVisibility(View.VISIBLE);
            tv_video.setVisibility(View.VISIBLE);
        } else {
            iv_video.setVisibility(View.GONE);
            tv_video.setVisibility(View.GONE);
        }
        tv_title.setText(entity.getName());
        tv_tips.setText(entity.getTips2(holder.getContext()));
        tv_price.setText(holder.getContext().getString(R.string.template_price, Double.toString(entity.price)));
        if (entity.isShop()) {
            holder.findView(R.id.ll_publisher).setVisibility(View.GONE);
            ll_shop.setVisibility(View.VISIBLE);
            GlideEngine.getInstance().loadImage(holder.getContext(), entity.getShopInfo().logo, iv_shop_logo, R.mipmap.bk_default_user_logo);
            tv_shopName.setText(entity.getShopInfo().name);
        } else {
            holder.findView(R.id.ll_publisher).setVisibility(View.VISIBLE);
            // INVISIBLE is used rather than GONE, so the shop area keeps its space while the
            // publisher block shows.
            ll_shop.setVisibility(View.INVISIBLE);
        }
        if (entity.instalment()) {
            tv_loan.setVisibility(View.VISIBLE);
            tv_publishTime.setVisibility(View.VISIBLE);
            tv_publishTime.setText(holder.getContext().getString(R.string.home_down_payment_template, Double.toString(entity.getDownPayment())));
        } else {
            tv_loan.setVisibility(View.GONE);
            tv_publishTime.setVisibility(View.GONE);
        }
        // The old listener is removed before setChecked. Otherwise setting the state on a recycled
        // row would fire the previous binding's callback and report a change the user never made.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(entity.isCollected());
        // The row position is stored in the view's tag. The callback reads it back, so it reports
        // the position from the most recent bind.
        cb.setTag(position);
        cb.setOnCheckedChangeListener((view, isChecked) -> {
            int _position = (int) view.getTag();
            checkedListener.onCheckedChanged(view, _position, isChecked);
        });

        holder.itemView.setOnClickListener(holder);
    }

    /**
     * The position handed to the callback comes from the checkbox tag set during binding.
     */
    public interface CheckedListener {
        void onCheckedChanged(View buttonView, int position, boolean isChecked);
    }
}
