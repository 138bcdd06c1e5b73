/*
 * Builds an area picker list with two fixed rows ahead of the data: position 0 holds the top and
 * bottom texts, position 1 holds a nested SelectZoningAdapter over areaList, and each later
 * position holds a nested AreaGridAdapter for one data entity. Each nested adapter is created once
 * per holder in onCreateViewHolder and kept as the holder's tag under the view type, and
 * onBindViewHolder reads it back to refresh it. Child rows come from greenDAO queries on the area
 * table by parent code and type. Selections and text clicks from all three row kinds go out
 * through OnAreaSelectListener.
 */
package com.pellalix.eju.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.AreaType;
import com.pellalix.eju.entity.AreaEntity;
import com.pellalix.eju.greendao.AreaEntityDao;
import com.pellalix.eju.greendao.GreenDaoManager;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.CollectionUtils;
import app.util.StringUtils;
import foundation.mobile.app.general.listener.OnItemClickListener;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 城市选择Adapter
 * 三种model
 * 0.子项
 * 1.上标题和下标题
 * 2.分区选择
 */
public class AreaAdapter extends BaseAdapter<AreaEntity> {

    /**
     * Receives area and text selections from all three row kinds; while it is null, clicks are
     * dropped.
     */
    @Nullable
    public OnAreaSelectListener mSelectListener;
    @Nullable
    public String mTopText;
    @Nullable
    public String mBottomText = null;
    @Nullable
    public List<AreaEntity> areaList = null;
    /**
     * Index into areaList of the chosen zoning entry, or -1 when none is chosen.
     */
    @IntRange(from = -1)
    public int selectedPosition = -1;
    /**
     * The DAO is fetched once from the shared session when the adapter is constructed and serves
     * every query made during binding.
     */
    public final AreaEntityDao areaEntityDao = GreenDaoManager.getInstance().getSession().getAreaEntityDao();

    /**
     * Only stores the texts; they reach the screen at the next bind of position 0.
     */
    public void setTitles(@Nullable final String topText, @Nullable final String bottomText) {
        mTopText = topText;
        mBottomText = bottomText;
    }

    @Override
    public int getItemCount() {
        // The two extra positions are the header row and the zoning row, so data index i sits at
        // adapter position i + 2.
        return super.getItemCount() + 2;
    }

