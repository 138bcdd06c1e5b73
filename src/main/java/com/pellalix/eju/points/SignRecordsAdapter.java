/*
 * Shows a single week as a row of day cells, marking each day that has a matching PointsRecord and
 * joining neighbouring marked days with connector lines. The constructor fixes the week's dates
 * once in weekDates, starting from the week's first day. Binding then looks up each cell's record
 * by comparing record dates with the cell's date by day only, so the data may hold records in any
 * order and from any period. The cell count comes from Week, not from the data.
 */
package com.pellalix.eju.points;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.Week;
import com.pellalix.eju.entity.PointsRecord;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SignRecordsAdapter extends BaseAdapter<PointsRecord> {
    @NonNull
    public List<Date> weekDates = new ArrayList<>(Week.values().length);

    public SignRecordsAdapter() {
        Calendar calendar = DateUtils.getCalendar();

        // Move the calendar to the first day of the displayed week
        Week week = Week.valueOf(calendar);
        if (week != Week.MONDAY) {
            // Shifts the calendar back to the start of the week by an offset from week.getValue().
            // Sunday needs a full week back on top of it.
            calendar.add(Calendar.DATE, 2 - week.getValue());
            // The general offset does not reach the week's start for Sunday, so Sunday is pushed
            // back a further seven days.
            if (week == Week.SUNDAY) {
                calendar.add(Calendar.DAY_OF_WEEK, -7);
            }
        }

        // Each entry keeps the calendar's time of day, which does not matter because getRecordAt
        // compares by day only.
        for (int i = 0, l = Week.values().length; i < l; i++) {
            weekDates.add(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }
    }

    @Override
    public int getItemCount() {
        return Week.values().length;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.em_item_signed;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView text = holder.findView(android.R.id.text1);
        ImageView icon = holder.findView(android.R.id.icon);

        View left = holder.findView(R.id.line_left);
        View right = holder.findView(R.id.line_right);

        // The label is the 1-based cell index (1 for the first cell), not the calendar day stored
        // in weekDates.
        text.setText(holder.getContext().getString(R.string.em_format_day_of_month, position + 1));

        PointsRecord record = getRecordAt(position);
        text.setSelected(record != null);
        icon.setSelected(record != null);

        // End cells hide the connector that would point outside the row; a connector is lit only
        // when this day and the neighbour on that side both have records.
        if (position == 0) {
            left.setSelected(false);
            left.setVisibility(View.INVISIBLE);

            right.setVisibility(View.VISIBLE);
            right.setSelected(record != null && getRecordAt(position + 1) != null);
        } else if (position == getItemCount() - 1) {
            right.setSelected(false);
            right.setVisibility(View.INVISIBLE);

            left.setVisibility(View.VISIBLE);
            left.setSelected(record != null && getRecordAt(position - 1) != null);
        } else {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);

            left.setSelected(record != null && getRecordAt(position - 1) != null);
            right.setSelected(record != null && getRecordAt(position + 1) != null);
        }
    }

    // Finds the record made on the day shown at the given position
    @Nullable
    public PointsRecord getRecordAt(int position) {
        Date date = weekDates.get(position);
        // This is a linear scan: if several records fall on the same day, the first in data order
        // wins, and null means the day has none.
        for (PointsRecord item : getData()) {
            if (DateUtils.isSameDay(item.getDateTime(), date)) {
                return item;
            }
        }
        return null;
    }
}
