/*
 * Shows one row per PlayFilterGroup constant and keeps the shared PlayObservable filter state and
 * each row's summary text in step. A row's view type equals its position, and that value is used
 * as the enum ordinal to pick both its layout and its nested content. onCreateViewHolder puts a
 * nested grid or brand adapter into tag 0 of the holder for the MODEL, ORIGIN, BRAND and THEME
 * groups. onBindViewHolder restores that adapter's selection from PlayObservable and registers
 * this class as its item click listener, so onItemClick can write taps back to PlayObservable. The
 * remaining groups show a RangeSeekBar whose changes reach PlayObservable through onRangeChanged.
 */
package com.pellalix.eju.play;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import foundation.mobile.app.general.listener.OnItemClickListener;

import com.pellalix.eju.R;
import com.pellalix.eju.adapter.SelectMultipleGridAdapter;
import com.pellalix.eju.bean.BikeType;
import com.pellalix.eju.bean.OriginType;
import com.pellalix.eju.bean.PlayFilterGroup;
import com.pellalix.eju.bean.ThemeType;
import com.pellalix.eju.motor.BrandActivity;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;
import com.pellalix.eju.widget.seekbar.OnRangeChangedListener;
import com.pellalix.eju.widget.seekbar.RangeSeekBar;

import app.util.ActivityUtils;
import app.util.StringUtils;

import java.util.Arrays;

/**
 * Acts as the outer list adapter and as the click and range listener of its nested adapters and
 * seek bars.
 */
