/*
 * Drives a two-pane filter screen: a list of FilterGroup entries beside a list of filter controls,
 * kept in step by position. Every selection, range drag, shop pick or reset writes into the shared
 * MotorFilter singleton, marks it changed and schedules MSG_SAVE on mHandler. handleMessage then
 * sends the assembled query through the presenter, and onMotorQuery writes the returned total back
 * into MotorFilter and the find button's label. The find button only closes the screen.
 */
package com.pellalix.eju.motor.used;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.FilterAdapter;
import com.pellalix.eju.adapter.SelectSingleAdapter;
import com.pellalix.eju.bean.FilterGroup;
import com.pellalix.eju.bean.MotorFilter;
import com.pellalix.eju.bean.TagChanged;
import com.pellalix.eju.contract.MotorContract$Presenter;
import com.pellalix.eju.entity.MotorQuery;
import com.pellalix.eju.shop.ShopActivity;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;
import com.pellalix.eju.widget.seekbar.RangeSeekBar;

import app.util.ActivityUtils;
import app.util.MessageHandler;
import app.callback.MotorQueryCallback;
import foundation.mobile.app.general.listener.OnItemClickListener;
import app.ui.grid.select.GridSelectHandler;

import java.util.Arrays;

/**
 * 二手车筛选界面
 */
public class FilterActivity extends BaseActivity<MotorContract$Presenter> implements MotorQueryCallback, MessageHandler.MessageCallback {

    /**
     * What value for the delayed recount; any pending copy is removed before a new one is posted,
     * so a burst of changes yields a single query.
     */
    private static final int MSG_SAVE = 1001;
    @BindView(R.id.list_group)
    public RecyclerView mListGroup;
    @BindView(R.id.list_filter)
    public RecyclerView mListFilter;
    @BindView(R.id.tv_find)
    public TextView tvFind;
    public SelectSingleAdapter<FilterGroup> groupAdapter;
    public FilterAdapter filterAdapter;
    /**
     * True while a group click is moving the filter list, so onScrolled does not shift the group
     * highlight during that jump; cleared 300 ms after the click.
     */
    public boolean smoothScrolling = false;

    @Override
    public int layoutResId() {
        return R.layout.activity_filter;
    }

