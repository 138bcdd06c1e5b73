/*
 * Shows the forum tab: a banner strip, three filter tabs and a paged list of topics, loaded
 * through a presenter whose callbacks land in onBannersLoaded and onNewsLoaded. Loads are not
 * started directly but posted as handler messages: 1001 fetches banners, 1002 restarts the list at
 * page one, and 1003 fetches the next page. Tab selection, pull-to-refresh, load-more and a TOPIC
 * refresh event all feed these messages. They share the params map, whose OperationType, PageSize
 * and PageIndex entries go out with every list query. pageIndex advances only after a page arrives
 * with items, so a failed or empty load asks for the same page again.
 */
package com.pellalix.eju.forum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.BannerAdapter;
import com.pellalix.eju.bean.ModuleType;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.home.BaseTabFragment;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.search.GlobalSearchActivity;
import com.pellalix.eju.user.LoginActivity;
import com.pellalix.eju.web.WebActivity;
import com.pellalix.eju.widget.SearchView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.util.StringUtils;
import app.util.ViewUtils;
import base.app.core.contract.ForumView;
import app.observer.RefreshObserverAdapter;
import f.m.a.tabs.StyledTabSelectListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class ForumFragment extends BaseTabFragment<ForumContract$Presenter> implements ForumView,
        MessageHandler.Callback, RefreshObservable.RefreshObserver {

    @BindView(R.id.search)
    public SearchView search;

    @BindView(R.id.rl_banner)
    public ViewGroup rl_banner;

    @BindView(R.id.banner)
    public Banner<BannerEntity, BannerAdapter> banner;

    @BindView(R.id.indicator)
    public BaseIndicator indicator;

    @BindView(R.id.tab_layout)
    public TabLayout tab_layout;

    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;

    @BindView(R.id.list_view)
    public RecyclerView list_view;

    public ForumAdapter adapter;

    /**
     * Query arguments reused by every list request: tab selection writes OperationType, message
     * 1002 writes PageSize and PageIndex, and onNewsLoaded moves PageIndex forward.
     */
    @NonNull
    public final Map<String, Object> params = new HashMap<>(3);

    /**
     * Page the next query asks for; while it is 1, onNewsLoaded replaces the list instead of
     * extending it.
     */
    @IntRange(from = 1)
    public int pageIndex = 1;

    @Override
    public int contentLayoutId() {
        return R.layout.fragment_forum;
    }

    @NonNull
    @Override
    public ForumFragment thisFragment() {
        return this;
    }

    @OnClick({R.id.search, R.id.btn_publish})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.search:

                // Hands the forum module code to the search screen under "type" so the search is
                // scoped to this module.
                Intent searchIntent = new Intent(getContext(), GlobalSearchActivity.class);
                searchIntent.putExtra("type", ModuleType.FORUM.getModule());
                ActivityUtils.startActivity(thisFragment(), searchIntent);

                break;

            case R.id.btn_publish:

                // Signed-in users choose between two post kinds; everyone else is sent to login
                // with request code 100.
                if(UserHelper.getInstance().isLoggedIn()) {

                    // Club accounts get an extra notice in the dialog; every other account gets an
                    // empty message.
                    String message = UserHelper.getInstance().getUser().isClub() ? "您如果用俱乐部发布话题，请在“我”俱乐部空间中发布" : "";

                    new PublishDialog(getContext()).setListener(((dialog, r) -> {

                        dialog.dismiss();

                        // button1 opens the publish screen with type 2, whose form shows a title
                        // field; button2 opens it with type 1, which hides the title.
                        if(r == android.R.id.button1) {

                            Intent topic = new Intent(getContext(), PublishActivity.class);
                            topic.putExtra("type", 2);
                            ActivityUtils.startActivity(thisFragment(), topic);
                        } else if(r == android.R.id.button2) {

                            Intent daily = new Intent(getContext(), PublishActivity.class);
                            daily.putExtra("type", 1);
                            ActivityUtils.startActivity(thisFragment(), daily);
                        }
                    })).setMessage(message);
                } else ActivityUtils.startActivityForResult(thisFragment(), LoginActivity.class, 100);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

        // The banner auto-plays only while the fragment is visible and has items; the null checks
        // cover calls made after the view bindings were cleared.
        if(!hidden) {

            if(banner != null && banner.getRealCount() > 0) banner.start();
        } else {

            if(banner != null) banner.stop();
        }
    }

    @Override
    public void onPause() {

        super.onPause();

        // Paired with onResume so the banner stops scrolling while the fragment is in the
        // background.
        if(banner != null) banner.stop();
    }

    @Override
    public void onResume() {

        super.onResume();

        if(banner != null && banner.getRealCount() > 0) banner.start();
    }

    @Override
    public void release() {

        super.release();

        // Undoes the registration made in initData so the shared observable stops calling back
        // into this fragment.
        RefreshObservable.getInstance().deleteObserver(thisFragment());
    }

    @Override
    public void initView() {

        super.initView();

        // The banner area stays hidden until onBannersLoaded receives a non-empty list.
        ViewUtils.hide(rl_banner);

        search.setHint("请搜索论坛或帖子");
        banner.setAdapter(new BannerAdapter(null));
        banner.setIndicator(indicator, false);
        // Tabs are added with selection off, which leaves the first selection to initData.
        tab_layout.removeAllTabs();
        tab_layout.addTab(tab_layout.newTab().setCustomView(R.layout.activity_order_list_2).setText("推荐"), false);
        tab_layout.addTab(tab_layout.newTab().setCustomView(R.layout.activity_order_list_2).setText("猩热点"), false);
        tab_layout.addTab(tab_layout.newTab().setCustomView(R.layout.activity_order_list_2).setText("猩原创"), false);
        adapter = new ForumAdapter();
        list_view.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {

        banner.setOnBannerListener((OnBannerListener<BannerEntity>) (bannerEntity, i) -> {

            // Banners without a url do nothing when tapped.
            if(bannerEntity != null && !StringUtils.isEmpty(bannerEntity.url)) {

                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", bannerEntity.url);
                ActivityUtils.startActivity(thisFragment(), intent);
            }
        });
        tab_layout.addOnTabSelectedListener(new StyledTabSelectListener() {

            @Override
            public void selectTab(TabLayout.Tab tab, boolean selected) {

                // Each tab maps to an OperationType value: position 0 sends 1, position 1 sends 3
                // and position 2 sends 4; the list then reloads from page one through 1002.
                if(selected) {

                    switch (tab.getPosition()) {

                        case 0:

                            params.put("OperationType", 1);
                            break;

                        case 1:

                            params.put("OperationType", 3);
                            break;

                        case 2:

                            params.put("OperationType", 4);
                            break;
                    }

                    setState(BaseView.State.DOING, R.string.loading);
                    mHandler.sendEmptyMessage(1002);
                }
            }
        });
        adapter.setOnItemClickListener((parent, holder, view) -> {

            // Passes both the id and the whole entity to the details screen.
            NewsEntity news = adapter.getItem(holder.getAdapterPosition());
            Intent intent = new Intent(getContext(), TopicDetailsActivity.class);
            intent.putExtra("id", news.id);
            intent.putExtra("data", news);
            ActivityUtils.startActivity(thisFragment(), intent);
        });
        refresh_layout.setOnRefreshListener(() -> {

            // Pull-to-refresh reloads banners and the first page; unlike the other triggers, it
            // sets no loading state, and onNewsLoaded stops the refresh spinner.
            mHandler.sendEmptyMessage(1001);
            mHandler.sendEmptyMessage(1002);
        });
        refresh_layout.setOnLoadMoreListener(() -> {

            setState(BaseView.State.DOING, R.string.loading);
            // Load-more sends 1003 without touching params, so the query uses the PageIndex stored
            // by the last page that returned items.
            mHandler.sendEmptyMessage(1003);
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        setState(BaseView.State.DOING, R.string.loading);
        mHandler.sendEmptyMessage(1001);

        // If a tab is already selected, its OperationType is already in params and page one loads
        // directly; otherwise selecting tab 0 makes the tab listener set OperationType 1 and send
        // 1002.
        if(tab_layout.getSelectedTabPosition() != -1) mHandler.sendEmptyMessage(1002);
        else tab_layout.selectTab(tab_layout.getTabAt(0));

        RefreshObservable.getInstance().addObserver(thisFragment());
    }

    @Override
    public void handleMessage(int msg, Message message) {

        switch (msg) {

            case 1001:

                // This call fetches the forum banners, whose result arrives in onBannersLoaded.
                presenter.loadForums();
                break;

            case 1002:

                // restart from the first page, then fall through to load it
                params.put("PageSize", 10);
                pageIndex = 1;
                params.put("PageIndex", pageIndex);

            case 1003:

                // The same params map is passed every time, so the query reflects the latest tab
                // and page.
                presenter.queryForums(params);
                break;
        }
    }

    @Override
    public void onBannersLoaded(@Nullable Throwable throwable, @Nullable List<BannerEntity> data) {

        // On failure or null data nothing changes, so banners already shown stay; an empty list
        // does not hide an area that was made visible earlier.
        if(throwable == null && data != null) {

            banner.setDatas(data);

            if(!data.isEmpty()) rl_banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNewsLoaded(@Nullable Throwable throwable, @Nullable List<NewsEntity> data) {

        // On error the rows and pageIndex stay as they were, so the next load-more requests the
        // same page.
        if(throwable == null) {

            // A first-page result replaces the list. Example: 10 rows shown and a refresh returns
            // 10, so rows 0 to 9 are removed, the new 10 are inserted at 0 to 9, and pageIndex
            // becomes 2.
            if(pageIndex == 1) {

                int total = adapter.getRealCount();

                if(total > 0) {

                    adapter.clear();
                    adapter.notifyItemRangeRemoved(0, total);
                }
            }

            // Example: page 2 returns 10 rows onto 10 existing, so they are inserted at 10 to 19
            // and PageIndex becomes 3. An empty page after the first shows a toast, while an empty
            // first page just leaves the list empty.
            if(!CollectionUtils.isEmpty(data)) {

                int total = adapter.getRealCount();
                adapter.addAll(data);
                adapter.notifyItemRangeInserted(total, data.size());
                pageIndex += 1;
                params.put("PageIndex", pageIndex);
            } else if(pageIndex > 1) showToast(R.string.wallet_activity_show_message);
        }

        // Runs on success and on failure alike, so neither the loading state nor the refresh
        // spinner stays on.
        dismissLoading();

        if(refresh_layout.isRefreshing()) refresh_layout.setRefreshing(false);
    }

    @Override
    public void onTagChanged(@NonNull RefreshObservable.Tag tag) {

        // PublishActivity notifies TOPIC after posting a topic, which reloads page one here; other
        // tags are ignored.
        if(tag == RefreshObservable.Tag.TOPIC) mHandler.sendEmptyMessage(1002);
    }

    @Nullable
    @Override
    public ForumContract$Presenter createPresenter() {

        // Registering this fragment as the handler's callback is what delivers messages 1001 to
        // 1003 to handleMessage.
        mHandler.setCallback(thisFragment());
        return new ForumPresenterImpl(thisFragment());
    }

    @Override
    public void update(Observable observable, Object arg) {
        // java.util.Observable updates are delegated to RefreshObserverAdapter.
        RefreshObserverAdapter.dispatchRefreshUpdate(this, observable, arg);
    }
}
