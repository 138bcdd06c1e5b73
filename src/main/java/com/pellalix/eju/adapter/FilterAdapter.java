/*
 * Builds the used-motorbike filter panel as one RecyclerView row per FilterGroup constant, and
 * keeps each row's control in step with the MotorFilter singleton. onCreateViewHolder picks a
 * layout per group and creates the row's control: a single-select grid adapter, a multi-select
 * grid adapter or a RangeSeekBar. It caches that control in holder tag 0. onBindViewHolder takes
 * the control back from that tag, pushes the current MotorFilter selection or range into it, and
 * attaches the shared listener. Range rows also get a text label from updateRangeText.
 */
package com.pellalix.eju.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.BikeType;
import com.pellalix.eju.bean.FilterGroup;
import com.pellalix.eju.bean.MotorFilter;
import com.pellalix.eju.bean.MotorSource;
import com.pellalix.eju.bean.OriginType;
import com.pellalix.eju.bean.OtherFilter;
import com.pellalix.eju.widget.FilterView;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;
import com.pellalix.eju.widget.seekbar.RangeSeekBar;

import app.ui.grid.select.GridSelectHandler;

import java.util.Arrays;

public class FilterAdapter extends BaseAdapter<FilterGroup> {

    /**
     * One handler is shared by every control. It is the grid adapters' item click listener, the
     * seek bars' range listener and the shop FilterView's click listener; when it is null, bind
     * passes null to each of them.
     */
    @Nullable
    public GridSelectHandler listener;