    @Override
    public void initView() {
        // Starts with the first group highlighted.
        groupAdapter = new SelectSingleAdapter<>(0);
        filterAdapter = new FilterAdapter(new GridSelectHandler() {
            @Override
            public void onGridItemSelected(int parent, int position, boolean selected) {
                // parent is the index of the control's group in FilterGroup.values(), so the
                // filter list rows must stay in the enum's order.
                FilterGroup group = FilterGroup.values()[parent];
                // OTHER switches several options on or off independently; any other group holds
                // one choice, e.g. checking option 3 stores 3 and unchecking it stores -1.
                if (group == FilterGroup.OTHER) {
                    //选择其他项
                    MotorFilter.getInstance().setOther(position, selected);
                } else {
                    //点选
                    MotorFilter.getInstance().setSelect(group, selected ? position : -1);
                }
                MotorFilter.getInstance().changed(TagChanged.FILTER);
                //延迟刷新筛选结果
                mHandler.removeMessages(MSG_SAVE);
                // Waits one second after the latest tap before querying.
                mHandler.sendEmptyMessageDelayed(MSG_SAVE, 1 * 1000);//1s后刷新
            }

            @Override
            public void onRangeSeekChanged(int parent, @NonNull RangeSeekBar seekBar, float min, float max) {
                FilterGroup group = FilterGroup.values()[parent];
                MotorFilter.getInstance().setRange(group, min, max);
                MotorFilter.getInstance().changed(TagChanged.FILTER);
                // Redraws only that group's row so the shown range matches the stored min and max.
                filterAdapter.notifyItemChanged(group.ordinal());
                //延迟刷新筛选结果
                mHandler.removeMessages(MSG_SAVE);
                mHandler.sendEmptyMessageDelayed(MSG_SAVE, 1 * 1000);//1s后刷新
            }

            // Opens ShopActivity with request code 204; its answer is handled in onActivityResult.
            @Override
            public void onFilterCleared() {
                //选择商行
                ActivityUtils.startActivityForResult(thisActivity(), ShopActivity.class, 204);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //商行页面返回,
        if (resultCode == Activity.RESULT_OK && null != data && requestCode == 204) {
            //商行筛选
            String shop = data.getStringExtra("data");
            // Only an OK result with data for request 204 gets here; the "data" extra replaces the
            // stored shop and the SHOP row is redrawn.
            MotorFilter.getInstance().setShop(shop);
            MotorFilter.getInstance().changed(TagChanged.FILTER);
            filterAdapter.notifyItemChanged(FilterGroup.SHOP.ordinal());
            //延迟刷新筛选结果
            mHandler.removeMessages(MSG_SAVE);
            // Recounts after 100 ms rather than the one second used for taps.
            mHandler.sendEmptyMessageDelayed(MSG_SAVE, 100);
        }
    }

    @Override
    public void initListeners() {
        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull RecyclerView.Adapter adapter, @NonNull BaseViewHolder holder, View itemView) {
                // Highlights the tapped group and jumps the filter list to the same index, raising
                // smoothScrolling so scroll callbacks from this jump are ignored.
                int position = holder.getAdapterPosition();
                groupAdapter.setSelectedPosition(position);
                RecyclerView.LayoutManager layoutManager = mListFilter.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    smoothScrolling = true;
                    layoutManager.scrollToPosition(position);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After 300 ms the scroll listener resumes syncing the highlight.
                            smoothScrolling = false;
                        }
                    }, 300);
                }
            }
        });

        mListFilter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Ignore scroll events caused by a group click.
                if (smoothScrolling) return;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // Picks the row entering from the scroll direction, the last fully visible
                    // when dy > 0 and the first fully visible otherwise, and highlights the group
                    // with the same index; NO_POSITION and an already selected group are skipped.
                    int firstLastPosition;
                    if (dy > 0) {//上滑 获取最后一个完全显示的itemPosition
                        firstLastPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    } else {//下滑 获取第一个完全显示的itemPosition
                        firstLastPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    }
                    if (firstLastPosition != RecyclerView.NO_POSITION && !groupAdapter.isSelected(firstLastPosition)) {
                        groupAdapter.setSelectedPosition(firstLastPosition);
                    }
                }
            }
        });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.filter);
        // The group list holds every FilterGroup in enum order, matching the indices the filter
        // callbacks use.
        groupAdapter.setData(Arrays.asList(FilterGroup.values()));
        mListGroup.setAdapter(groupAdapter);
        mListFilter.setAdapter(filterAdapter);
        // Shows the last stored total until the first recount returns.
        tvFind.setText(getString(R.string.find_total, MotorFilter.getInstance().getTotal()));
    }

    /**
     * Also registers this activity as mHandler's callback so MSG_SAVE reaches handleMessage.
     */
    @Nullable
    @Override
    public MotorContract$Presenter createPresenter() {
        //此处回调当前页面
        mHandler.setCallback(this);
        return new MotorPresenterImpl(this);
    }

    @Override
    public void onCancelCollectResult(@Nullable Throwable error) {

    }

    @Override
    public void onCollectResult(@Nullable Throwable error, int code) {

    }

    @Override
    public void onMotorQuery(@Nullable Throwable error, @Nullable MotorQuery query) {
        // Errors leave the stored total and the label unchanged; a null query counts as zero
        // results.
        if (null == error) {
            MotorFilter.getInstance().setTotal(null != query ? query.total : 0);
            tvFind.setText(getString(R.string.find_total, MotorFilter.getInstance().getTotal()));
        }
    }

    @OnClick({R.id.btn_reset, R.id.tv_find})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                //重置
                MotorFilter.getInstance().reset();
                MotorFilter.getInstance().changed(TagChanged.FILTER);
                // Reset clears MotorFilter, so every row is redrawn instead of one, then a recount
                // follows after 100 ms.
                filterAdapter.notifyDataSetChanged();
                //延迟刷新筛选结果
                mHandler.removeMessages(MSG_SAVE);
                mHandler.sendEmptyMessageDelayed(MSG_SAVE, 100);
                break;
            // Closes the screen without setting a result; the choices stay in MotorFilter.
            case R.id.tv_find:
                //查找
                thisActivity().finish();
                break;
        }
    }

    @Override
    public void handleMessage(int what, Message msg) {
        if (what == MSG_SAVE) {
            //刷新筛选结果数量
            String keywords = MotorFilter.getInstance().getFilterKeywords();
            // Keywords is rebuilt from the current selections before each recount.
            MotorFilter.getInstance().put("Keywords", keywords);
            // Without a presenter the label is updated from an empty MotorQuery instead of
            // querying.
            if (null != mPresenter) {
                // Any filter change restarts paging at page 1.
                MotorFilter.getInstance().put("CurrentPage", 1);
                mPresenter.queryMotors(MotorFilter.getInstance().getQuery());
            } else {
                //无Presenter时直接以空结果回调
                onMotorQuery(null, new MotorQuery());
            }
        }
    }
}
