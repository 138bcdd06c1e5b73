/*
 * Paged list screen whose content depends on the integer "type" extra: 1 shows club activity
 * shows, 2 local clubs and 3 hot club topics. Any other value leaves no adapter and requests
 * nothing. Loading is driven through the base handler: message 1001 resets to page 1 and applies
 * the city filter, then falls through to 1003. Message 1003 sends the current page, with the
 * shared params map, to the matching presenter call. The three result callbacks share one rule:
 * page 1 replaces the list, a non-empty page appends and advances pageIndex, and an empty later
 * page shows a toast.
 */
package com.pellalix.eju.club;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hyphenate.easeui.R;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.bean.AreaType;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.forum.TopicAdapter;
import com.pellalix.eju.forum.TopicDetailsActivity;
import com.pellalix.eju.map.LocationShowActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.EquallyItemDecoration;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.observer.AreaObservable;
import f.m.a.club.BannerCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreActivity extends BaseActivity<ClubContract$Presenter>
        implements BannerCallback, MessageHandler.MessageCallback {
    @BindView(com.pellalix.eju.R.id.id_daily_fragment)
    public RefreshLayout refresh_layout;
    @BindView(com.pellalix.eju.R.id.recyclerView_2)
    public RecyclerView list_view;

    @Nullable
    public BaseAdapter adapter;
    @NonNull
    public final Map<String, Object> params = new HashMap<>(3);
    /**
     * Holds the next page to request. It is reset to 1 by message 1001 and increased by one after
     * each non-empty page.
     */
    @IntRange(from = 1)
    public int pageIndex = 1;

    /**
     * Set from the intent in initView and read again in handleMessage to pick the presenter call.
     */
    public int type;

    @Override
    public int layoutResId() {
        return com.pellalix.eju.R.layout.activity_more;
    }

    @NonNull
    @Override
    public MoreActivity thisActivity() {
        return this;
    }

    @Nullable
    @Override
    public ClubContract$Presenter createPresenter() {
        // The handler callback is registered together with the presenter, so the 1001 and 1003
        // messages sent through mHandler reach handleMessage.
        mHandler.setCallback(thisActivity());
        return new ClubPresenterImpl(thisActivity());
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1://俱乐部活动秀
                setTitle("俱乐部活动秀");
                adapter = new ShowAdapter(1);
                list_view.addItemDecoration(new EquallyItemDecoration(getResources()
                        .getDimensionPixelSize(R.dimen.margin)));
                break;
            case 2://同城俱乐部
                setTitle("同城俱乐部");
                adapter = new ClubAdapter(true);
                break;
            case 3://俱乐部热门动态
                setTitle("俱乐部热门动态");
                adapter = new TopicAdapter();
                break;
        }
        // With an unknown type, adapter stays null, so the list gets no adapter and no item
        // listener is bound.
        if (adapter != null) list_view.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        if (adapter != null) adapter.setOnItemClickListener(((parent, holder, view) -> {
            // One listener serves all three adapters; the adapter's class decides which branch
            // runs.
            if (parent instanceof ShowAdapter) {//活动秀
                NewsEntity entity = ((ShowAdapter) parent).getItem(holder.getAdapterPosition());
                Intent intent = new Intent(thisActivity(), TopicDetailsActivity.class);
                intent.putExtra("id", entity.id);
                intent.putExtra("data", entity);
                ActivityUtils.startActivity(thisActivity(), intent);
            } else if (parent instanceof ClubAdapter) {//俱乐部
                ClubEntity entity = ((ClubAdapter) parent).getItem(holder.getAdapterPosition());
                Intent intent;
                // The location view opens a map with the club's location, while any other part of
                // the row opens the club detail screen by id.
                if (view.getId() == com.pellalix.eju.R.id.id_club_fragment_12) {//查看位置信息
                    intent = new Intent(thisActivity(), LocationShowActivity.class);
                    intent.putExtra("type", true);
                    intent.putExtra("data", entity.location());
                } else {//详情
                    intent = new Intent(thisActivity(), DetailsActivity.class);
                    intent.putExtra("data", entity.id);
                }
                ActivityUtils.startActivity(thisActivity(), intent);
            } else if (parent instanceof TopicAdapter) {
                NewsEntity entity = ((TopicAdapter) parent).getItem(holder.getAdapterPosition());
                // The btn_delete view in a topic row sends likeTopic for that topic and shows a
                // busy state.
                if (view.getId() == com.pellalix.eju.R.id.btn_delete) {
                    showState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
                    presenter.likeTopic(entity.id);
                } else {
                    Intent intent = new Intent(thisActivity(), TopicDetailsActivity.class);
                    intent.putExtra("id", entity.id);
                    intent.putExtra("data", entity);
                    // The action extra is 1, 2 or 3 depending on which view was tapped; any other
                    // view opens the detail screen with no action extra.
                    if (view.getId() == com.pellalix.eju.R.id.id_topic_fragment_2) {
                        intent.putExtra("action", 1);
                    } else if (view.getId() == com.pellalix.eju.R.id.id_topic_fragment) {
                        intent.putExtra("action", 2);
                    } else if (view.getId() == com.pellalix.eju.R.id.id_topic_fragment_3) {
                        intent.putExtra("action", 3);
                    }
                    ActivityUtils.startActivity(thisActivity(), intent);
                }
            }
        }));

        // Pull-to-refresh posts 1001, restarting from page 1.
        refresh_layout.setOnRefreshListener(() ->
                mHandler.sendEmptyMessage(1001));

        // Load-more posts 1003, which requests pageIndex as it stands: the page after the last
        // non-empty one.
        refresh_layout.setOnLoadMoreListener(() -> {
            showState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
            mHandler.sendEmptyMessage(1003);
        });
    }

    @Override
    public void loadData(@Nullable Bundle savedInstanceState) {
        showState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
        // PageSize is set once and stays in params for every later request.
        params.put("PageSize", 10);

        mHandler.sendEmptyMessage(1001);
    }

    @Override
    public void handleMessage(int what, Message message) {
        switch (what) {
            case 1001:
                pageIndex = 1;

                // The City entry is added only while the area type is CITY and removed otherwise,
                // so a change of area applies on the next refresh.
                if (AreaObservable.getInstance().getAreaType() == AreaType.CITY.getType())
                    params.put("City", AreaObservable.getInstance().getAreaName());
                else params.remove("City");
                // 刷新后继续加载第一页
            case 1003:
                // Reached by both messages. After 1001 pageIndex is 1; after 1003 it is the next
                // page.
                params.put("PageIndex", pageIndex);

                switch (type) {
                    case 1://俱乐部活动秀
                        presenter.loadShows(params);
                        break;
                    case 2://同城俱乐部
                        presenter.loadClubs(params);
                        break;
                    case 3://俱乐部热门动态
                        presenter.loadNews(params);
                        break;
                    // For an unknown type nothing is requested, so the loading state is cleared
                    // here.
                    default://无效类型
                        hideState();
                        break;
                }
                break;
        }
    }

    /**
     * This screen shows no banners, so the callback does nothing.
     */
    @Override
    public void onBannerListResult(@Nullable Throwable error, @Nullable List<BannerEntity> data) {
    }

    @Override
    public void onClubsResult(@Nullable Throwable error, @Nullable List<ClubEntity> data) {
        if (error == null) {
            // Example: a refresh while 20 rows are shown gives origin 20, and those rows are
            // removed. A returned page of 10 is then inserted at 0, and pageIndex becomes 2.
            if (pageIndex == 1) {//下拉刷新，清数据
                int origin = adapter.getRealCount();
                if (origin > 0) {//清除已有的数据
                    adapter.clear();
                    adapter.notifyItemRangeRemoved(0, origin);
                }
            }
            // An empty first page leaves the list empty with no toast; the toast only follows an
            // empty load-more.
            if (!CollectionUtils.isEmpty(data)) {//有数据返回，刷新界面+加页码
                int origin = adapter.getRealCount();
                adapter.addAll(data);
                adapter.notifyItemRangeInserted(origin, data.size());

                pageIndex++;
            } else if (pageIndex > 1)//上拉加载，无数据
                showToast(com.pellalix.eju.R.string.wallet_activity_show_message);
        }
        // Indicators are cleared on success and on error alike. On error the list and pageIndex
        // are unchanged, so the same page is requested again next time.
        hideState();
        if (refresh_layout.isRefreshing()) refresh_layout.setRefreshing(false);
    }

    @Override
    public void onHotNewsResult(@Nullable Throwable error, @Nullable List<NewsEntity> data) {
        if (error == null) {
            if (pageIndex == 1) {//下拉刷新，清数据
                int origin = adapter.getRealCount();
                if (origin > 0) {//清除已有的数据
                    adapter.clear();
                    adapter.notifyItemRangeRemoved(0, origin);
                }
            }
            if (!CollectionUtils.isEmpty(data)) {//有数据返回，刷新界面+加页码
                int origin = adapter.getRealCount();
                adapter.addAll(data);
                adapter.notifyItemRangeInserted(origin, data.size());

                pageIndex++;
            } else if (pageIndex > 1)//上拉加载，无数据
                showToast(com.pellalix.eju.R.string.wallet_activity_show_message);
        }
        hideState();
        if (refresh_layout.isRefreshing()) refresh_layout.setRefreshing(false);
    }

    @Override
    public void onClubNewsResult(@Nullable Throwable error, @Nullable List<NewsEntity> data) {
        if (error == null) {
            if (pageIndex == 1) {//下拉刷新，清数据
                int origin = adapter.getRealCount();
                if (origin > 0) {//清除已有的数据
                    adapter.clear();
                    adapter.notifyItemRangeRemoved(0, origin);
                }
            }
            if (!CollectionUtils.isEmpty(data)) {//有数据返回，刷新界面+加页码
                int origin = adapter.getRealCount();
                adapter.addAll(data);
                adapter.notifyItemRangeInserted(origin, data.size());

                pageIndex++;
            } else if (pageIndex > 1)//上拉加载，无数据
                showToast(com.pellalix.eju.R.string.wallet_activity_show_message);
        }
        hideState();
        if (refresh_layout.isRefreshing()) refresh_layout.setRefreshing(false);
    }

    @Override
    public void onBannerError(@Nullable Throwable error, @Nullable Object ignored) {
        // On success, listeners of RefreshObservable's TOPIC tag are notified, a success message
        // is shown, and the list reloads from page 1. On error only the busy state is cleared.
        if (error == null) {
            RefreshObservable.getInstance().notifyTag(RefreshObservable.Tag.TOPIC);
            showState(BaseView.State.SUCCESS, String.format("%s%s", getString(R.string.delete), getString(com.pellalix.eju.R.string.result_success)));
            mHandler.sendEmptyMessage(1001);
        } else hideState();
    }
}
