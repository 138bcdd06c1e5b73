/*
 * Lists the user's activity entries in a pending tab and a done tab. Loading runs through
 * presenter.loadEntries. It is triggered by handler message 0x3e9 (1001 decimal, the code
 * handleMessage checks) on start and on pull-to-refresh, and also when RefreshObservable reports a
 * PLAY tag. The presenter answers through showEntries, which caches both lists, writes the tab
 * counts and shows the list for the selected tab. Switching tabs only swaps between the cached
 * lists. The observer registration made in initData is removed in release.
 */
package com.pellalix.eju.play;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.easemob.helpdesk.ui.IMChatActivity;
import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.api.PlayListView;
import app.observer.RefreshObserverAdapter;
import f.m.a.tabs.StyledTabSelectListener;

import app.util.ActivityUtils;
import app.util.MessageHandler;
import app.util.StringUtils;

import java.util.List;
import java.util.Observable;

/**
 * 我的报名页面
 *
 * @see MyEntryContract$Presenter
 * @see MyEntryPresenterImpl
 */
public class MyEntryActivity extends BaseActivity<MyEntryContract$Presenter>
        implements PlayListView, MessageHandler.MessageCallback, RefreshObservable.RefreshObserver {
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    @BindView(R.id.list_view)
    RecyclerView list_view;

    private MyEntryAdapter adapter;

    /**
     * Null until the first successful showEntries, so selecting a tab before then gives the
     * adapter null data.
     */
    @Nullable
    private List<PlayEntity> doneEntries;
    @Nullable
    private List<PlayEntity> pendingEntries;

    @Override
    public int layoutResId() {
        return R.layout.activity_entry_list;
    }

    @Override
    public void initView() {
        setTitle("我报名的活动");
        // Tabs are added without selecting them, so the first selection is made in initData.
        tab_layout.removeAllTabs();
        // Tabs are added unselected with zero counts. The real counts are written in showEntries.
        tab_layout.addTab(
                tab_layout.newTab().setCustomView(R.layout.tab_item_text).setText("待进行(0)"), false);
        tab_layout.addTab(
                tab_layout.newTab().setCustomView(R.layout.tab_item_text).setText("已完成(0)"), false);

        adapter = new MyEntryAdapter(true);
        list_view.setAdapter(adapter);
    }

    @Override
    public void setListeners() {
        tab_layout.addOnTabSelectedListener(new StyledTabSelectListener() {
            @Override
            public void selectTab(TabLayout.Tab tab, boolean select) {
                // Only selection events act; position 1 shows done entries and any other position
                // shows pending ones.
                if (select) {
                    if (tab.getPosition() == 1) {
                        adapter.setData(doneEntries);
                    } else {
                        adapter.setData(pendingEntries);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The lambda's adapter parameter hides the field, so the field is reached through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, holder, view) -> {
            PlayEntity item = this.adapter.getItem(holder.getAdapterPosition());
            if (view.getId() == R.id.btn_join) {
                // The join button opens the group chat only when the entry has a non-empty group
                // id.
                if (!StringUtils.isEmpty((CharSequence) (item.groupId))) {
                    Intent intent = new Intent(thisActivity(), IMChatActivity.class);
                    intent.putExtra("userId", item.groupId);
                    intent.putExtra("chatType", 2);
                    // The chat avatar is the club logo when a club is set, otherwise the owner's
                    // head image; with neither set, no avatar extra is added.
                    if (item.clubInfo != null)
                        intent.putExtra("ToNickImage", item.clubInfo.logo);
                    else if (item.ownerInfo != null)
                        intent.putExtra("ToNickImage", item.ownerInfo.getHead());
                    intent.putExtra("ToNickName", item.title);
                    ActivityUtils.startActivity(thisActivity(), intent);
                }
            } else {
                // Any other tapped view opens the details screen; button1 and button2 also pass
                // action 1.
                Intent intent = new Intent(thisActivity(), DetailsActivity.class);
                intent.putExtra("data", item);
                if (view.getId() == android.R.id.button1 || view.getId() == android.R.id.button2) {
                    intent.putExtra("action", 1);
                }
                ActivityUtils.startActivity(thisActivity(), intent);
            }
        });
        // Pull-to-refresh posts the same message as the first load, so both go through
        // handleMessage.
        refresh_layout.setOnRefreshListener(() -> mHandler.sendEmptyMessage(0x3e9));
    }

    @Nullable
    @Override
    public MyEntryContract$Presenter createPresenter() {
        // Registers this activity as the handler's callback, so the load messages sent later reach
        // handleMessage.
        mHandler.setCallback(thisActivity());
        return new MyEntryPresenterImpl(thisActivity());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The loading state stays up until showEntries dismisses it.
        showState(BaseView.State.DOING, R.string.tip_request);
        // With no tab selected, the first tab is selected so the result lands in the pending list.
        // Both branches request a load.
        if (tab_layout.getSelectedTabPosition() != -1) {
            mHandler.sendEmptyMessage(0x3e9);
        } else {
            tab_layout.selectTab(tab_layout.getTabAt(0));
            mHandler.sendEmptyMessage(0x3e9);
        }
        RefreshObservable.getInstance().addObserver(thisActivity());
    }

    @Override
    public void release() {
        super.release();
        RefreshObservable.getInstance().deleteObserver(thisActivity());
    }

    @NonNull
    @Override
    public MyEntryActivity thisActivity() {
        return this;
    }

    @Override
    public void onTagChanged(@NonNull RefreshObservable.Tag tag) {
        // Only PLAY refresh tags reload the entries.
        if (tag == RefreshObservable.Tag.PLAY) {
            presenter.loadEntries();
        }
    }

    @Override
    public void handleMessage(int code, Message msg) {
        if (code == 1001) {
            presenter.loadEntries();
        }
    }

    @Override
    public void showEntries(@Nullable Throwable error,
                             @Nullable List<PlayEntity> doneEntries,
                             @Nullable List<PlayEntity> pendingEntries) {
        // On error, the cached lists and tab counts stay as they were. The loading state and the
        // refresh spinner are cleared in either case.
        if (error == null) {
            this.doneEntries = doneEntries;
            this.pendingEntries = pendingEntries;
            // For example, 3 pending and 2 done entries give "待进行(3)" and "已完成(2)"; a null list
            // counts as 0.
            tab_layout.getTabAt(0).setText(String.format("待进行(%s)",
                    pendingEntries != null ? pendingEntries.size() : 0));
            tab_layout.getTabAt(1).setText(String.format("已完成(%s)",
                    doneEntries != null ? doneEntries.size() : 0));

            // Uses the same tab-to-list mapping as the tab listener.
            if (tab_layout.getSelectedTabPosition() == 1) {
                adapter.setData(doneEntries);
            } else {
                adapter.setData(pendingEntries);
            }
            adapter.notifyDataSetChanged();
        }
        dismissState();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void update(Observable observable, Object arg) {
        RefreshObserverAdapter.dispatchRefreshUpdate(this, observable, arg);
    }
}
