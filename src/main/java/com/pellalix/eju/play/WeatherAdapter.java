/*
 * Builds a fixed row of seven days starting from today and fills in two independent layers: plays
 * grouped by start day in setPlays, and forecast values in setDaily. Plays are matched to days
 * through a yyyy-MM-dd key, and weather is matched by comparing parsed dates with isSameDay.
 * select and indexOf convert between positions and dates. onBindViewHolder reads the selection,
 * the weather and the play count each time a row is bound. setPlays and setDaily do not refresh
 * the rows themselves.
 */
package com.pellalix.eju.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.lib.app.util.DateTimeType;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.WeatherBean;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.entity.WeatherDaily;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The play tab's week row: today and the six days after it, each with its weather and the plays
 * that start on it. One day is selected (-1 for none).
 */
public class WeatherAdapter extends BaseAdapter<WeatherBean> {
    /**
     * Any value outside 0 to 6, such as -1, leaves no row highlighted, because binding compares
     * positions for equality.
     */
    public int selectedPosition;
    /** Plays by start day (yyyy-MM-dd). */
    @NonNull
    public final Map<String, List<PlayEntity>> plays = new HashMap<>(7);

    /**
     * The seven days are fixed when the adapter is created, so the row stays anchored to that day.
     */
    public WeatherAdapter(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        Calendar calendar = DateUtils.getCalendar();
        List<WeatherBean> days = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            days.add(new WeatherBean(DateUtils.format2(calendar.getTime(), DateTimeType.YEAR_MONTH_DAY.getPattern())));
            // Calendar.add rolls the month and year over, so a week that starts on a month's last
            // day continues with the 1st of the next month.
            calendar.add(Calendar.DATE, 1);
        }
        setData(days);
    }

    /**
     * @return the date of the selected day, null when position is -1
     */
    @Nullable
    public Date select(int position) {
        // The selection is stored even when it is out of range, and every row is redrawn; only an
        // in-range position returns a date.
        selectedPosition = position;
        notifyDataSetChanged();
        return position >= 0 && position < getRealCount() ? getData().get(position).getTime() : null;
    }

    public int indexOf(@NonNull Date date) {
        // Compares by calendar day, so a date with any time of day still finds its row; a date
        // outside the seven days gives -1.
        for (int i = 0; i < getRealCount(); i++) {
            if (DateUtils.isSameDay(getData().get(i).getTime(), date)) return i;
        }
        return -1;
    }

    @Nullable
    public List<PlayEntity> getPlays(@NonNull Date date) {
        // Returns null both for a day with no plays and for a day outside the week, because
        // setPlays creates a list only for a day that has a play.
        return plays.get(DateUtils.format2(date, DateTimeType.YEAR_MONTH_DAY.getPattern()));
    }

    public void setPlays(@Nullable List<PlayEntity> list) {
        // Cleared first so that a reload replaces the plays instead of merging with them; a null
        // list leaves every day empty.
        plays.clear();
        if (list == null) return;
        for (PlayEntity play : list) {
            // Start times are reduced to the same day pattern the rows use, so a play that starts
            // at any hour lands in that day's list.
            String day = DateUtils.reformat(play.startTime, DateTimeType.YEAR_MONTH_DAY.getPattern());
            List<PlayEntity> entries = plays.get(day);
            if (entries == null) {
                entries = new ArrayList<>();
                plays.put(day, entries);
            }
            entries.add(play);
        }
    }

    /**
     * Puts each day's sky and temperatures from the forecast on its row; null clears them.
     */
    public void setDaily(@Nullable WeatherDaily.Daily daily) {
        for (WeatherBean day : getData()) {
            // Each day is reset before matching, so a day missing from the forecast shows no
            // weather instead of stale values; if the forecast repeats a date, the last matching
            // entry wins.
            day.weather = null;
            day.min = day.max = 0;
            if (daily == null) continue;
            for (WeatherDaily.Daily.Skycon item : daily.weather) {
                if (DateUtils.isSameDay(DateUtils.parse2(item.getDate(), DateTimeType.YEAR_MONTH_DAY.getPattern()), day.getTime())) {
                    day.weather = item.getWeather();
                }
            }
            for (WeatherDaily.Daily.Temperature item : daily.temperature) {
                if (DateUtils.isSameDay(DateUtils.parse2(item.getDate(), DateTimeType.YEAR_MONTH_DAY.getPattern()), day.getTime())) {
                    day.min = item.min;
                    day.max = item.max;
                }
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_play_weather;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        WeatherBean item = getData().get(position);
        TextView week = holder.findView(android.R.id.text1);
        TextView date = holder.findView(android.R.id.text2);
        ImageView icon = holder.findView(android.R.id.icon);
        TextView temperature = holder.findView(android.R.id.summary);
        TextView count = holder.findView(android.R.id.message);
        // Position 0 is labelled as today because the row is built starting from today.
        week.setText(position == 0 ? "今天" : item.getWeek().getName2());
        date.setText(item.getDate());
        if (item.weather != null) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(item.weather.icon());
            // The cast drops any fraction, so a minimum of 3.7 shows as 3.
            temperature.setText(String.format("%s~%s℃", (int) item.min, (int) item.max));
        } else {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not it has
            // weather.
            icon.setVisibility(View.INVISIBLE);
            temperature.setText(null);
        }
        List<PlayEntity> entries = getPlays(item.getTime());
        // A day with no plays shows no count at all rather than a zero count.
        count.setText(entries != null ? String.format("%s个活动", entries.size()) : null);
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(holder);
    }
}
