/*
 * Shows a store's orders as a paged list split into tabs, with one tab per StoreOrderStatus in
 * declaration order, so a tab's position equals its status ordinal. Tab reselection,
 * pull-to-refresh and load-more each post a message to mHandler. onHandleMessage turns that
 * message into presenter.loadOrders for currentStatus and pageNumber. The presenter answers
 * through onOrdersLoaded, which replaces or extends the adapter's rows and advances pageNumber.
 * initView must run before initData and initEvent, because both use the adapter and tabs that
 * initView creates.
 */
package com.pellalix.eju.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.StoreOrderStatus;
import com.pellalix.eju.entity.OrderEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.order.maintain.OrderDetailsActivity;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.api.shop.StoreOrderListener;
import f.m.a.tabs.StyledTabSelectListener;

import java.util.List;

public class OrderListActivity extends BaseActivity<OrderListContract$Presenter> implements StoreOrderListener, MessageHandler.MessageCallback {
    @BindView(R.id.tab_layout)
    public TabLayout tab_layout;
    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;
    @BindView(R.id.list_view)
    public RecyclerView list_view;

    /**
     * Created in initView; holds every order loaded so far for currentStatus, across all pages.
     */
    public OrderListAdapter adapter;
    @NonNull
    public StoreOrderStatus currentStatus = StoreOrderStatus.ALL;
    @IntRange(from = 1)
    public int pageNumber = 1;

    @Override
    public void onHandleMessage(int what, Message message) {
        // 1001 reloads from the first page, 1002 loads the next page
        switch (what) {
            case 1001:
                // Resetting before falling into the 1002 branch makes a refresh request page 1,
                // which also tells onOrdersLoaded to clear the old rows.
                pageNumber = 1;
                // falls through
            case 1002:
                presenter.loadOrders(currentStatus, pageNumber);
                break;
        }
    }

    @Override
    public void onOrdersLoaded(@Nullable Throwable t, @NonNull StoreOrderStatus status, @Nullable List<OrderEntity> datas) {
        // On error the rows and pageNumber stay as they were; only the loading indicators below
        // are cleared.
        if (t == null) {
            // pageNumber still names the page just requested, so 1 means a fresh load and the old
            // rows are removed first.
            if (pageNumber == 1) {
                int count = adapter.getRealCount();
                if (count > 0) {
                    adapter.clear();
                    adapter.notifyItemRangeRemoved(0, count);
                }
            }

            // Example: page 1 returns 10 orders, which are inserted at positions 0 to 9, and
            // pageNumber becomes 2. If page 2 then comes back empty, the toast shows and
            // pageNumber stays 2.
            if (!CollectionUtils.isEmpty(datas)) {
                int originalPosition = adapter.getRealCount();
                adapter.addAll(datas);
                adapter.notifyItemRangeInserted(originalPosition, datas.size());
                pageNumber++;
            } else if (pageNumber > 1) {
                showToast(R.string.common_no_more_data);
            }
        }
        // Runs for both success and error, so neither the loading state nor the refresh spinner is
        // left showing.
        hideLoading();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_order_list;
    }

    @Override
    @NonNull
    public OrderListActivity thisActivity() {
        return this;
    }

    @Override
    @NonNull
    public OrderListContract$Presenter createPresenter() {
        // Routes mHandler messages to onHandleMessage; without this, tab, refresh and load-more
        // requests never reach the presenter.
        mHandler.setCallback(thisActivity());
        return new OrderListPresenterImpl(thisActivity());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("\u517b\u62a4\u8ba2\u5355");
        list_view.setAdapter(adapter);

        Intent intent = getIntent();
        // The status extra picks the starting tab and defaults to ALL. The install and done extras
        // give badge counts for tabs 1 and 2; a missing count defaults to 0 and hides the badge.
        currentStatus = StoreOrderStatus.valueOf(intent.getIntExtra("status", StoreOrderStatus.ALL.status));
        int installCount = intent.getIntExtra("install", 0);
        int refundCount = intent.getIntExtra("done", 0);

        TextView tv_install = (TextView) tab_layout.getTabAt(1).getCustomView().findViewById(R.id.tv_count);
        if (installCount > 0) {
            // Counts above 99 are capped, so 150 shows as 99+.
            tv_install.setText(installCount > 99 ? "99+" : String.valueOf(installCount));
            tv_install.setVisibility(View.VISIBLE);
        } else {
            tv_install.setVisibility(View.INVISIBLE);
        }

        TextView tv_done = (TextView) tab_layout.getTabAt(2).getCustomView().findViewById(R.id.tv_count);
        if (refundCount > 0) {
            tv_done.setText(refundCount > 99 ? "99+" : String.valueOf(refundCount));
            tv_done.setVisibility(View.VISIBLE);
        } else {
            tv_done.setVisibility(View.INVISIBLE);
        }

        // Relies on tab positions matching status ordinals. Selecting a tab that is not yet
        // selected hands control to the listener set in initEvent; otherwise the first page is
        // requested here.
        TabLayout.Tab tab = tab_layout.getTabAt(currentStatus.ordinal());
        if (tab != null && !tab.isSelected()) {
            tab.select();
        } else {
            showState(BaseView.State.DOING, R.string.common_tip_loading);
            mHandler.sendEmptyMessage(1001);
        }
    }

    @Override
    public void initView() {
        adapter = new OrderListAdapter();

        tab_layout.removeAllTabs();
        StoreOrderStatus[] statuses = StoreOrderStatus.values();
        for (StoreOrderStatus status : statuses) {
            // Tabs are added unselected with the badge layout, leaving initData to choose which
            // tab to select.
            tab_layout.addTab(tab_layout.newTab()
                    .setCustomView(R.layout.view_tab_style_badge)
                    .setText(status.name(thisActivity())), false);
        }
    }

    @Override
    public void initEvent() {
        tab_layout.addOnTabSelectedListener(new StyledTabSelectListener() {
            @Override
            public void selectTab(@NonNull TabLayout.Tab tab, boolean reselect) {
                // The position maps back to a status because initView added one tab per values()
                // entry, in order. A load is posted here only when reselect is true.
                currentStatus = StoreOrderStatus.values()[tab.getPosition()];
                if (reselect) {
                    showState(BaseView.State.DOING, R.string.common_tip_loading);
                    mHandler.sendEmptyMessage(1001);
                }
            }
        });

        adapter.setOnItemClickListener((parent, holder, view) -> {
            // Uses the holder's current adapter position, so the click maps to the right order
            // even after rows are inserted or removed. The order id goes to the details screen
            // under the id extra.
            OrderEntity launcher = adapter.getItem(holder.getAdapterPosition());
            Intent intent = new Intent(thisActivity(), OrderDetailsActivity.class);
            intent.putExtra("id", launcher.id);
            ActivityUtils.startActivity(thisActivity(), intent);
        });
        // Pull-to-refresh reloads from page 1 without calling showState; onOrdersLoaded stops the
        // spinner.
        refresh_layout.setOnRefreshListener(() -> mHandler.sendEmptyMessage(1001));
        refresh_layout.setOnLoadMoreListener(() -> {
            // Load-more requests pageNumber as it stands, which onOrdersLoaded has already moved
            // past the last page shown.
            showState(BaseView.State.DOING, R.string.common_tip_loading);
            mHandler.sendEmptyMessage(1002);
        });
    }
}