    public void setOnAreaSelectListener(@Nullable final OnAreaSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewType == 2) {
            // The nested adapter starts from the list and selection current at creation; later
            // binds of this row replace both.
            SelectZoningAdapter adapter = new SelectZoningAdapter(areaList, selectedPosition);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull RecyclerView.Adapter clickedAdapter, @NonNull BaseViewHolder holder, View v) {
                    if (clickedAdapter instanceof SelectZoningAdapter) {
                        SelectZoningAdapter zoningAdapter = (SelectZoningAdapter) clickedAdapter;
                        // The nested holder's position is stored first, so selectedPosition
                        // changes even when that entry is already selected; only a new selection
                        // rebinds row 1 and calls the listener.
                        selectedPosition = holder.getAdapterPosition();
                        if (!zoningAdapter.isSelected(selectedPosition)) {
                            zoningAdapter.setSelectedPosition(selectedPosition);
                            // Position 1 is this zoning row itself; rebinding it reruns the
                            // child-area query and updates its summary text.
                            notifyItemChanged(1);
                            if (mSelectListener != null) {
                                mSelectListener.onAreaSelected(zoningAdapter.getItem(selectedPosition));
                            }
                        }
                    }
                }
            });
            ((RecyclerView) viewHolder.findView(R.id.recyclerview)).setAdapter(adapter);
            // Keyed by view type so that onBindViewHolder can find the nested adapter with
            // getTag(getItemViewType()).
            viewHolder.setTag(viewType, adapter);
        } else if (viewType == 0) {
            AreaGridAdapter gridAdapter = new AreaGridAdapter();
            gridAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull RecyclerView.Adapter clickedAdapter, @NonNull BaseViewHolder holder, View v) {
                    if (clickedAdapter instanceof AreaGridAdapter) {
                        AreaGridAdapter gridAdapter1 = (AreaGridAdapter) clickedAdapter;
                        int position = holder.getAdapterPosition();
                        if (mSelectListener != null) {
                            // Grid cell 0 shows the row's own entity, and data cells start after
                            // four leading cells, so grid position 4 maps to item 0.
                            if (position == 0) {
                                mSelectListener.onAreaSelected(gridAdapter1.getSelectedEntity());
                            } else {
                                mSelectListener.onAreaSelected(gridAdapter1.getItem(position - 4));
                            }
                        }
                    }
                }
            });
            ((RecyclerView) viewHolder.findView(R.id.recyclerview)).setAdapter(gridAdapter);
            viewHolder.setTag(viewType, gridAdapter);
        }
        return viewHolder;
    }

    /**
     * 设置分区数据
     */
    public void setAreaData(@NonNull final List<AreaEntity> data, final int type, final int selectedAreaCode) {
        // The search runs only for COUNTRY and ZONING types and stops at the first entity whose
        // code equals selectedAreaCode; other types, null entities or no match leave -1. No notify
        // call is made here, so row 1 shows the new list at its next bind.
        areaList = data;
        selectedPosition = -1;
        if (type == AreaType.COUNTRY.getType() || type == AreaType.ZONING.getType()) {
            for (int i = 0, size = data.size(); i < size; i++) {
                AreaEntity entity = data.get(i);
                if (entity != null && entity.getCode() == selectedAreaCode) {
                    selectedPosition = i;
                    return;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        final int viewType = holder.getItemViewType();
        if (viewType == 1) {
            TextView topTv = (TextView) holder.findView(R.id.area_text_top);
            topTv.setText(mTopText);
            // The listener field is read when the click happens, so a listener set after binding
            // is still used.
            topTv.setOnClickListener(v -> {
                if (mSelectListener != null) {
                    mSelectListener.onTextSelected(mTopText, true);
                }
            });
            TextView bottomTv = (TextView) holder.findView(R.id.area_text_bottom);
            // An empty bottom text hides the view as INVISIBLE, which keeps its space in the
            // layout.
            if (StringUtils.isEmpty((CharSequence) mBottomText)) {
                bottomTv.setVisibility(View.INVISIBLE);
            } else {
                bottomTv.setVisibility(View.VISIBLE);
                bottomTv.setText(mBottomText);
                bottomTv.setOnClickListener(v -> {
                    if (mSelectListener != null) {
                        mSelectListener.onTextSelected(mBottomText, false);
                    }
                });
            }
        } else if (viewType == 2) {
            Object obj = holder.getTag(holder.getItemViewType());
            if (obj instanceof SelectZoningAdapter) {
                SelectZoningAdapter adapter = (SelectZoningAdapter) obj;
                TextView textView = (TextView) holder.findView(R.id.select_zoning_tv);
                // The nested data and selection are refreshed on every bind while a list is set,
                // so an emptied list or a new selection on the same list is also shown.
                if (areaList != null) {
                    adapter.setDataWithSelection(areaList, selectedPosition);
                    adapter.notifyDataSetChanged();
                }
                if (selectedPosition >= 0) {
                    AreaEntity entity = adapter.getItem(selectedPosition);
                    if (entity != null) {
                        // A country's children are zonings and any other entity's children are
                        // provinces; the query below matches rows whose AreaCode equals this
                        // entity's code and whose Type is that child type, ordered by Id.
                        int selectType = (entity.getType() == AreaType.COUNTRY.getType()) ? AreaType.ZONING.getType() : AreaType.PROVINCE.getType();
                        QueryBuilder<AreaEntity> queryBuilder = areaEntityDao.queryBuilder();
                        queryBuilder.where(AreaEntityDao.Properties.AreaCode.eq(Integer.valueOf(entity.getCode())),
                                new WhereCondition[]{AreaEntityDao.Properties.Type.eq(Integer.valueOf(selectType))});
                        queryBuilder.orderAsc(AreaEntityDao.Properties.Id);
                        List<AreaEntity> list = queryBuilder.list();
                        if (!CollectionUtils.isEmpty(list)) {
                            StringBuilder builder = new StringBuilder();
                            for (AreaEntity areaEntity : list) {
                                builder.append(areaEntity.getName()).append("、");
                            }
                            textView.setVisibility(View.VISIBLE);
                            // The loop leaves a trailing separator, and substring drops that last
                            // character, so children A and B give "A、B".
                            textView.setText(holder.getContext().getString(R.string.textView_text_2, entity.getName(), builder.toString().substring(0, builder.length() - 1)));
                        } else {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(entity.getName());
                        }
                    } else {
                        // An index with no entry in the nested adapter is treated like no
                        // selection: the text is reset and the view is removed from the layout
                        // with GONE.
                        textView.setText(R.string.textView_text);
                        textView.setVisibility(View.GONE);
                    }
                } else {
                    textView.setText(R.string.textView_text);
                    textView.setVisibility(View.GONE);
                }
            }
        } else {
            // Subtracts the two fixed rows to get the data index.
            int adjustPosition = holder.getAdapterPosition() - 2;
            Object obj = holder.getTag(holder.getItemViewType());
            if (obj instanceof AreaGridAdapter) {
                AreaGridAdapter adapter = (AreaGridAdapter) obj;
                AreaEntity itemData = getItem(adjustPosition);
                if (itemData != null) {
                    // The entity itself fills grid cell 0, and its CITY-type children, matched by
                    // AreaCode and ordered by Id, fill the cells after the spacers.
                    adapter.setSelectedEntity(itemData);
                    QueryBuilder<AreaEntity> queryBuilder = areaEntityDao.queryBuilder();
                    queryBuilder.where(AreaEntityDao.Properties.AreaCode.eq(Integer.valueOf(itemData.getCode())),
                            new WhereCondition[]{AreaEntityDao.Properties.Type.eq(Integer.valueOf(AreaType.CITY.getType()))});
                    queryBuilder.orderAsc(AreaEntityDao.Properties.Id);
                    List<AreaEntity> list = queryBuilder.list();
                    adapter.setData(list);
                } else {
                    // A null item empties the grid; the notify below redraws the grid in both
                    // cases, since a recycled holder still carries the previous entity's cities.
                    adapter.clear();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 查询字母定位的position
     */
    public int findPositionByLetter(final char c) {
        // Skips null entries and entries with no letters, uppercases the letters and compares only
        // their first character with c unchanged. Returns the adapter position of the first match,
        // so data index 0 gives 2, or -1 when nothing matches.
        for (int i = 0, count = getRealCount(); i < count; i++) {
            final AreaEntity persona = getItem(i);
            if (persona == null) {
                continue;
            }
            String letters = persona.getLetters();
            if (letters == null || StringUtils
                    .isEmpty((CharSequence) persona.getLetters())) {
                continue;
            }
            letters = letters.toUpperCase();
            if (letters.charAt(0) == c) {
                return i + 2;
            }
        }
        return -1;
    }

    @Override
    public int getLayoutId(final int viewType) {
        // View type 1 is the header, 2 is the zoning row and 0 is each data row, matching
        // getItemViewType.
        if (viewType == 1) {
            return R.layout.item_area;
        }
        if (viewType == 2) {
            return R.layout.item_area_2;
        }
        return R.layout.item_area_3;
    }

    @Override
    public int getItemViewType(final int position) {
        if (position == 0) {
            return 1;
        } else if (position == 1) {
            return 2;
        }
        return 0;
    }

    /**
     * isTop is true for the top text and false for the bottom text.
     */
    public interface OnAreaSelectListener {
        /**
         * 当选择了地点
         */
        void onAreaSelected(@Nullable final AreaEntity entity);

        /**
         * 当选择了文字
         */
        void onTextSelected(@Nullable final String text, final boolean isTop);
    }
}
