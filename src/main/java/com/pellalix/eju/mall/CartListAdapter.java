/*
 * Shows the cart's goods rows in a RecyclerView and keeps track of which rows are checked. Checked
 * rows are kept by entity id in selectedIds, next to a running selectedCount that selectItem,
 * selectAll and removeItem update by hand. onBindViewHolder fills each row with its cover, title,
 * stock attributes and a price and points choice based on vipSetting and the user's VIP state. It
 * also wires the minus and plus buttons and the checkbox to one SelectedChangeListener. That
 * listener gets quantity changes through onProgress and check changes through onItemChecked.
 */
package com.pellalix.eju.mall;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hyphenate.easeui.R;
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

public class CartListAdapter extends BaseAdapter<CartEntity> {
    @NonNull
    public final SparseBooleanArray selectedIds = new SparseBooleanArray();
    /**
     * This count is not recomputed from selectedIds. It is changed by one per selectItem call
     * whatever the row's earlier state, so callers should call selectItem only when a row's check
     * really flips.
     */
    public int selectedCount = 0;
    @Nullable
    public SelectedChangeListener selectedChangeListener;

    @NonNull
    public CartEntity selectItem(int position, boolean isChecked) {
        CartEntity entity = getItem(position);
        if (isChecked) {
            selectedIds.put(entity.id, true);
            selectedCount++;
        } else {
            selectedIds.delete(entity.id);
            selectedCount--;
        }
        return entity;
    }

    public void selectAll(boolean checked) {
        // Cleared first so ids from rows that are no longer in the data do not survive a
        // select-all or deselect-all.
        selectedIds.clear();
        if (checked) {
            for (CartEntity entity : getData()) {
                selectedIds.put(entity.id, true);
            }
            // The count is set from the row count instead of the number of puts, so it matches
            // isAllSelected's comparison right after a select-all.
            selectedCount = getItemCount();
        } else {
            selectedCount = 0;
        }
        // A full rebind is needed because every visible checkbox may have changed.
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        // The count > 0 test keeps an empty cart (0 == 0) from reporting that everything is
        // selected.
        return selectedCount > 0 && selectedCount == getItemCount();
    }

    @SuppressWarnings("UnusedReturnValue")
    @NonNull
    public CartEntity removeItem(int position) {
        // Removes the row from the backing list directly, then notifyItemRemoved lets the
        // RecyclerView animate just that row.
        CartEntity entity = getData().remove(position);
        // The count drops only if the removed row was checked, which keeps selectedCount equal to
        // the number of checked rows still present.
        if (selectedIds.get(entity.id)) {
            selectedIds.delete(entity.id);
            selectedCount--;
        }
        notifyItemRemoved(position);
        return entity;
    }

    public int getSelectedSize() {
        return selectedCount;
    }

    public void setOnSelectedChangeListener(@Nullable SelectedChangeListener selectedChangeListener) {
        this.selectedChangeListener = selectedChangeListener;
    }