public class FilterAdapter extends BaseAdapter<PlayFilterGroup>
        implements OnItemClickListener, OnRangeChangedListener {
    /**
     * The activity that launches BrandActivity for a result when the brand row's text is tapped.
     */
    @NonNull
    private Activity activity;
    /**
     * Set only when a BRAND holder is created, so it is null until then; each new BRAND holder
     * replaces it.
     */
    @Nullable
    private BrandListAdapter brandAdapter;

    /**
     * The data is every PlayFilterGroup constant in declaration order, so position, view type and
     * ordinal all match.
     */
    public FilterAdapter(Activity activity) {
        this.activity = activity;
        setData(Arrays.asList(PlayFilterGroup.values()));
    }

    /**
     * Giving every row its own type means holders are never reused across groups, so each holder
     * keeps the nested adapter made for its own group.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Range groups have no case here, so their holders get no tag 0.
        switch (PlayFilterGroup.values()[viewType]) {
            case MODEL:
                RecyclerView modelList = (RecyclerView) holder.findView(android.R.id.list);
                // MotorModelAdapter extends SelectMultipleGridAdapter, so the bind and click paths
                // treat it as a grid adapter.
                MotorModelAdapter modelAdapter = new MotorModelAdapter(Arrays.asList(BikeType.values()));
                modelList.setAdapter(modelAdapter);
                holder.setTag(0, modelAdapter);
                break;
            case ORIGIN:
                RecyclerView originList = (RecyclerView) holder.findView(android.R.id.list);
                SelectMultipleGridAdapter<OriginType> originAdapter =
                        new SelectMultipleGridAdapter<>(Arrays.asList(OriginType.values()));
                originList.setAdapter(originAdapter);
                holder.setTag(0, originAdapter);
                break;
            case BRAND:
                RecyclerView brandList = (RecyclerView) holder.findView(android.R.id.list);
                brandAdapter = new BrandListAdapter();
                brandList.setAdapter(brandAdapter);
                holder.setTag(0, brandAdapter);
                break;
            case THEME:
                RecyclerView themeList = (RecyclerView) holder.findView(android.R.id.list);
                SelectMultipleGridAdapter<ThemeType> adapter =
                        new SelectMultipleGridAdapter<>(Arrays.asList(ThemeType.values()));
                themeList.setAdapter(adapter);
                holder.setTag(0, adapter);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The view type equals the ordinal, so for example type 2 selects
        // PlayFilterGroup.values()[2].
        final PlayFilterGroup group = PlayFilterGroup.values()[holder.getItemViewType()];
        switch (group) {
            case MODEL:
                TextView modelText = (TextView) holder.findView(android.R.id.text1);
                Object modelAdapter = holder.getTag(0);
                if (modelAdapter instanceof SelectMultipleGridAdapter<?>) {
                    SelectMultipleGridAdapter<BikeType> adapter =
                            (SelectMultipleGridAdapter<BikeType>) modelAdapter;
                    // The nested adapter keeps a reference to this row's holder, so
                    // onItemClick can rewrite the row's summary text after a tap.
                    adapter.setTag(0, holder);
                    adapter.setOnItemClickListener(this);
                    // The grid data is BikeType.values() in order, so an ordinal is also the
                    // item's position in the grid.
                    for (BikeType value : BikeType.values()) {
                        final int valueIndex = value.ordinal();
                        adapter.setItemSelected(valueIndex,
                                PlayObservable.getInstance().isFilterChecked(group, valueIndex));
                    }
                }
                // Builds a summary of the checked model names joined by "+", for example "A+B"
                // when two names are checked.
                StringBuilder modelName = new StringBuilder();
                for (BikeType item : BikeType.values()) {
                    if (PlayObservable.getInstance().isFilterChecked(PlayFilterGroup.MODEL, item.ordinal())) {
                        modelName.append(item.name(holder.getContext()));
                        modelName.append("+");
                    }
                }
                // This cuts the trailing "+". When nothing was appended, the length is 0, so
                // substring(0, 0) gives an empty string and the row shows "不限".
                String joinedName = modelName.toString()
                        .substring(0, modelName.length() > 0 ? modelName.length() - 1 : 0);
                if (StringUtils.isEmpty((CharSequence) joinedName)) {
                    modelText.setText("不限");
                } else {
                    modelText.setText(joinedName);
                }
                break;
            case ORIGIN:
                TextView originText = (TextView) holder.findView(android.R.id.text1);
                Object originAdapter = holder.getTag(0);
                if (originAdapter instanceof SelectMultipleGridAdapter<?>) {
                    SelectMultipleGridAdapter<OriginType> adapter =
                            (SelectMultipleGridAdapter<OriginType>) originAdapter;
                    adapter.setTag(0, holder);
                    adapter.setOnItemClickListener(this);
                    for (OriginType value : OriginType.values()) {
                        final int valueIndex = value.ordinal();
                        adapter.setItemSelected(valueIndex,
                                PlayObservable.getInstance().isFilterChecked(group, valueIndex));
                    }
                }
                // Builds the same "+"-joined summary for origins; an empty summary falls back to
                // "不限".
                StringBuilder originName = new StringBuilder();
                for (OriginType item : OriginType.values()) {
                    if (PlayObservable.getInstance().isFilterChecked(PlayFilterGroup.ORIGIN, item.ordinal())) {
                        originName.append(item.name(holder.getContext()));
                        originName.append("+");
                    }
                }
                String joinedOrigin = originName.toString()
                        .substring(0, originName.length() > 0 ? originName.length() - 1 : 0);
                if (StringUtils.isEmpty((CharSequence) joinedOrigin)) {
                    originText.setText("不限");
                } else {
                    originText.setText(joinedOrigin);
                }
                break;
            case BRAND:
                TextView text = (TextView) holder.findView(android.R.id.text1);
                Object brandAdapter = holder.getTag(0);
                if (brandAdapter instanceof BrandListAdapter) {
                    BrandListAdapter adapter = (BrandListAdapter) brandAdapter;
                    adapter.setTag(0, holder);
                    adapter.setOnItemClickListener(this);
                    // Each bind reloads the brand list from PlayObservable, so the list matches
                    // the current brand limit.
                    adapter.setData(PlayObservable.getInstance().getBrands());
                    adapter.notifyDataSetChanged();
                }
                // The header text depends only on whether any brand is set.
                if (PlayObservable.getInstance().getBrands().size() <= 0) {
                    text.setText("不限");
                } else {
                    text.setText("以下车主方可参加");
                }
                // The result comes back to the activity given to the constructor under request
                // code 0xca.
                text.setOnClickListener(v -> ActivityUtils.startActivityForResult(activity, BrandActivity.class, 0xca));
                break;
            case THEME:
                Object tag = holder.getTag(0);
                if (tag instanceof SelectMultipleGridAdapter<?>) {
                    SelectMultipleGridAdapter<ThemeType> adapter =
                            (SelectMultipleGridAdapter<ThemeType>) tag;
                    adapter.setTag(0, holder);
                    adapter.setOnItemClickListener(this);
                    // title is a bit mask indexed by ordinal. For example, a title of 5 (binary
                    // 101) selects the themes with ordinals 0 and 2.
                    int title = PlayObservable.getInstance().getTitle();
                    for (ThemeType value : ThemeType.values()) {
                        final int valueIndex = value.ordinal();
                        adapter.setItemSelected(valueIndex, ((title >> valueIndex) & 1) == 1);
                    }
                }
                break;
            // Any group not matched above is treated as a range row with a seek bar.
            default:
                RangeSeekBar seekBar = (RangeSeekBar) holder.findView(R.id.seekbar_range);
                TextView rangeText = (TextView) holder.findView(android.R.id.text1);
                // Stores the holder on the seek bar so onRangeChanged can find the group and the
                // text view.
                seekBar.setTag(holder);
                // Detaches the listener while the stored range is applied, so restoring the
                // progress from state cannot feed back into PlayObservable through onRangeChanged.
                // It is reattached right after.
                seekBar.setOnRangeChangedListener(null);
                final float[] range = PlayObservable.getInstance().getRange(group);
                seekBar.setProgress(range[0], range[1]);
                seekBar.setOnRangeChangedListener(this);
                // The stored range is converted by toFilterValues and then formatted per group for
                // display.
                rangeText.setText(PlayObservable.formatRange(group, PlayObservable.toFilterValues(group, range)));
                break;
        }
    }

    /**
     * type is a PlayFilterGroup ordinal; any group without its own case uses the limit layout.
     */
    @Override
    public int getLayoutId(int type) {
        switch (PlayFilterGroup.values()[type]) {
            case MODEL:
                return R.layout.list_item_play_filter_model;
            case ORIGIN:
                return R.layout.list_item_play_filter_origin;
            case BRAND:
                return R.layout.list_item_play_filter_brand;
            case THEME:
                return R.layout.list_item_play_filter_theme;
            case PEOPLE:
                return R.layout.list_item_play_filter_people;
            case EMISSIONS:
                return R.layout.list_item_play_filter_emissions;
            case DURATION:
                return R.layout.list_item_play_filter_duration;
            case DISTANCE:
                return R.layout.list_item_play_filter_distance;
            default:
                return R.layout.list_item_play_filter_limit;
        }
    }

    /**
     * Receives taps from the nested adapters. holder is the tapped item's holder, and its adapter
     * position indexes the grid item as well as the filter value's ordinal.
     */
    @Override
    public void onItemClick(@NonNull RecyclerView.Adapter adapter,
                                 @NonNull BaseViewHolder holder, View view) {
        if (adapter instanceof SelectMultipleGridAdapter<?>) {
            SelectMultipleGridAdapter<?> gridAdapter = ((SelectMultipleGridAdapter<?>) adapter);
            int position = holder.getAdapterPosition();
            Object item = gridAdapter.getItem(position);
            if (item instanceof BikeType) {
                // Toggles the tapped model and stores the new state in PlayObservable under the
                // same position.
                if (!gridAdapter.isItemSelected(position)) {
                    gridAdapter.setItemSelected(position, true);
                    PlayObservable.getInstance().setFilterChecked(PlayFilterGroup.MODEL, position, true);
                } else {
                    gridAdapter.setItemSelected(position, false);
                    PlayObservable.getInstance().setFilterChecked(PlayFilterGroup.MODEL, position, false);
                }
                // Tag 0 holds the outer row's holder, which was set during bind, so the row
                // summary can be rebuilt right away.
                Object tag = gridAdapter.getTag(0);
                if (tag instanceof BaseViewHolder) {
                    TextView textView =
                            (TextView) ((BaseViewHolder) tag).findView(android.R.id.text1);
                    StringBuilder modelName = new StringBuilder();
                    for (BikeType item1 : BikeType.values()) {
                        if (PlayObservable.getInstance().isFilterChecked(PlayFilterGroup.MODEL,
                                item1.ordinal())) {
                            modelName.append(item1.name(holder.getContext()));
                            modelName.append("+");
                        }
                    }
                    String joinedModel = modelName.toString()
                            .substring(0, modelName.length() > 0 ? modelName.length() - 1 : 0);
                    if (StringUtils.isEmpty((CharSequence) joinedModel)) {
                        textView.setText("不限");
                    } else {
                        textView.setText(joinedModel);
                    }
                }
            } else if (item instanceof OriginType) {
                // Same toggle as for models, recorded under the ORIGIN group.
                if (!gridAdapter.isItemSelected(position)) {
                    gridAdapter.setItemSelected(position, true);
                    PlayObservable.getInstance().setFilterChecked(PlayFilterGroup.ORIGIN,
                            position, true);
                } else {
                    gridAdapter.setItemSelected(position, false);
                    PlayObservable.getInstance().setFilterChecked(PlayFilterGroup.ORIGIN,
                            position, false);
                }
                Object tag = gridAdapter.getTag(0);
                if (tag instanceof BaseViewHolder) {
                    TextView textView =
                            (TextView) ((BaseViewHolder) tag).findView(android.R.id.text1);
                    StringBuilder originName = new StringBuilder();
                    for (OriginType origin : OriginType.values()) {
                        if (PlayObservable.getInstance().isFilterChecked(PlayFilterGroup.ORIGIN,
                                origin.ordinal())) {
                            originName.append(origin.name(holder.getContext()));
                            originName.append("+");
                        }
                    }
                    String joinedOrigin = originName.toString()
                            .substring(0, originName.length() > 0 ? originName.length() - 1 : 0);
                    if (StringUtils.isEmpty((CharSequence) joinedOrigin)) {
                        textView.setText("不限");
                    } else {
                        textView.setText(joinedOrigin);
                    }
                }
            } else if (item instanceof ThemeType) {
                // The theme's value is a flag in the title mask: selecting ORs it in and
                // deselecting clears it. For example, title 0b0110 with value 0b0010 becomes
                // 0b0100.
                int value = ((ThemeType) item).getValue();
                if (!((SelectMultipleGridAdapter<?>) adapter).isItemSelected(position)) {
                    // At most five themes can be selected, so a tap on an unselected theme at that
                    // limit changes nothing.
                    if (gridAdapter.getSelectedCount() >= 5) {
                        return;
                    }
                    gridAdapter.setItemSelected(position, true);
                    PlayObservable.getInstance().setTitle(value |
                            PlayObservable.getInstance().getTitle());
                } else {
                    gridAdapter.setItemSelected(position, false);
                    PlayObservable.getInstance().setTitle(~value &
                            PlayObservable.getInstance().getTitle());
                }
            }
        } else if (adapter instanceof BrandListAdapter) {
            BrandListAdapter brandListAdapter = ((BrandListAdapter) adapter);
            int position = holder.getAdapterPosition();
            // Only the close button removes a brand; other taps on a brand item are ignored.
            if (view.getId() == android.R.id.closeButton) {
                brandListAdapter.getData().remove(position);
                // The position is read before removal, and the same value is passed to
                // notifyItemRemoved so the list animates the removed row.
                brandListAdapter.notifyItemRemoved(position);//更新列表
                PlayObservable.getInstance().updateLimitBrand(); //更新结果
                Object tag = brandListAdapter.getTag(0);
                if (tag instanceof BaseViewHolder) {
                    TextView textView =
                            (TextView) ((BaseViewHolder) tag).findView(android.R.id.text1);
                    // The header is rewritten from the remaining count after the removal.
                    if (brandListAdapter.getRealCount() <= 0) {
                        textView.setText("不限");
                    } else {
                        textView.setText("以下车主方可参加");
                    }
                }
            }
        }
    }

    /**
     * Returns null when no BRAND holder has been created yet.
     */
    public BrandListAdapter getBrandAdapter() {
        return brandAdapter;
    }

    /**
     * Handles range changes reported by a seek bar. The group comes from the holder stored in the
     * seek bar's tag, and a bar without such a tag is ignored.
     */
    @Override
    public void onRangeChanged(@NonNull RangeSeekBar view, float leftValue, float rightValue,
                               boolean isFromUser) {
        Object holder = view.getTag();
        if (holder instanceof BaseViewHolder) {
            PlayFilterGroup group =
                    PlayFilterGroup.values()[((BaseViewHolder) holder).getItemViewType()];
            // The range is stored first, and the text is then formatted from the same left and
            // right values.
            PlayObservable.getInstance().setRange(group, leftValue, rightValue);
            TextView rangeText =
                    (TextView) ((BaseViewHolder) holder).findView(android.R.id.text1);
            rangeText.setText(PlayObservable.formatRange(group,
                    PlayObservable.toFilterValues(group, new float[]{leftValue, rightValue})));
        }
    }

    /**
     * Starting a drag asks PlayObservable to refresh; ending a drag does nothing.
     */
    @Override
    public void onStartTrackingTouch(@NonNull RangeSeekBar view, boolean isLeft) {
        PlayObservable.getInstance().notifyRefresh();
    }

    @Override
    public void onStopTrackingTouch(@NonNull RangeSeekBar view, boolean isLeft) {
    }
}
