/*
 * Binds points records to rows, each showing a month header, the task name, the date and a signed
 * amount. The header is hidden when the previous record falls in the same year and month, so
 * consecutive records form one month group under a single header.
 */
package com.pellalix.eju.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.PointsRecord;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.DateUtils;

import java.util.Date;

/**
 * 任务积分列表
 */
public class PointsDetailsAdapter extends BaseAdapter<PointsRecord> {

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        PointsRecord item = getItem(position);
        TextView year = holder.findView(android.R.id.title);
        TextView pointsInfo = holder.findView(android.R.id.text1);
        TextView date = holder.findView(android.R.id.text2);
        TextView amount = holder.findView(android.R.id.message);
        Date time = item.getDateTime();
        year.setText(DateUtils.format2(time, "yyyy年M月"));
        pointsInfo.setText(item.taskName);
        date.setText(DateUtils.format2(time, "yyyy.MM.dd"));
        // Only positive points get a plus sign: 10 shows "+10", while -5 and 0 print as "-5" and
        // "0".
        amount.setText(String.format(item.point > 0 ? "+%s" : "%s", item.point));
        PointsRecord last = getItem(position - 1);
        // Both branches set visibility because recycled rows keep their previous state. A null
        // previous record always shows the header.
        if (null != last && last.getYearMonth().equals(item.getYearMonth())) {
            year.setVisibility(View.GONE);
        } else {
            year.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.points_details_list_item_view;
    }

}
