/*
 * Screen that shows browse records in a refreshable list, filled page by page by
 * RecordsPresenterImpl. pageIndex holds the next page to request. loadData and load-more request
 * that page, pull-to-refresh resets it to 1 first, and each non-empty result moves it up by one.
 * Results arrive in onRecordListResult, which clears the list only when page 1 was requested and
 * appends otherwise. Tapping a row opens the details screen with the record's id.
 */
package com.pellalix.eju.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.RecordsAdapter;
import com.pellalix.eju.entity.RecordEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import f.m.a.user.RecordListCallback;

import java.util.List;

/**
 * 浏览记录 (browsed activities), pages of ten from page 1; a row opens the activity.
 */
public class RecordsActivity extends BaseActivity<RecordsPresenterImpl> implements RecordListCallback {

    public RefreshLayout refresh_layout;
    public RecyclerView list_view;
    public RecordsAdapter adapter;
    /**
     * Next page to request. Starts at 1 and grows only after a non-empty page.
     */
    public int pageIndex = 1;

    @Override
    public int layoutResId() {
        return R.layout.activity_records;
    }

    @Nullable
    @Override
    public RecordsPresenterImpl createPresenter() {
        return new RecordsPresenterImpl(this);
    }

    @Override
    public void initView() {
        setTitle(R.string.browse_records);
        refresh_layout = findViewById(R.id.refresh_layout);
        list_view = findViewById(R.id.list_view);
        adapter = new RecordsAdapter();
        list_view.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((parent, holder, view) -> {
            // The position is read when the click happens, not when the row was bound. If the
            // adapter returns no item, nothing opens.
            RecordEntity item = adapter.getItem(holder.getAdapterPosition());
            if (item != null) {
                Intent intent = new Intent(thisActivity(), com.pellalix.eju.play.DetailsActivity.class);
                intent.putExtra("id", item.getId());
                ActivityUtils.startActivity(thisActivity(), intent);
            }
        });
        refresh_layout.setOnRefreshListener(() -> {
            pageIndex = 1;
            presenter.loadRecords(pageIndex);
        });
        // Load-more reuses pageIndex, which already points one past the last page loaded. For
        // example, after page 1 loads it is 2.
        refresh_layout.setOnLoadMoreListener(() -> presenter.loadRecords(pageIndex));
    }

    @Override
    public void loadData(@Nullable Bundle savedInstanceState) {
        showState(BaseView.State.DOING, R.string.loading);
        presenter.loadRecords(pageIndex);
    }

    @Override
    public void onRecordListResult(@Nullable Throwable e, @Nullable List<RecordEntity> records) {
        hideState();
        if (e == null) {
            // pageIndex is still the page that was requested, so a value of 1 means a first load
            // or a refresh, and the old rows are removed.
            if (pageIndex == 1) adapter.clear();
            if (!CollectionUtils.isEmpty(records)) {
                adapter.addAll(records);
                pageIndex++;
            } else if (pageIndex > 1) {
                showToast(R.string.theme__no_more_data);
            }
            adapter.notifyDataSetChanged();
        }
        // Also runs on error, so the refresh spinner always stops. On error the list and pageIndex
        // stay unchanged.
        refresh_layout.setRefreshing(false);
    }

    @NonNull
    @Override
    public RecordsActivity thisActivity() {
        return this;
    }
}
