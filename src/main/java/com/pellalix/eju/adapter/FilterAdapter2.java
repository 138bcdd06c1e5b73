/*
 * Builds the new-motorbike filter panel as one RecyclerView row per FilterGroup2 constant, bound
 * to the MotorNewFilter singleton. It uses the same pattern as the used-bike filter adapter.
 * onCreateViewHolder caches each row's grid adapter or RangeSeekBar in holder tag 0, and
 * onBindViewHolder restores the stored selection or range into it and attaches the shared
 * SingleSelectHandler. MODEL and ORIGIN are single-select grids. Every other group is handled as a
 * range row whose label comes from updateRangeText.
 */
package com.pellalix.eju.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.BikeType;
import com.pellalix.eju.bean.FilterGroup2;
import com.pellalix.eju.bean.MotorNewFilter;
import com.pellalix.eju.bean.OriginType;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;
import com.pellalix.eju.widget.seekbar.RangeSeekBar;

import app.ui.grid.single.SingleSelectHandler;

import java.util.Arrays;

public class FilterAdapter2 extends BaseAdapter<FilterGroup2> {

    @Nullable
    public SingleSelectHandler listener;

    public FilterAdapter2(@Nullable SingleSelectHandler listener) {
        // Position, view type and FilterGroup2 ordinal coincide because the data is values() in
        // order and getItemViewType returns the position.
        setData(Arrays.asList(FilterGroup2.values()));
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        FilterGroup2 group = FilterGroup2.values()[position];
        switch (group) {
            case MODEL:
            case ORIGIN:
                Object obj = viewHolder.getTag(0);
                // The instanceof check means nothing is bound when tag 0 holds some other type.
                if (obj instanceof SelectSingleGridAdapter) {
                    SelectSingleGridAdapter adapter = (SelectSingleGridAdapter) obj;
                    adapter.setOnItemClickListener(listener);
                    adapter.setSelectedPosition(MotorNewFilter.getInstance().getSelect(group));
                }
                break;
            case EMISSIONS:
            case HEIGHT:
            // The default branch makes every group except MODEL and ORIGIN a range row, so a new
            // FilterGroup2 constant is bound as a seek bar too.
            default:
                float[] ranges = MotorNewFilter.getInstance().getRange(group);
                obj = viewHolder.getTag(0);
                if (obj instanceof RangeSeekBar) {
                    RangeSeekBar rangeSeekBar = ((RangeSeekBar) obj);
                    // The listener is detached while the stored range is set, so callbacks that
                    // setProgress may raise do not reach the handler; it is attached again
                    // afterwards.
                    rangeSeekBar.setOnRangeChangedListener(null);
                    rangeSeekBar.setProgress(ranges[0], ranges[1]);
                    rangeSeekBar.setOnRangeChangedListener(listener);
                }
                // The label is refreshed from the stored range whether or not tag 0 is a seek bar.
                TextView tvRangeValue = viewHolder.findView(R.id.tv_range_value);
                updateRangeText(tvRangeValue, group, ranges);
                break;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (FilterGroup2.values()[viewType]) {
            case MODEL:
                return R.layout.item_filter_model;
            case EMISSIONS:
                return R.layout.item_filter_emissions;
            case ORIGIN:
                return R.layout.item_filter_origin;
            case HEIGHT:
            // HEIGHT, and any group without a case, uses the generic range layout whose bar id is
            // rsb.
            default:
                return R.layout.item_filter_rangeseekbar;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        switch (FilterGroup2.values()[viewType]) {
            case EMISSIONS:
                RangeSeekBar rsbEmissions = viewHolder.findView(R.id.rsb_emissions);
                rsbEmissions.setTag(FilterGroup2.EMISSIONS.ordinal());
                viewHolder.setTag(0, rsbEmissions);
                break;
            case MODEL:
                RecyclerView rvModel = viewHolder.findView(R.id.rv_model);
                // The model grid starts with NO_POSITION selected; bind then applies
                // MotorNewFilter's selection.
                SelectBikeModelAdapter adapterModel = new SelectBikeModelAdapter(FilterGroup2.MODEL.ordinal()
                        , Arrays.asList(BikeType.values())
                        , RecyclerView.NO_POSITION);
                rvModel.setAdapter(adapterModel);
                viewHolder.setTag(0, adapterModel);
                break;
            case ORIGIN:
                RecyclerView rvOrigin = viewHolder.findView(R.id.rv_origin);
                SelectSingleGridAdapter adapterOrigin = new SelectSingleGridAdapter(FilterGroup2.ORIGIN.
                        ordinal(), Arrays.asList(OriginType.values()), RecyclerView.NO_POSITION);
                rvOrigin.setAdapter(adapterOrigin);
                viewHolder.setTag(0, adapterOrigin);
                break;
            case HEIGHT:
            default:
                RangeSeekBar rsbOther = viewHolder.findView(R.id.rsb);
                // The bar's view tag is set to HEIGHT's ordinal; this adapter never reads it.
                rsbOther.setTag(FilterGroup2.HEIGHT.ordinal());
                viewHolder.setTag(0, rsbOther);
                break;
        }
        return viewHolder;
    }

    public final void updateRangeText(TextView tv, FilterGroup2 group, float[] ranges) {
        // Both ends are rounded to the nearest int before the thresholds are checked.
        int min = Math.round(ranges[0]), max = Math.round(ranges[1]);
        // A group with no case here leaves the TextView unchanged.
        switch (group) {
            case EMISSIONS:
                // Each step is multiplied by 50. For example, min 0 and max 20 gives "1000CC以下",
                // and min 6 with max 40 or more gives "300CC以上".
                if (max < 40) {
                    // 2000CC以内
                    if (min <= 0) {
                        tv.setText(max * 50 + "CC以下");
                    } else {
                        tv.setText(min * 50 + "-" + max * 50 + "CC");
                    }
                } else {
                    // 2000CC以上
                    if (min <= 0) {
                        tv.setText(R.string.textView_text);
                    } else {
                        tv.setText(min * 50 + "CC以上");
                    }
                }
                break;
            case HEIGHT:
                // HEIGHT's lower end is 13 rather than 0, and each step is multiplied by 50. For
                // example, min 13 and max 16 gives "800CM以内", min 14 and max 18 gives "700-900CM",
                // min 13 or less with max 19 or more gives the textView_text resource, and min 15
                // with max 19 or more gives "750CM以上".
                if (max < 19) {
                    if (min <= 13) {
                        tv.setText(max * 50 + "CM以内");
                    } else {
                        tv.setText(min * 50 + "-" + max * 50 + "CM");
                    }
                } else {
                    if (min <= 13) {
                        tv.setText(R.string.textView_text);
                    } else {
                        tv.setText(min * 50 + "CM以上");
                    }
                }
                break;
        }
    }
}
