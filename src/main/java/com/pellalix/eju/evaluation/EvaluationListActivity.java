/*
 * Shows a goods item's evaluations as a paged list driven by handler messages from initData,
 * pull-to-refresh and load-more. handleMessage asks GoodsRequest for page pageIndex.
 * onEvaluationsLoaded receives both success and failure. It clears the list for page 1, appends
 * rows and advances pageIndex only after a non-empty page, and always ends the loading state and
 * the refresh spinner.
 */
package com.pellalix.eju.evaluation;

import android.os.Bundle;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.EvaluationAdapter;
import com.pellalix.eju.entity.EvaluationEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.mvp.IPresenter;
import com.pellalix.eju.okhttp.BaseObserver;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.network.api.GoodsRequest;
import app.network.api.ShopService;
import app.util.CollectionUtils;
import app.util.MessageHandler;

import java.util.List;

/**
 * All evaluations of a goods item ("type" EvaluationType.GOODS, "data" the goods id), page by
 * page: 1001 loads from page 1, 1002 the next page.
 */
public class EvaluationListActivity extends BaseActivity<IPresenter> implements MessageHandler.MessageCallback {

    public RefreshLayout refresh_layout;
    public RecyclerView list_view;
    public EvaluationAdapter adapter;
    public ShopService goodsService;
    /**
     * Read from the "data" extra; 0 when the extra is missing.
     */
    public int goodsId;
    /**
     * The page the next request fetches. It advances only after a non-empty page, so a failed or
     * empty load requests the same page again.
     */
    public int pageIndex = 1;

    @Override
    public int layoutResId() {
        return R.layout.activity_evaluation_list;
    }

    @NonNull
    @Override
    public EvaluationListActivity thisActivity() {
        return this;
    }

    @Override
    public void initView() {
        setTitle(R.string.evaluation_list_title);
        refresh_layout = findViewById(R.id.refresh_layout);
        list_view = findViewById(R.id.list_view);
        adapter = new EvaluationAdapter();
        list_view.setAdapter(adapter);
        // Makes handleMessage receive the 1001 and 1002 messages that the listeners below and
        // initData send.
        mHandler.setCallback(thisActivity());
        refresh_layout.setOnRefreshListener(() -> mHandler.sendEmptyMessage(1001));
        refresh_layout.setOnLoadMoreListener(() -> mHandler.sendEmptyMessage(1002));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        goodsService = new GoodsRequest();
        goodsId = getIntent().getIntExtra("data", 0);
        // The loading state is hidden in onEvaluationsLoaded, on success and on error alike.
        showState(BaseView.State.DOING, R.string.loading);
        mHandler.sendEmptyMessage(1001);
    }

    @Override
    public void handleMessage(int what, Message msg) {
        switch (what) {
            case 1001:
                pageIndex = 1;
                // falls through: a refresh loads again from the first page
            case 1002:
                // pageIndex is read when the request is built; both callbacks report through
                // onEvaluationsLoaded.
                goodsService.getEvaluations(goodsId, pageIndex, new BaseObserver<List<EvaluationEntity>>() {
                    @Override
                    public void onResponse(@Nullable List<EvaluationEntity> data) {
                        onEvaluationsLoaded(null, data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps BaseObserver's own error handling, then reports the failure so the
                        // loading state and spinner are still ended.
                        super.onError(e);
                        onEvaluationsLoaded(e, null);
                    }
                });
                break;
        }
    }

    public void onEvaluationsLoaded(@Nullable Throwable e, @Nullable List<EvaluationEntity> data) {
        // An error or a finishing activity leaves the list untouched, but the state reset below
        // still runs.
        if (e == null && !isFinishing()) {
            // Trace: a refresh at page 1 clears the list, inserts 10 rows at 0 to 9 and sets
            // pageIndex to 2; load-more inserts the next 10 at 10 and sets it to 3; an empty third
            // page shows the no-more toast and leaves pageIndex at 3. An empty page 1 leaves the
            // list cleared, with no toast.
            if (pageIndex == 1) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            if (!CollectionUtils.isEmpty(data)) {
                // Taken before addAll, so it is the index where the new rows start.
                int count = adapter.getRealCount();
                adapter.addAll(data);
                adapter.notifyItemRangeInserted(count, data.size());
                pageIndex++;
            } else if (pageIndex > 1) {
                showToast(R.string.common_no_more_data);
            }
        }
        hideState();
        // Stops the pull-to-refresh spinner if it is still showing.
        if (refresh_layout != null && refresh_layout.isRefreshing()) refresh_layout.setRefreshing(false);
    }
}
