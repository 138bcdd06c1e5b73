/*
 * Single-selection list adapter for shops. Each row shows the shop's logo, its name, a rating
 * capped at 5, its address and its distance from the current location. Every row uses the same
 * layout. Position 0 alone gets view type -1, so that it receives a different background when its
 * holder is created.
 */
package com.pellalix.eju.shop;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pellalix.eju.R;
import com.pellalix.eju.adapter.SelectSingleAdapter;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.location.LocationService;
import app.util.DecimalUtils;

public class StoreAdapter extends SelectSingleAdapter<ShopEntity> {

  public StoreAdapter(int selectedPosition) {
    super(selectedPosition);
  }

  @Override
  @NonNull
  public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
    // The background is set once, when the holder is created, not when it is bound. Because
    // holders are recycled within a view type, the separate type keeps the first row's background
    // from leaking into other rows.
    if (viewType == -1) {
      holder.itemView.setBackground(ContextCompat.getDrawable(holder.getContext(),
          R.drawable.ic_store_adapter));
    } else {
      holder.itemView.setBackground(ContextCompat.getDrawable(holder.getContext(),
          R.drawable.ic_boost_store_adapter));
    }
    return holder;
  }

  @Override
  public int getItemViewType(int position) {
    // the first item gets its own background
    return (0 == position) ? -1 : 0;
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    ShopEntity entity = getItem(position);

    ImageView logo = (ImageView) holder.findView(android.R.id.icon);
    TextView nickname = (TextView) holder.findView(android.R.id.title);
    RatingBar starScore = (RatingBar) holder.findView(R.id.rating_bar);

    TextView tvScore = (TextView) holder.findView(R.id.tv_score);

    TextView address = (TextView) holder.findView(R.id.tv_address);
    TextView distance = (TextView) holder.findView(R.id.tv_distance);

    GlideEngine.getInstance()
        .loadImageOrPlaceholder(holder.getContext(), entity.logo, logo, R.mipmap.ic_share_dialog);

    nickname.setText(entity.name());
    // Capped so that the rating bar and the text never go above 5; for example, a score of 6.3
    // shows as 5.0. A score of 0 or below leaves the text empty, while the bar shows the capped
    // value.
    float score = Math.min(entity.score, 5.f);
    starScore.setRating(score);
    tvScore.setText(score > 0 ? String.valueOf(score) : "");

    address.setText(entity.fullAddress());
    long distanceValue = LocationService.getInstance()
        .distanceTo(entity.location());
    // Values of 1000 or more are divided by 1000.0, with 2 passed to divide3, and shown through
    // km_s; smaller values are shown unchanged through m_s. For example, 2345 goes to the km form
    // and 850 shows as 850.
    if (distanceValue >= 1000L) {
      distance.setText(holder.getContext().getString(R.string.km_s,
          String.valueOf(
              DecimalUtils.divide3(distanceValue, 1000.0, 2))));
    } else {
      distance.setText(
          holder.getContext().getString(R.string.m_s, String.valueOf(distanceValue)));
    }

    // The selected state comes from the base adapter, and the holder itself is the click listener,
    // so clicks go through the holder rather than a listener made per row.
    holder.itemView.setSelected(isSelected(position));
    holder.itemView.setOnClickListener(holder);
  }

  @Override
  public int getLayoutId(int viewType) {
    // The layout is the same for both view types; only the background set in onCreateViewHolder
    // differs.
    return R.layout.item_boost_store;
  }
}
