/*
 * Renders cart items in an order list and lets the user change each item's quantity. The price and
 * points shown depend on the item's vipSetting and on whether the current user is VIP. The add and
 * reduce buttons change the quantity, keep it within stock, and report each change to an optional
 * listener as a position and a signed delta.
 */
package com.pellalix.eju.order.mall;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.HtmlTextView;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.api.progress.ProgressListener;
import app.util.NumberUtils;
import app.util.StringUtils;
import app.util.ToastUtil;

public class OrderCartAdapter extends BaseAdapter<CartEntity> {

  /**
   * Called with the adapter position and the change in count after every add or reduce; the delta
   * from reduce can be smaller than -1.
   */
  @Nullable
  public ProgressListener itemCountChangeListener;

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.item_order_cart;
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    CartEntity entity = getItem(position);
    ImageView cover = (ImageView) holder.findView(android.R.id.icon);
    TextView title = (TextView) holder.findView(android.R.id.title);
    TextView attributes = (TextView) holder.findView(android.R.id.message);
    View vip = holder.findView(R.id.vip);
    HtmlTextView price = (HtmlTextView) holder.findView(R.id.price);
    TextView storePrice = (TextView) holder.findView(R.id.tv_points);
    TextView tags = (TextView) holder.findView(R.id.tags);
    HtmlTextView subsidy = (HtmlTextView) holder.findView(R.id.subsidy);
    TextView bonusPoints = (TextView) holder.findView(R.id.bonus_points);
    EditText number = (EditText) holder.findView(R.id.number);
    View reduce = holder.findView(R.id.reduce);
    View add = holder.findView(R.id.add);

    Context context = holder.getContext();
    GlideEngine.getInstance().load(context, entity.cover, cover);
    title.setText(entity.title);
    // Clearing the text as well as hiding the row stops a recycled holder from keeping attributes
    // from a previous item.
    if (!StringUtils.isEmpty(entity.stockAttributes)) {
      attributes.setVisibility(View.VISIBLE);
      attributes.setText(entity.stockAttributes);
    } else {
      attributes.setText(null);
      attributes.setVisibility(View.GONE);
    }
    // With vipSetting 2 both user branches show the regular price and points, and only the VIP
    // badge differs; any other setting gives VIP users the VIP price and points.
    if (entity.vipSetting == 2) {
      if (UserHelper.getInstance().getUser().isVip()) {
        vip.setVisibility(View.VISIBLE);
        price.setHtml(context.getString(R.string.rmb_format, entity.getPrice()));
        storePrice.setText(String.valueOf(entity.getPoints()));
      } else {
        vip.setVisibility(View.GONE);
        price.setHtml(context.getString(R.string.rmb_format, entity.getPrice()));
        storePrice.setText(String.valueOf(entity.getPoints()));
      }
      tags.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
      tags.setText(R.string.buy_at_points);
      // The tag's background drawable must support levels; level 1 here and level 0 below switch
      // its look along with the text color.
      tags.getBackground().setLevel(1);
      subsidy.setVisibility(View.GONE);
      bonusPoints.setVisibility(View.VISIBLE);
      bonusPoints.setText(String.valueOf(entity.bonusPoints));
    } else {
      if (UserHelper.getInstance().getUser().isVip()) {
        vip.setVisibility(View.VISIBLE);
        price.setHtml(context.getString(R.string.rmb_format, entity.getVipPrice()));
        storePrice.setText(String.valueOf(entity.getVipPoints()));
      } else {
        vip.setVisibility(View.GONE);
        price.setHtml(context.getString(R.string.rmb_format, entity.getPrice()));
        storePrice.setText(String.valueOf(entity.getPoints()));
      }
      tags.setTextColor(ContextCompat.getColor(context, R.color.textColor));
      tags.setText(R.string.ordinary_goods);
      tags.getBackground().setLevel(0);
      bonusPoints.setVisibility(View.GONE);
      subsidy.setVisibility(View.VISIBLE);
      // The subsidy goes through formatDecimal before it is inserted into the currency format
      // string.
      subsidy.setHtml(context.getString(R.string.rmb_format, NumberUtils.formatDecimal(entity.getSubsidy())));
    }
    number.setText(String.valueOf(entity.count));

    // The holder is stored in the tag so the click reads its current adapter position instead of
    // the position captured at bind time, which can go stale when items move.
    reduce.setTag(holder);
    reduce.setOnClickListener(v -> {
      BaseViewHolder viewHolder = (BaseViewHolder) v.getTag();
      int pos = viewHolder.getAdapterPosition();
      CartEntity cartEntity = getItem(pos);
      // At a count of 1 or below nothing changes and no callback fires.
      if (cartEntity.count > 1) {
        int delta = -1;
        // A count above the stock drops straight down to the stock, but never below 1
        if (cartEntity.count > cartEntity.stock) {
          // For example, a count of 5 with stock 3 gives a delta of 3 - 5 = -2, and a count of 4
          // with stock 0 gives 1 - 4 = -3.
          delta = Math.max(cartEntity.stock, 1) - cartEntity.count;
        }
        cartEntity.count += delta;
        EditText n = (EditText) viewHolder.findView(R.id.number);
        n.setText(String.valueOf(cartEntity.count));
        if (itemCountChangeListener != null) {
          // The listener gets the real delta rather than -1, so any running total it keeps stays
          // in step with the new count.
          itemCountChangeListener.onProgress(pos, delta);
        }
      }
    });
    add.setTag(holder);
    add.setOnClickListener(v -> {
      BaseViewHolder viewHolder = (BaseViewHolder) v.getTag();
      int pos = viewHolder.getAdapterPosition();
      CartEntity cartEntity = getItem(pos);
      // Add works only while the count is below stock; otherwise the count stays the same, no
      // callback fires, and a short toast is shown.
      if (cartEntity.count < cartEntity.stock) {
        cartEntity.count++;
        EditText n = (EditText) viewHolder.findView(R.id.number);
        n.setText(String.valueOf(cartEntity.count));
        if (itemCountChangeListener != null) {
          itemCountChangeListener.onProgress(pos, 1);
        }
      } else {
        ToastUtil.show("\u5e93\u5b58\u6570\u91cf\u4e0d\u591f", 0);
      }
    });
    // The holder is the click listener for the whole row, so it implements View.OnClickListener.
    holder.itemView.setOnClickListener(holder);
  }

  /**
   * Passing null removes the listener, and count changes then update only the row text.
   */
  public void setOnItemCountChangeListener(@Nullable ProgressListener itemCountChangeListener) {
    this.itemCountChangeListener = itemCountChangeListener;
  }
}
