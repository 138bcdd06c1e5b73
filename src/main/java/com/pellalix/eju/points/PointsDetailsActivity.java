/*
 * Lists the points history page by page, and pageIndex holds the next page to request. The first
 * load and a pull to refresh ask for page 1, while load more asks for pageIndex. onPointsRecords
 * clears the list for page 1, appends a non-empty page and then advances pageIndex.
 */
package com.pellalix.eju.points;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.PointsDetailsAdapter;
import com.pellalix.eju.entity.PointsRecord;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.CollectionUtils;

import java.util.List;

/**
 * 积分明细，pages of ten from page 1; pull to refresh reloads, scrolling to the end loads the next.
 */
public class PointsDetailsActivity extends BaseActivity<PointsPresenterImpl> implements PointsPresenterImpl.PointsView {

    public RefreshLayout refresh_layout;
    public RecyclerView list_view;
    public PointsDetailsAdapter adapter;
    public int pageIndex = 1;

    @Override
    public int layoutResId() {
        return R.layout.activity_points_details;
    }

    @Nullable
    @Override
    public PointsPresenterImpl createPresenter() {
        return new PointsPresenterImpl(this);
    }

    @Override
    public void initView() {
        setTitle(R.string.points_details);
        refresh_layout = findViewById(R.id.refresh_layout);
        list_view = findViewById(R.id.list_view);
        adapter = new PointsDetailsAdapter();
        list_view.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        refresh_layout.setOnRefreshListener(() -> {
            // Reset before the request so that the response is treated as page 1 and replaces the
            // list.
            pageIndex = 1;
            presenter.loadPointsRecords(pageIndex);
        });
        refresh_layout.setOnLoadMoreListener(() -> presenter.loadPointsRecords(pageIndex));
    }

    @Override
    public void loadData(@Nullable Bundle savedInstanceState) {
        showState(BaseView.State.DOING, R.string.loading);
        presenter.loadPointsRecords(pageIndex);
    }

    @Override
    public void onPointsRecords(@Nullable Throwable e, @Nullable List<PointsRecord> records) {
        hideState();
        if (e == null) {
            // pageIndex is 1 only on a first load or a refresh, so only those responses drop the
            // old rows.
            if (pageIndex == 1) adapter.clear();
            if (!CollectionUtils.isEmpty(records)) {
                adapter.addAll(records);
                // Advanced only after a non-empty page, so an empty or failed page is requested
                // again next time; after pages 1 and 2 load, pageIndex is 3.
                pageIndex++;
            } else if (pageIndex > 1) {
                // An empty first page shows an empty list without the toast.
                showToast(R.string.theme__no_more_data);
            }
            adapter.notifyDataSetChanged();
        }
        // Placed outside the error check so that the refresh spinner also stops after a failure.
        refresh_layout.setRefreshing(false);
    }

    @NonNull
    @Override
    public PointsDetailsActivity thisActivity() {
        return this;
    }
}
