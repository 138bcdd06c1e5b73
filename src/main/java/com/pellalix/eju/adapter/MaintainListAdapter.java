/*
 * Lists goods entities for a maintenance order in two modes that share one row layout. In edit
 * mode a row shows a quantity stepper with order and delete buttons. Otherwise it shows prices and
 * an "x N" count. The minus and plus buttons change item.count on the GoodsEntity in place and
 * report the change through itemCountChangeListener.
 */
package com.pellalix.eju.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.HtmlTextView;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.api.progress.ProgressListener;
import app.util.StringUtils;
import app.util.ToastUtil;

public class MaintainListAdapter extends BaseAdapter<GoodsEntity> {
    /**
     * setEditMode only changes this flag, so rows already bound keep their old layout until the
     * caller rebinds them, for example with notifyDataSetChanged.
     */
    public boolean editMode = false;
    @Nullable
    public ProgressListener itemCountChangeListener;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        GoodsEntity item = getItem(position);
        ImageView ivCover = viewHolder.findView(android.R.id.icon);
        TextView tvTitle = viewHolder.findView(android.R.id.title);
        ViewGroup vgExpenses = viewHolder.findView(R.id.ll_expenses);
        ViewGroup vgQuantity = viewHolder.findView(R.id.ll_expenses_modify);
        Context context = viewHolder.getContext();
        // 图片
        if (StringUtils.isEmpty((CharSequence) item.cover)
                || StringUtils.isBlank(item.cover)) {
            ivCover.setImageDrawable(null);
            ivCover.setVisibility(View.GONE);
        } else {
            ivCover.setVisibility(View.VISIBLE);
            GlideEngine.getInstance().loadImage(context, item.cover, ivCover);
        }
        // 标题
        tvTitle.setText(item.title);
        if (editMode) {
            vgQuantity.setVisibility(View.VISIBLE);
            vgExpenses.setVisibility(View.GONE);
            EditText etQuantity = viewHolder.findView(R.id.et_number);
            View vSubtraction = viewHolder.findView(R.id.iv_subtraction);
            View vAdd = viewHolder.findView(R.id.iv_plus);

            // 数量
            etQuantity.setText(String.valueOf(item.count));
            // 监听事件
            vSubtraction.setTag(viewHolder);
            vSubtraction.setOnClickListener(v -> {
                BaseViewHolder holder = ((BaseViewHolder) v.getTag());
                int position1 = holder.getAdapterPosition();
                GoodsEntity item1 = getItem(position1);
                if (item1.count > 1) {
                    // When the count is above stock, it drops straight to stock, with a floor of
                    // 1; otherwise it drops by one. For example, count 7 and stock 4 gives change
                    // -3 and count 4, stock 0 and count 3 gives change -2 and count 1, and count 5
                    // and stock 10 gives change -1.
                    int change = item1.count > item1.stock ? (Math.max(item1.stock, 1) - item1.count) : -1;
                    item1.count += change;
                    EditText etQuantity1 = ((EditText) holder.findView(R.id.et_number));
                    etQuantity1.setText(String.valueOf(item1.count));
                    if (itemCountChangeListener != null) {
                        itemCountChangeListener.onProgress(position1, change);
                    }
                }
            });
            vAdd.setTag(viewHolder);
            vAdd.setOnClickListener(v -> {
                BaseViewHolder holder = ((BaseViewHolder) v.getTag());
                int position1 = holder.getAdapterPosition();
                GoodsEntity item1 = getItem(position1);
                // The count can only rise while it is below stock; at stock, a toast is shown and
                // nothing changes.
                if (item1.count < item1.stock) {
                    item1.count += 1;
                    EditText etQuantity1 = ((EditText) holder.findView(R.id.et_number));
                    etQuantity1.setText(String.valueOf(item1.count));
                    if (itemCountChangeListener != null) {
                        itemCountChangeListener.onProgress(position1, 1);
                    }
                } else {
                    ToastUtil.show("库存数量不够", 0);
                }
            });
            // Order and delete clicks go to the holder, which tells them apart by view id.
            viewHolder.findView(R.id.ib_order).setOnClickListener(viewHolder);
            viewHolder.findView(R.id.ib_delete).setOnClickListener(viewHolder);
        } else {
            vgExpenses.setVisibility(View.VISIBLE);
            vgQuantity.setVisibility(View.GONE);
            HtmlTextView htvPrice = viewHolder.findView(R.id.tv_price);
            HtmlTextView htvCost = viewHolder.findView(R.id.tv_cost);
            HtmlTextView htvPromote = viewHolder.findView(R.id.tv_promote);
            TextView tvQuantity = viewHolder.findView(R.id.tv_quantity);
            // 花费
            htvPrice.setHtml(context.getString(R.string.html_RMB_s, item.getPrice()));
            htvCost.setHtml(context.getString(R.string.html_RMB_s, item.getVipPrice()));
            // 数量
            tvQuantity.setText(String.format("x%s", item.count));
        }
        viewHolder.itemView.setOnClickListener(viewHolder);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_maintain_list;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setOnItemCountChangeListener(@Nullable ProgressListener listener) {
        itemCountChangeListener = listener;
    }
}