    public FilterAdapter(@Nullable GridSelectHandler listener) {
        // The rows are exactly the FilterGroup constants in declaration order, so a row's
        // position, its view type and its group ordinal are the same number. getLayoutId and
        // onCreateViewHolder depend on this when they index FilterGroup.values() by view type.
        setData(Arrays.asList(FilterGroup.values()));
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        // The group is read from the position instead of from getItem, which only works because
        // the data is values() in order.
        FilterGroup group = FilterGroup.values()[position];
        switch (group) {
            case MODEL:
            case SOURCE:
            case ORIGIN:
                // Tag 0 was set in onCreateViewHolder; the instanceof check means nothing is bound
                // when the tag holds some other type.
                Object obj = viewHolder.getTag(0);
                if (obj instanceof SelectSingleGridAdapter) {
                    SelectSingleGridAdapter adapter = (SelectSingleGridAdapter) obj;
                    adapter.setOnItemClickListener(listener);
                    // The selection comes from the MotorFilter singleton on every bind, so a
                    // rebound row shows the shared filter state rather than anything kept in the
                    // holder.
                    adapter.setSelectedPosition(MotorFilter.getInstance().getSelect(group));
                }
                break;
            case AGE:
            case MILEAGE:
            case EMISSIONS:
            case TRANSFER:
                // ranges[0] is the lower handle and ranges[1] the upper one, so the array must
                // hold at least two values.
                float[] ranges = MotorFilter.getInstance().getRange(group);
                obj = viewHolder.getTag(0);
                if (obj instanceof RangeSeekBar) {
                    RangeSeekBar rangeSeekBar = ((RangeSeekBar) obj);
                    // The listener is detached while the stored range is restored, so any callback
                    // that setProgress raises does not reach the handler as if the user had moved
                    // the bar. It is attached again afterwards.
                    rangeSeekBar.setOnRangeChangedListener(null);
                    rangeSeekBar.setProgress(ranges[0], ranges[1]);
                    rangeSeekBar.setOnRangeChangedListener(listener);
                }
                // The label is set even when tag 0 is not a seek bar, so it always shows the
                // stored range.
                TextView tvRangeValue = viewHolder.findView(R.id.tv_range_value);
                updateRangeText(tvRangeValue, group, ranges);
                break;
            case SHOP:
                // SHOP caches no control in onCreateViewHolder, so its view is looked up on every
                // bind.
                FilterView fvShop = viewHolder.findView(R.id.fv_shop);
                fvShop.setText(MotorFilter.getInstance().getShop());
                fvShop.setOnClickListener(listener);
                break;
            default:
                // 其它选项
                obj = viewHolder.getTag(0);
                if (obj instanceof SelectMultipleGridAdapter) {
                    SelectMultipleGridAdapter adapter = ((SelectMultipleGridAdapter) obj);
                    adapter.setOnItemClickListener(listener);
                    // Flag i of getOther() is copied onto grid item i. The grid was built from
                    // OtherFilter.values(), so the array's indexes follow that enum's order.
                    boolean[] other = MotorFilter.getInstance().getOther();
                    for (int i = 0; i < other.length; i++) {
                        adapter.setItemSelected(i, other[i]);
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any group without its own case, OTHER included, gets the "other" layout.
        switch (FilterGroup.values()[viewType]) {
            case AGE:
                return R.layout.item_filter_age;
            case MODEL:
                return R.layout.item_filter_model;
            case MILEAGE:
                return R.layout.item_filter_mileage;
            case EMISSIONS:
                return R.layout.item_filter_emissions;
            case ORIGIN:
                return R.layout.item_filter_origin;
            case SOURCE:
                return R.layout.item_filter_source;
            case TRANSFER:
                return R.layout.item_filter_transfer;
            case SHOP:
                return R.layout.item_filter_shop;
            case OTHER:
            default:
                return R.layout.item_filter_other;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView only reuses a holder for the same
        // group, and every holder's tag 0 matches the control its layout needs.
        return position;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        switch (FilterGroup.values()[viewType]) {
            case AGE:
                // The bar's own view tag carries the AGE ordinal, which this adapter never reads;
                // holder tag 0 caches the bar for onBindViewHolder.
                RangeSeekBar rsbAge = viewHolder.findView(R.id.rsb_age);
                rsbAge.setTag(FilterGroup.AGE.ordinal());
                viewHolder.setTag(0, rsbAge);
                break;
            case MODEL:
                RecyclerView rvModel = viewHolder.findView(R.id.rv_model);
                // The grid starts with NO_POSITION selected; the real selection is applied in
                // onBindViewHolder.
                SelectBikeModelAdapter adapterModel = new SelectBikeModelAdapter(FilterGroup.MODEL.ordinal()
                        , Arrays.asList(BikeType.values())
                        , RecyclerView.NO_POSITION);
                rvModel.setAdapter(adapterModel);
                viewHolder.setTag(0, adapterModel);
                break;
            case MILEAGE:
                RangeSeekBar rsbMileage = viewHolder.findView(R.id.rsb_mileage);
                rsbMileage.setTag(FilterGroup.MILEAGE.ordinal());
                viewHolder.setTag(0, rsbMileage);
                break;
            case EMISSIONS:
                RangeSeekBar rsbEmissions = viewHolder.findView(R.id.rsb_emissions);
                rsbEmissions.setTag(FilterGroup.EMISSIONS.ordinal());
                viewHolder.setTag(0, rsbEmissions);
                break;
            case ORIGIN:
                RecyclerView rvOrigin = viewHolder.findView(R.id.rv_origin);
                SelectSingleGridAdapter adapterOrigin = new SelectSingleGridAdapter(FilterGroup.ORIGIN.
                        ordinal(), Arrays.asList(OriginType.values()), RecyclerView.NO_POSITION);
                rvOrigin.setAdapter(adapterOrigin);
                viewHolder.setTag(0, adapterOrigin);
                break;
            case SOURCE:
                RecyclerView rvTrade = viewHolder.findView(R.id.rv_trade);
                SelectSingleGridAdapter adapterTrade = new SelectSingleGridAdapter(FilterGroup.SOURCE.
                        ordinal(), Arrays.asList(MotorSource.values()), RecyclerView.NO_POSITION);
                rvTrade.setAdapter(adapterTrade);
                viewHolder.setTag(0, adapterTrade);
                break;
            case TRANSFER:
                RangeSeekBar rsbTransfer = viewHolder.findView(R.id.rsb_transfer);
                rsbTransfer.setTag(FilterGroup.TRANSFER.ordinal());
                viewHolder.setTag(0, rsbTransfer);
                break;
            case SHOP:
                // Nothing is cached for SHOP; bind finds fv_shop directly.
                break;
            case OTHER:
            default:
                RecyclerView rvOther = viewHolder.findView(R.id.rv_other);
                SelectMultipleGridAdapter adapterOther = new SelectMultipleGridAdapter(Arrays.asList(
                        OtherFilter.values()));
                rvOther.setAdapter(adapterOther);
                viewHolder.setTag(0, adapterOther);
                break;
        }
        return viewHolder;
    }

    public final void updateRangeText(TextView tv, FilterGroup group, float[] ranges) {
        // Both ends are rounded to the nearest int, so for example 2.6 becomes 3 and 0.4 becomes
        // 0.
        int min = Math.round(ranges[0]), max = Math.round(ranges[1]);
        // There is no default case, so a group other than these four leaves the TextView
        // unchanged.
        switch (group) {
            case AGE:
                // For example, min 0 and max 3 gives "3年以内", min 2 and max 4 gives "2-4年", max 6
                // or more with min 0 gives the textView_text resource, and min 3 with max 6 or
                // more gives "3年以上".
                if (max < 6) {
                    // 3年内
                    if (min <= 0) {
                        tv.setText(max + "年以内");
                    } else {
                        tv.setText(min + "-" + max + "年");
                    }
                } else {
                    // 5年以上
                    if (min <= 0) {
                        tv.setText(R.string.textView_text);
                    } else {
                        tv.setText(min + "年以上");
                    }
                }
                break;
            case MILEAGE:
                // The same scheme applies with a top of 15. For example, min 0 and max 3 gives
                // "3万公里以内", and min 5 with max 15 or more gives "5万公里以上".
                if (max < 15) {
                    // 3万公里以内
                    if (min <= 0) {
                        tv.setText(max + "万公里以内");
                    } else {
                        tv.setText(min + "-" + max + "万公里");
                    }
                } else {
                    if (min <= 0) {
                        tv.setText(R.string.textView_text);
                    } else {
                        tv.setText(min + "万公里以上");
                    }
                }
                break;
            case EMISSIONS:
                // Each slider step is multiplied by 50 for the label. For example, min 0 and max
                // 20 gives "1000CC以下", min 4 and max 10 gives "200-500CC", and min 8 with max 40
                // or more gives "400CC以上".
                if (max < 40) {
                    // 2000CC以内
                    if (min <= 0) {
                        tv.setText(max * 50 + "CC以下");
                    } else {
                        tv.setText( min * 50 + "-" + max * 50 + "CC");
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
            case TRANSFER:
                // The top is 6, as for AGE. For example, min 1 and max 3 gives "1-3次", and min 2
                // with max 6 or more gives "2次以上".
                if (max < 6) {
                    // 5次以内
                    if (min <= 0) {
                        tv.setText(max + "次以内");
                    } else {
                        tv.setText(min + "-" + max + "次");
                    }
                } else {
                    if (min <= 0) {
                        tv.setText(R.string.textView_text);
                    } else {
                        tv.setText(min + "次以上");
                    }
                }
                break;
        }
    }
}
