/*
 * Lists the user's collected goods one page at a time, with swipe-to-delete rows and tap-to-open
 * goods details. Loads go through mHandler: message 1001 resets to page one and falls into 1002,
 * which sends requestParams with the current page to the presenter. onCollectListResult then
 * replaces or appends rows and advances the page. A delete passes the row index through the
 * presenter and back to onCollectDeleted. Between loadData and release the activity observes
 * CountObservable and reloads from page one when the COLLECT count changes.
 */
package com.pellalix.eju.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.CollectionsAdapter;
import com.pellalix.eju.entity.CollectEntity;
import com.pellalix.eju.mall.GoodsDetailsActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.CountObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.util.ScreenUtils;
import app.observer.CountObserverAdapter;
import f.m.a.user.CollectCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * Description: 我的收藏
 */
public class CollectActivity extends BaseActivity<CollectContract$Presenter>
        implements CollectCallback, MessageHandler.MessageCallback, CountObservable.CountObserver {
    /**
     * 我的收藏
     */
    public CollectionsAdapter collectionsAdapter;

    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;
    @BindView(R.id.list_view)
    public SwipeRecyclerView list_view;
    /**
     * Next page to request. It starts at 1, is reset to 1 by message 1001, and goes up by one
     * after each non-empty page.
     */
    @IntRange(from = 1)
    public int pageNumber = 1;
    /**
     * Shared request parameters: Type and PageSize are set once in loadData, and CurrentPage is
     * set before each load.
     */
    @NonNull
    public final Map<String, Object> requestParams = new HashMap<>(3);

    @Override
    public void bindListeners() {
        list_view.setOnItemMenuClickListener((bridge, index) -> {
            bridge.closeMenu();

            CollectEntity collect = collectionsAdapter.getItem(index);
            showStatus(BaseView.State.DOING, R.string.theme__deleting_collect);
            // The row index goes to the presenter and comes back in onCollectDeleted to remove
            // that row.
            mPresenter.deleteCollect(collect.id, index);
        });
        collectionsAdapter.setOnItemClickListener((adapter, holder, view) -> {
            CollectEntity data = collectionsAdapter.getItem(holder.getAdapterPosition());
            Intent intent = new Intent(thisActivity(), GoodsDetailsActivity.class);
            intent.putExtra("id", data.getId());
            ActivityUtils.startActivity(thisActivity(), intent);
        });
        // Pull-to-refresh reloads from page one rather than fetching the next page.
        refresh_layout.setOnRefreshListener(() -> mHandler.sendEmptyMessage(1001));
    }

    @Override
    public void release() {
        super.release();
        // Removes the observer that loadData registered.
        CountObservable.getInstance().deleteObserver(thisActivity());
    }

    @Override
    public void initView() {
        setTitle(R.string.theme__my_collect);

        collectionsAdapter = new CollectionsAdapter();
        // 侧滑删除菜单
        list_view.setSwipeMenuCreator((ignoredView, hold, viewType) -> hold.addMenuItem(new SwipeMenuItem(thisActivity())
                .setBackgroundColor(ContextCompat.getColor(thisActivity(), com.hyphenate.easeui.R.color.colorRed16))
                .setTextColor(ContextCompat.getColor(thisActivity(), com.hyphenate.easeui.R.color.colorWhite))
                .setTextSize(12)
                .setText(com.hyphenate.easeui.R.string.delete)
                .setWidth(ScreenUtils.dp2px(thisActivity(), 90f))
                .setHeight(-1)));
    }

    @Nullable
    @Override
    public CollectContract$Presenter createPresenter() {
        // mHandler is pointed at this activity before the presenter exists, so its messages reach
        // handleMessage.
        mHandler.setCallback(thisActivity());
        return new CollectPresenterImpl(thisActivity());
    }

    @Override
    public void loadData(@Nullable Bundle savedInstanceState) {
        list_view.setAdapter(collectionsAdapter);
        // Ten rows per page. A short page does not end paging; only an empty page past page one
        // shows the no-more-data toast.
        requestParams.put("Type", 1);
        requestParams.put("PageSize", 10);
        showStatus(BaseView.State.DOING, R.string.theme__loading);
        mHandler.sendEmptyMessage(1001);
        CountObservable.getInstance().addObserver(thisActivity());
    }

    @Override
    public void onCollectListResult(@Nullable Throwable throwable, @Nullable List<CollectEntity> data) {
        if (throwable == null) {
            // A page-one result replaces the list: existing rows are removed first, so a refresh
            // never stacks old and new rows.
            if (pageNumber == 1) {
                int count = collectionsAdapter.getRealCount();
                if (count > 0) {
                    collectionsAdapter.clear();
                    collectionsAdapter.notifyItemRangeRemoved(0, count);
                }
            }

            // Example: page one brings 10 rows, inserted at 0..9, and pageNumber becomes 2. A
            // following page of 10 is inserted at 10..19 and pageNumber becomes 3. An empty page
            // leaves pageNumber unchanged.
            if (!CollectionUtils.isEmpty(data)) {
                int count = collectionsAdapter.getRealCount();
                collectionsAdapter.addAll(data);
                collectionsAdapter.notifyItemRangeInserted(count, data.size());
                pageNumber = pageNumber + 1;
            } else if (pageNumber > 1) {
                showToast(R.string.theme__no_more_data);
            }
        }

        dismissStatus();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void onCollectDeleted(@Nullable Throwable throwable, int position) {
        if (throwable == null) {
            showStatus(BaseView.State.SUCCESS, R.string.theme__delete_successful);
            // The row is removed at the index captured when the menu was clicked, and the COLLECT
            // count is lowered by one; if that change reaches onCountChanged here, the list
            // reloads from page one.
            collectionsAdapter.getData().remove(position);
            collectionsAdapter.notifyItemRemoved(position);
            CountObservable.getInstance().incrementCount(CountObservable.CountTag.COLLECT, -1);
        } else {
            showStatus(BaseView.State.FAILED, R.string.theme__delete_failed);
        }
        // Unlike the list path, dismissal here is passed 800L, so the success or failure status is
        // not cleared at once.
        dismissStatus(800L);
    }

    @Override
    public void handleMessage(int what, Message msg) {
        switch (what) {
            // No break: after the reset, control falls into case 1002 to make the request.
            case 1001:
                // 刷新时从第一页重新加载
                pageNumber = 1;
            case 1002:
                if (UserHelper.getInstance().isLoggedIn()) {
                    requestParams.put("CurrentPage", pageNumber);
                    mPresenter.loadCollects(requestParams);
                } else {
                    // When logged out no request is made; after 1001 the page is one, so this null
                    // result with no error empties the list and clears the loading state.
                    onCollectListResult(null, null);
                }
                break;
        }
    }

    @Override
    public int layoutResId() {
        return R.layout.user_collect;
    }

    @Override
    public void onCountChanged(@NonNull CountObservable.CountTag tag) {
        if (tag == CountObservable.CountTag.COLLECT) {
            mHandler.sendEmptyMessage(1001);
        }
    }

    @NonNull
    @Override
    public CollectActivity thisActivity() {
        return this;
    }

    @Override
    public void update(Observable o, Object arg) {
        CountObserverAdapter.dispatchCountUpdate(this, o, arg);
    }
}
