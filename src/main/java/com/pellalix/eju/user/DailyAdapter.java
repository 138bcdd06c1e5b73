/*
 * Displays dated news entries in a list whose row layout depends on how many pictures an entry
 * has, up to four. Each row shows the content, picture count and date, and hides date parts that
 * the row above already shows.
 */
package com.pellalix.eju.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class DailyAdapter extends BaseAdapter<NewsEntity> {
    @Override
    public int getItemViewType(int position) {
        NewsEntity item = getItem(position);
        // The picture count, capped at four, is the view type: 0 pictures gives type 0, 3 gives 3,
        // 7 gives 4. getPictures must not return null.
        return Math.min(item.getPictures().length, 4);
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.user_daily_item_1;
            case 2:
                return R.layout.user_daily_item_2;
            case 3:
                return R.layout.user_daily_item_3;
            case 4:
                return R.layout.user_daily_item_4;
            default:
                // Any type outside 1 to 4, which here means 0, gets the layout without pictures.
                return R.layout.user_daily_item_0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        NewsEntity data = getItem(position);

        TextView item_year = (TextView) holder.findView(R.id.item_year);
        TextView item_month = (TextView) holder.findView(R.id.item_month);
        TextView item_day = (TextView) holder.findView(R.id.item_day);
        TextView content = (TextView) holder.findView(R.id.content);
        TextView picture_count = (TextView) holder.findView(R.id.picture_count);

        content.setText(data.getContent());
        String[] pictures = data.getPictures();
        // The count shows all pictures even though at most four are loaded; 7 pictures reads 共7张
        // with four images shown.
        picture_count.setText(String.format("共%s张", pictures.length));

        // 按图片数量依次加载
        switch (holder.getItemViewType()) {
            // Cases fall through downward: type 3 loads pictures[2], [1] and [0] into important_3
            // down to important_1, and type 0 matches no case and loads nothing.
            case 4:
                GlideEngine.getInstance().loadImage(holder.getContext(), pictures[3], (ImageView) holder.findView(R.id.important_4));
            case 3:
                GlideEngine.getInstance().loadImage(holder.getContext(), pictures[2], (ImageView) holder.findView(R.id.important_3));
            case 2:
                GlideEngine.getInstance().loadImage(holder.getContext(), pictures[1], (ImageView) holder.findView(R.id.important_2));
            case 1:
                GlideEngine.getInstance().loadImage(holder.getContext(), pictures[0], (ImageView) holder.findView(R.id.important_1));
                break;
        }

        item_year.setText(String.format("%s年", data.getYear()));
        item_month.setText(String.format("%s月", data.getMonth()));
        item_day.setText(data.getDay());

        // Each row is compared with the one before it. A same-year row hides the year with GONE; a
        // same-day row makes month and day INVISIBLE, so they still take their space.
        NewsEntity prev = getItem(position - 1);
        if (data.sameYear(prev)) {
            item_year.setVisibility(View.GONE);
        } else {
            item_year.setVisibility(View.VISIBLE);
        }
        if (data.sameDay(prev)) {
            item_month.setVisibility(View.INVISIBLE);
            item_day.setVisibility(View.INVISIBLE);
        } else {
            item_month.setVisibility(View.VISIBLE);
            item_day.setVisibility(View.VISIBLE);
        }
        // 列表项
        holder.itemView.setOnClickListener(holder);
    }
}
