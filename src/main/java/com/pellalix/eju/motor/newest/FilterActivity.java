/*
 * Shows the filter groups in one list beside a list of filter controls and keeps the two lists'
 * selections in step, because both lists are indexed by FilterGroup2 ordinal. Each grid choice or
 * range change is written into the shared MotorNewFilter singleton. It then queues message 1001 on
 * mHandler, which onHandleMessage turns into a presenter query. onMotorQuery stores the returned
 * total and shows it in tvFind. Reset clears the singleton and re-queries quickly, while tapping
 * the count text just closes the screen.
 */
package com.pellalix.eju.motor.newest;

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
import com.pellalix.eju.adapter.FilterAdapter2;
import com.pellalix.eju.adapter.SelectSingleAdapter;
import com.pellalix.eju.bean.FilterGroup2;
import com.pellalix.eju.bean.MotorNewFilter;
import com.pellalix.eju.bean.TagChanged;
import com.pellalix.eju.contract.MotorContract$Presenter;
import com.pellalix.eju.entity.MotorQuery;
import com.pellalix.eju.motor.used.MotorPresenterImpl;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;
import com.pellalix.eju.widget.seekbar.RangeSeekBar;

import app.callback.MotorQueryCallback;
import foundation.mobile.app.general.listener.OnItemClickListener;
import app.ui.grid.single.SingleSelectHandler;
import app.util.MessageHandler;

import java.util.Arrays;

public class FilterActivity extends BaseActivity<MotorContract$Presenter> implements MotorQueryCallback, MessageHandler.MessageCallback {

    @BindView(R.id.list_group) public RecyclerView mListGroup;
    @BindView(R.id.list_filter) public RecyclerView mListFilter;
    @BindView(R.id.tv_find) public TextView tvFind;

    public SelectSingleAdapter<FilterGroup2> groupAdapter;
    public FilterAdapter2 filterAdapter;
    // Set while the filter list scrolls to a tapped group, so the scroll listener leaves the selection alone
    public boolean scrollingToItem = false;

    @Override public int layoutResId() {
        return R.layout.activity_filter;
    }

    @Override public void initView() {
        groupAdapter = new SelectSingleAdapter<>(0);
        filterAdapter = new FilterAdapter2(new SingleSelectHandler() {
            @Override public void onGridItemSelected(int groupIndex, int itemIndex, boolean selected) {
                // groupIndex is used as a FilterGroup2 ordinal, so an index past the enum's size
                // would throw ArrayIndexOutOfBoundsException.
                FilterGroup2 group = FilterGroup2.values()[groupIndex];
                // Passing -1 on deselection clears that group's choice rather than keeping the
                // last item.
                MotorNewFilter.getInstance().setSelect(group, selected ? itemIndex : -1);
                MotorNewFilter.getInstance().changed(TagChanged.FILTER);
                // Removing the pending 1001 before sending it again debounces the query: five taps
                // within a second give one query, one second after the last tap.
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessageDelayed(1001, 1000);
            }

            @Override public void onRangeSeekChanged(int groupIndex, @NonNull RangeSeekBar rangeSeekBar, float min, float max) {
                FilterGroup2 group = FilterGroup2.values()[groupIndex];
                MotorNewFilter.getInstance().setRange(group, min, max);
                MotorNewFilter.getInstance().changed(TagChanged.FILTER);
                // Only the changed row is redrawn, at the group's ordinal, because rows in the
                // filter list line up with FilterGroup2 order.
                filterAdapter.notifyItemChanged(group.ordinal());
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessageDelayed(1001, 1000);
            }
        });
    }

    @Override public void initListener() {
        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(@NonNull RecyclerView.Adapter adapter, @NonNull BaseViewHolder holder, View itemView) {
                // The tapped group's position doubles as the filter list position, relying on both
                // lists holding one row per group in the same order.
                int pos = holder.getAdapterPosition();
                groupAdapter.setSelectedPosition(pos);
                RecyclerView.LayoutManager layoutManager = mListFilter.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // The flag is raised before the jump so the onScrolled calls it causes don't
                    // move the group selection; it drops after 300 ms.
                    scrollingToItem = true;
                    layoutManager.scrollToPosition(pos);
                    mHandler.postDelayed(new Runnable() {
                        @Override public void run() {
                            scrollingToItem = false;
                        }
                    }, 300);
                }
            }
        });

        mListFilter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (scrollingToItem) return;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int pos;
                    // Scrolling down follows the last fully visible row and scrolling up the
                    // first, so with rows 2 to 4 fully shown a downward scroll selects group 4.
                    if (dy > 0)
                        pos = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    else
                        pos = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    // NO_POSITION comes back when no row is fully visible, and the isSelected
                    // check skips redundant reselection.
                    if (pos != RecyclerView.NO_POSITION && !groupAdapter.isSelected(pos))
                        groupAdapter.setSelectedPosition(pos);
                }
            }
        });
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.brand_model_filter);
        groupAdapter.setData(Arrays.asList(FilterGroup2.values()));
        mListGroup.setAdapter(groupAdapter);
        mListFilter.setAdapter(filterAdapter);

        // Shows the total already held by the singleton before any new query has run.
        tvFind.setText(getString(R.string.r_found, MotorNewFilter.getInstance().getTotal()));
    }

    @Nullable @Override public MotorContract$Presenter createPresenter() {
        // Registering the callback here lets message 1001 reach onHandleMessage.
        mHandler.setCallback(this);
        return new MotorPresenterImpl(this);
    }

    @Override public void onCancelCollectResult(@Nullable Throwable error) {

    }

    @Override public void onCollectResult(@Nullable Throwable error, int code) {

    }

    // Message 1001 refreshes the result count after the filter has changed
    @Override public void onHandleMessage(int what, Message msg) {
        if (what == 1001) {
            String keywords = MotorNewFilter.getInstance().getFilterKeywords();
            // The keywords are rebuilt from the current selections and stored before the query is
            // taken from the singleton.
            MotorNewFilter.getInstance().put("Keywords", keywords);
            if (mPresenter != null) {
                // Paging restarts at 1 so the count query is not tied to a page left over from
                // earlier browsing.
                MotorNewFilter.getInstance().put("CurrentPage", 1);
                mPresenter.queryMotors(MotorNewFilter.getInstance().getQuery());
            }
            else {
                // With no presenter, an empty MotorQuery goes through the same path as a real
                // result.
                onMotorQuery(null, new MotorQuery());
            }
        }
    }

    @Override public void onMotorQuery(@Nullable Throwable error, @Nullable MotorQuery motorQuery) {
        // On error the shown count stays unchanged.
        if (error == null) {
            // A null result is stored as a total of zero.
            MotorNewFilter.getInstance().setTotal(motorQuery != null ? motorQuery.total : 0);
            tvFind.setText(getString(R.string.r_found, MotorNewFilter.getInstance().getTotal()));
        }
    }

    @OnClick({R.id.btn_reset, R.id.tv_find}) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                MotorNewFilter.getInstance().reset();
                MotorNewFilter.getInstance().changed(TagChanged.FILTER);
                filterAdapter.notifyDataSetChanged();

                mHandler.removeMessages(1001);
                // Reset is a single action, so it uses a 100 ms delay instead of the one-second
                // debounce.
                mHandler.sendEmptyMessageDelayed(1001, 100);

                break;
            case R.id.tv_find:
                // Only closes the screen, since the chosen filter already lives in the
                // MotorNewFilter singleton.
                thisActivity().finish();
                break;
        }
    }
}
