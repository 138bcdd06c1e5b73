/*
 * Lists service fees with a title, a price and a points value. It shows either the VIP or the
 * regular price and points, chosen by a flag read from the current user when the adapter is built.
 */
package com.pellalix.eju.order.mall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.ServiceFeeEntity;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.widget.HtmlTextView;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class ServiceFeeListAdapter extends BaseAdapter<ServiceFeeEntity> {

  /**
   * Read once in the constructor; a later change to the user's VIP status shows only if this field
   * is set again and the rows are rebound.
   */
  public boolean vipMode;

  public ServiceFeeListAdapter() {
    // A current user must be available from UserHelper when the adapter is built.
    this.vipMode = UserHelper.getInstance().getUser().isVip();
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    ServiceFeeEntity entity = getItem(position);
    TextView title = (TextView) holder.findView(android.R.id.text1);
    View vip = holder.findView(R.id.vip);
    HtmlTextView price = (HtmlTextView) holder.findView(R.id.price);
    TextView storePrice = (TextView) holder.findView(R.id.tv_points);
    title.setText(entity.title);
    // The VIP badge, price and points all switch together, so a row never mixes VIP and regular
    // values.
    if (this.vipMode) {
      vip.setVisibility(View.VISIBLE);
      price.setHtml(holder.getContext().getString(R.string.rmb_format, entity.getVipPrice()));
      storePrice.setText(String.valueOf(entity.getVipPoints()));
    } else {
      vip.setVisibility(View.GONE);
      price.setHtml(holder.getContext().getString(R.string.rmb_format, entity.getPrice()));
      storePrice.setText(String.valueOf(entity.getPoints()));
    }
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.item_charging_fee;
  }
}