    public boolean isItemSelected(int position) {
        CartEntity entity = getItem(position);
        return selectedIds.get(entity.id);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_cart_goods;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        Context context = viewHolder.getContext();
        // Background, elevation and translationZ are set on every bind, so each row gets the same
        // card look even when its view is recycled.
        viewHolder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_recycler_item_background));
        viewHolder.itemView.setElevation(context.getResources().getDimensionPixelSize(R.dimen.dp_2));
        viewHolder.itemView.setTranslationZ(context.getResources().getDimensionPixelSize(R.dimen.dp_3));
        CartEntity entity = getItem(position);
        CheckBox checkBox = (CheckBox) viewHolder.findView(android.R.id.checkbox);
        ImageView imageView = (ImageView) viewHolder.findView(android.R.id.icon);
        TextView title = (TextView) viewHolder.findView(android.R.id.title);
        ViewGroup stockLayout = (ViewGroup) viewHolder.findView(R.id.stock_layout);
        TextView message = (TextView) viewHolder.findView(android.R.id.message);
        View vip = viewHolder.findView(R.id.iv_vip);
        HtmlTextView priceText = (HtmlTextView) viewHolder.findView(R.id.money);
        TextView points = (TextView) viewHolder.findView(R.id.point);
        TextView tag = (TextView) viewHolder.findView(R.id.tag);
        HtmlTextView subsidyText = (HtmlTextView) viewHolder.findView(R.id.subsidy);
        TextView bonusText = (TextView) viewHolder.findView(R.id.bonus);

        EditText countText = (EditText) viewHolder.findView(R.id.count);
        View minus = viewHolder.findView(R.id.minus);
        View plus = viewHolder.findView(R.id.plus);

        GlideEngine.getInstance().loadImage(context, entity.cover, imageView);
        title.setText(entity.title);
        // With no stock attributes, the text and click handler are cleared before hiding the
        // layout, so a recycled view keeps neither the previous row's text nor its click.
        if (!StringUtils.isEmpty(entity.stockAttributes)) {
            stockLayout.setVisibility(View.VISIBLE);
            message.setText(entity.stockAttributes);
            stockLayout.setOnClickListener(viewHolder);
        } else {
            message.setText(null);
            stockLayout.setOnClickListener(null);
            stockLayout.setVisibility(View.GONE);
        }
        // When vipSetting is 2, everyone sees the regular price and points, and VIP only toggles
        // the badge. The row gets the red sale tag on background level 1 and shows bonus points
        // instead of the subsidy.
        if (entity.vipSetting == 2) {
            if (UserHelper.getInstance().getUser().isVip()) {
                vip.setVisibility(View.VISIBLE);
                priceText.setHtml(context.getString(R.string.common_money_format, entity.getPrice()));
                points.setText(String.valueOf(entity.getPoints()));
            } else {
                vip.setVisibility(View.GONE);
                priceText.setHtml(context.getString(R.string.common_money_format, entity.getPrice()));
                points.setText(String.valueOf(entity.getPoints()));
            }
            tag.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
            tag.setText(R.string.tag_for_sale);
            // Switches the tag background drawable to level 1, the level used for the sale style;
            // the other branch sets level 0.
            tag.getBackground().setLevel(1);
            subsidyText.setVisibility(View.GONE);
            bonusText.setVisibility(View.VISIBLE);
            bonusText.setText(String.valueOf(entity.bonusPoints));
        } else {
            // For other vipSetting values, VIP users see the VIP price and points, and everyone
            // else sees the regular ones. Both get the exchange tag and the formatted subsidy
            // instead of bonus points.
            if (UserHelper.getInstance().getUser().isVip()) {
                vip.setVisibility(View.VISIBLE);
                priceText.setHtml(context.getString(R.string.common_money_format, entity.getVipPrice()));
                points.setText(String.valueOf(entity.getVipPoints()));
            } else {
                vip.setVisibility(View.GONE);
                priceText.setHtml(context.getString(R.string.common_money_format, entity.getPrice()));
                points.setText(String.valueOf(entity.getPoints()));
            }
            tag.setTextColor(ContextCompat.getColor(context, R.color.textColor));
            tag.setText(R.string.tag_exchange);
            tag.getBackground().setLevel(0);
            bonusText.setVisibility(View.GONE);
            subsidyText.setVisibility(View.VISIBLE);
            subsidyText.setHtml(context.getString(R.string.common_money_format
                    , NumberUtils.formatDecimal(entity.getSubsidy())));
        }


        countText.setText(String.valueOf(entity.count));

        // The holder is stored in the tag so the click reads the holder's current adapter position
        // when it fires. The position passed to this bind may be out of date by then.
        minus.setTag(viewHolder);
        minus.setOnClickListener(v -> {
            BaseViewHolder holder = (BaseViewHolder) v.getTag();
            int index = holder.getAdapterPosition();
            CartEntity cartEntity = getItem(index);
            // Examples: with count 3 and stock 5, num is -1 and count becomes 2. With count 8 and
            // stock 5, num is 5-8 = -3 and count becomes 5. With count 3 and stock 0, num is 1-3 =
            // -2 and count becomes 1. A count of 1 does nothing.
            if (cartEntity.count > 1) {
                // Decrease by one, or drop straight down to the stock (but not below 1) when over it
                int num = -1;
                if (cartEntity.count > cartEntity.stock) {
                    num = Math.max(cartEntity.stock, 1) - cartEntity.count;
                }
                // The entity is changed in place and only this row's EditText is updated, so the
                // list is not rebound.
                cartEntity.count += num;
                EditText show = (EditText) holder.findView(R.id.count);
                show.setText(String.valueOf(cartEntity.count));
                if (selectedChangeListener != null) {
                    // The signed change is passed on, not the new count, so the listener can
                    // adjust running totals by that amount.
                    selectedChangeListener.onProgress(index, num);
                }
            }
        });
        plus.setTag(viewHolder);
        plus.setOnClickListener(v -> {
            BaseViewHolder holder = (BaseViewHolder) v.getTag();
            int index = holder.getAdapterPosition();
            CartEntity cartEntity = getItem(index);
            // Increases only while the count is below the stock. At or above the stock, a toast is
            // shown and the listener is not told.
            if (cartEntity.count < cartEntity.stock) {
                cartEntity.count += 1;
                EditText show = (EditText) holder.findView(R.id.count);
                show.setText(String.valueOf(cartEntity.count));
                if (selectedChangeListener != null) {
                    selectedChangeListener.onProgress(index, 1);
                }
            } else {
                ToastUtil.show("库存数量不够", 0);
            }
        });
        // The checkbox also carries the holder, which SelectedChangeListener.onCheckedChanged uses
        // to find the row's position.
        checkBox.setTag(viewHolder);
        // The listener is detached before restoring the checked state. Otherwise binding a
        // recycled checkbox would fire onItemChecked and change the selection count.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isItemSelected(position));
        checkBox.setOnCheckedChangeListener(selectedChangeListener);

        viewHolder.itemView.setOnClickListener(viewHolder);
    }

    /**
     * Turns the checkbox callback into a row position through the holder stored in the checkbox's
     * tag. Subclasses implement onItemChecked for check changes and ProgressListener.onProgress
     * for the quantity changes from the minus and plus buttons.
     */
    public static abstract class SelectedChangeListener implements CompoundButton.OnCheckedChangeListener
            , ProgressListener {
        public abstract void onItemChecked(int position, boolean isChecked);

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The position is read when the change happens, so rows inserted or removed since the
            // bind are taken into account.
            onItemChecked(((BaseViewHolder) buttonView.getTag()).getAdapterPosition(), isChecked);
        }
    }
}
