/*
 * Shows one card per GoodsEvaluateInfo, with cover, title, price, star rating, review text and a
 * nested photo grid, and writes the user's edits straight back into the items. The rating, text
 * and focus listeners are single instances shared by every row. Each row's rating bar and text
 * field carry their holder as a tag, so a listener can find the current adapter position and item
 * when it fires. Binding detaches these listeners before setting values, so values filled in from
 * the item are never written back as edits.
 */
package com.pellalix.eju.evaluation.mall;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.adapter.UploadAdapter;
import com.pellalix.eju.bean.GoodsEvaluateInfo;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.HtmlTextView;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.NumberUtils;
import app.util.ViewTextWatcher;

public class EvaluateAdapter extends BaseAdapter<GoodsEvaluateInfo> {

    /**
     * Read once when the adapter is built and used to pick between vipPrice and price for every
     * row.
     */
    public boolean vipUser = UserHelper.getInstance().getUser().isVip();

    @NonNull
    public final RatingBar.OnRatingBarChangeListener ratingListener = (ratingBar, rating, fromUser) -> {
        // Only user drags are recorded, so setRating calls made during binding leave the item
        // unchanged.
        if (fromUser) {
            Object tag = ratingBar.getTag();
            if (tag instanceof BaseViewHolder) {
                int position = ((BaseViewHolder) tag).getAdapterPosition();
                GoodsEvaluateInfo item = getItem(position);
                if (null != item) {
                    // Stars are clamped to at least 1, so a drag to 0 stores 1 while 3.5 stays
                    // 3.5; notifyItemChanged then rebinds the row so the score label updates.
                    item.score = Math.max(rating, 1f);
                    notifyItemChanged(position);
                }
            }
        }
    };

    @NonNull
    public final ViewTextWatcher contentWatcher = new ViewTextWatcher() {
        @Override
        public void onContentChanged(@NonNull ViewTextWatcher watcher, Editable s) {
            // The watcher is attached to every row's field, but it writes only to the field
            // focusListener last handed it, so typing goes to the focused row's item.
            View v = watcher.getView();
            if (null != v) {
                Object tag = v.getTag();
                if (tag instanceof BaseViewHolder) {
                    int position = ((BaseViewHolder) tag).getAdapterPosition();
                    GoodsEvaluateInfo item = getItem(position);
                    if (null != item) {
                        // Stored trimmed, so leading and trailing spaces never reach the item.
                        item.content = s.toString().trim();
                    }
                }
            }
        }
    };

    // The shared watcher follows whichever input field currently has focus
    @NonNull
    public final View.OnFocusChangeListener focusListener = (v, hasFocus) -> {
        if (hasFocus) {
            contentWatcher.setView(v);
        }
    };
    public final int uploadMaxCount;
    public final int uploadColumns;

    public EvaluateAdapter(int uploadMaxCount, int uploadColumns) {
        this.uploadMaxCount = uploadMaxCount;
        this.uploadColumns = uploadColumns;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base class inflates the layout from getLayoutId.
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        RecyclerView gridView = (RecyclerView) holder.findView(android.R.id.list);
        // Each holder gets its own UploadAdapter, created once and kept under tag key 0 so later
        // binds reuse it instead of building a new grid adapter.
        UploadAdapter adapter = new UploadAdapter(1, uploadMaxCount, uploadColumns, false, R.mipmap.ic_instructor_activity);
        gridView.setAdapter(adapter);
        holder.setTag(0, adapter);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        GoodsEvaluateInfo item = getItem(position);
        View title = holder.findView(android.R.id.title);
        // The section heading appears only above the first row.
        title.setVisibility(0 == position ? View.VISIBLE : View.GONE);
        ImageView icon = (ImageView) holder.findView(android.R.id.icon);
        TextView text1 = (TextView) holder.findView(android.R.id.text1);
        HtmlTextView text2 = (HtmlTextView) holder.findView(R.id.text2);
        RatingBar ratingBar = (RatingBar) holder.findView(R.id.rating_bar);
        TextView score = (TextView) holder.findView(R.id.score);
        EditText contentView = (EditText) holder.findView(android.R.id.input);

        Context context = holder.getContext();
        GlideEngine.getInstance().loadImage(context, item.cover, icon);
        text1.setText(item.title);
        text2.setHtml(context.getString(R.string.html_RMB_s, NumberUtils.formatDecimal(vipUser ? item.vipPrice : item.price)));
        // Capped at 5 stars. The label stays blank below 1, so a score of 0 shows nothing and 4.0
        // shows "4.0".
        float rating = Math.min(item.score, 5F);
        ratingBar.setTag(holder);
        // The listener is detached while the bound value is applied and reattached afterwards.
        ratingBar.setOnRatingBarChangeListener(null);
        ratingBar.setRating(rating);
        ratingBar.setOnRatingBarChangeListener(ratingListener);
        score.setText(rating >= 1F ? String.valueOf(rating) : "");

        // Without removing the watcher first, setText on a recycled field would fire it and could
        // write this item's text into the item of whichever field has focus.
        contentView.removeTextChangedListener(contentWatcher);
        contentView.setText(item.content);
        contentView.setTag(holder);
        contentView.setOnFocusChangeListener(focusListener);
        contentView.addTextChangedListener(contentWatcher);

        // This is the UploadAdapter created for this holder in onCreateViewHolder. It takes this
        // item's photo list and forwards taps to this adapter's own item click listener.
        Object object = holder.getTag(0);
        if (object instanceof UploadAdapter) {
            UploadAdapter adapter = (UploadAdapter) object;
            adapter.setOnItemClickListener(onItemClickListener);
            adapter.setData(item.photos);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses the same layout, whatever its viewType.
        return R.layout.item_evaluate;
    }
}
