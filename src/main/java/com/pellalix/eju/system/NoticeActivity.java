/*
 * Shows system notices page by page with pull-to-refresh and load-more. The first load and every
 * refresh send message 1001 through mHandler, and load-more sends 1003. handleMessage resets
 * pageIndex for 1001 and then asks the presenter for pageIndex. Results come back through
 * onNoticesLoaded, which replaces the list for page 1, appends later pages and advances pageIndex.
 * It also switches the empty view and stops both loading indicators.
 */
package com.pellalix.eju.system;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.entity.NoticeEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.widget.EmptyView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.api.notice.NoticeListener;

import java.util.List;

/**
 * 系统通知
 */
public class NoticeActivity extends BaseActivity<NoticeContract$Presenter> implements NoticeListener, MessageHandler.MessageCallback {

    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;
    @BindView(R.id.list_view)
    public RecyclerView list_view;
    @BindView(R.id.empty_view)
    public EmptyView empty_view;

    public NoticeAdapter noticeAdapter;
    /**
     * Next page to request, starting at 1; it is reset by message 1001 and advanced only when a
     * non-empty page arrives.
     */
    @IntRange(from = 1L) public int pageIndex = 1;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setState(BaseView.State.DOING, R.string.hint_loading);
        // Routing the first load through the handler makes it follow the same path as a
        // pull-to-refresh.
        mHandler.sendEmptyMessage(1001);
    }

    @Override
    public void initListener() {
        refresh_layout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mHandler.sendEmptyMessage(1001);
            }
        });
        refresh_layout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more shows the loading state, while refresh relies on the pull-to-refresh
                // indicator instead.
                setState(BaseView.State.DOING, R.string.hint_loading);
                mHandler.sendEmptyMessage(1003);
            }
        });
    }

    @Override
    public void initView() {
        /**
         * 标题
         */
        setTitle("系统公告");
        empty_view.setText(R.string.empty_hint);

        noticeAdapter = new NoticeAdapter();
        list_view.setAdapter(noticeAdapter);
    }

    @Nullable
    @Override
    public NoticeContract$Presenter createPresenter() {
        // Registers this activity as the handler's callback so the 1001 and 1003 messages reach
        // handleMessage.
        mHandler.setCallback(thisActivity());
        return new NoticePresenterImpl(thisActivity());
    }

    @Override
    public void onNoticesLoaded(@Nullable Throwable throwable, @Nullable List<NoticeEntity> noticeEntities) {
        if (null == throwable) {
            // Old items are removed only when page 1 succeeds, so a failed refresh leaves the
            // previous list in place.
            if (1 == pageIndex) {
                int itemCount = noticeAdapter.getRealCount();
                if (itemCount > 0) {
                    noticeAdapter.clear();
                    noticeAdapter.notifyItemRangeRemoved(0, itemCount);
                }
            }
            // An empty page leaves pageIndex unchanged, so the next load-more asks for the same
            // page again; the toast appears only beyond page 1.
            if (CollectionUtils.isEmpty(noticeEntities)) {
                if (pageIndex > 1) {
                    showToast(R.string.hint_lastPage);
                }
            } else {
                int itemCount = noticeAdapter.getRealCount();
                noticeAdapter.addAll(noticeEntities);
                // With 10 items shown and 10 new ones, rows 10 to 19 are inserted and pageIndex
                // goes from 2 to 3.
                noticeAdapter.notifyItemRangeInserted(itemCount, noticeEntities.size());
                pageIndex++;
            }
            empty_view.setVisibility(noticeAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
        // Runs on both success and failure so the loading state and the refresh spinner always
        // stop.
        dismissLoading();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void handleMessage(int what, Message msg) {
        // 1001 刷新，1003 加载更多
        switch (what) {
            // 1001 falls through into 1003 after the reset, so a refresh from page 4 calls
            // loadPage(1).
            case 1001:
                pageIndex = 1;
                // 刷新后继续加载第一页
            case 1003:
                mPresenter.loadPage(pageIndex);
                break;
        }
    }

    @Override
    public int layoutResId() {
        return R.layout.layout_system_notice;
    }

    @NonNull
    @Override
    public NoticeActivity thisActivity() {
        return this;
    }
}
