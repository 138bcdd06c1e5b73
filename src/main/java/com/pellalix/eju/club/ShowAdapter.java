/*
 * Shows NewsEntity items as cards built from the show_item layout. The constructor fixes
 * layoutStyle, and onCreateViewHolder reads it to decide each card's width. onBindViewHolder fills
 * each card with the first picture, the title and a comment count.
 */
package com.pellalix.eju.club;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.DecimalUtils;
import app.util.ScreenUtils;

public class ShowAdapter extends BaseAdapter<NewsEntity> {
    /**
     * Style 0 gives every card a width based on the screen; any other value keeps the width set in
     * the layout.
     */
    public final int layoutStyle;

    public ShowAdapter(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.show_item;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (layoutStyle == 0) {
            ViewGroup.LayoutParams vlp = holder.itemView.getLayoutParams();
            // Multiplying before dividing keeps precision with integer math: on a 1085 px screen
            // this gives 1085*4/10 = 434, while 1085/10*4 would give 432.
            vlp.width = ScreenUtils.getScreenWidth(parent.getContext()) * 4 / 10;
            holder.itemView.setLayoutParams(vlp);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        //设置需要用到的数据
        NewsEntity news = getItem(position);
        ImageView img_cover = (ImageView) holder.findView(android.R.id.background);
        TextView txt_title = (TextView) holder.findView(android.R.id.title);
        TextView txt_hot = (TextView) holder.findView(android.R.id.text2);

        String[] photos = news.getPictures();
        // With an empty picture array no image is loaded, so the cover is left as it was.
        if (photos.length > 0) {
            GlideEngine.getInstance().loadImage(holder.getContext(), photos[0], img_cover);
        }
        txt_title.setText(news.getTitle());
        // The comment count goes to DecimalUtils.divide3 with divisor 10000.0 and 1, and the
        // result is placed before the w suffix.
        txt_hot.setText(String.format("%sw人热聊", DecimalUtils.divide3(news.comment, 10000.0, 1)));
        // The holder itself handles clicks on the whole card.
        holder.itemView.setOnClickListener(holder);
    }
}
