/*
 * Runs the club tab: a banner, a list of club show posts, a nearby-club list with distances and a
 * topic list, loaded one after another through handler messages. Message 1001 loads banners, and
 * each result callback posts the next code (banner result to 1002, hot-news result to 1003, clubs
 * result to 1004); the club-news result ends the loading state and pull-to-refresh. The shared
 * queryParams map carries paging and an optional city filter into every list request. Area, user
 * and refresh observers registered in initData restart the chain part-way and are removed in
 * release.
 */
package com.pellalix.eju.club;

import com.pellalix.eju.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.adapter.BannerAdapter;
import com.pellalix.eju.bean.AreaType;
import com.pellalix.eju.bean.ModuleType;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.forum.TopicAdapter;
import com.pellalix.eju.forum.TopicDetailsActivity;
import com.pellalix.eju.home.BaseTabFragment;
import com.pellalix.eju.map.LocationShowActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.search.GlobalSearchActivity;
import com.pellalix.eju.system.SelectAreaActivity;
import com.pellalix.eju.web.WebActivity;
import com.pellalix.eju.widget.SearchView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.BaseIndicator;

import app.util.ActivityUtils;
import app.util.MessageHandler;
import app.util.StringUtils;
import app.util.ViewUtils;
import f.m.a.club.BannerCallback;
import app.observer.AreaObservable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 俱乐部
 */

public class ClubFragment extends BaseTabFragment<ClubContract$Presenter> implements BannerCallback
    , MessageHandler.MessageCallback, Observer {

    @BindView(R.id.id_club_fragment)
    public Banner<BannerEntity, BannerAdapter> banner;

    @BindView(R.id.id_club_fragment_5)
    public BaseIndicator indicator;

    @BindView(R.id.id_club_fragment_8)
    public RecyclerView list_show;     // 俱乐部风采

    @BindView(R.id.id_club_fragment_6)
    public RecyclerView list_club;     // 俱乐部

    @BindView(R.id.id_club_fragment_7)
    public RecyclerView list_news;      // 话题

    @BindView(R.id.id_club_fragment_9)
    public ViewGroup rl_banner;

    @BindView(R.id.id_daily_fragment)
    public RefreshLayout refresh_layout;

    @BindView(R.id.search)
    public SearchView search;

    public ShowAdapter showAdapter;
    public ClubAdapter clubAdapter;
    public TopicAdapter topicAdapter;

    /**
     * Shared by loadNews, loadClubs and loadShows: initData puts PageSize 10 and PageIndex 1, and
     * message 1002 adds or removes City, so the filter set there also applies to the later 1003
     * and 1004 requests. The initial capacity of 3 matches these three keys.
     */
    @NonNull
    public final Map<String,Object> queryParams = new HashMap<>(3);

    @Override
    public int contentLayoutId() {
        return R.layout.fragment_association;
    }

    @NonNull
    @Override
    public ClubFragment thisFragment() {
        return this;
    }

    @Override
    public void initView() {
        super.initView();
        ViewUtils.adjust(rl_banner);
        search.setHint("输入俱乐部名称");
        // Starts with no data; items are filled in by setDatas in onBannerListResult.
        banner.setAdapter(new BannerAdapter(null));
        banner.setIndicator(indicator,false);

        // 俱乐部风采
        showAdapter = new ShowAdapter(0);
        list_show.setAdapter(showAdapter);

        // true shows the distance view and makes it clickable, which is what makes the map branch
        // in the club click listener reachable.
        clubAdapter = new ClubAdapter(true);
        list_club.setAdapter(clubAdapter);

        // 初始化话题列表
        topicAdapter = new TopicAdapter();
        list_news.setAdapter(topicAdapter);
    }

    @OnClick({R.id.title, R.id.search, R.id.id_club_fragment_4, R.id.btn_more_club, R.id.id_club_fragment_3})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.title:
                intent = new Intent(getContext(), SelectAreaActivity.class);
                // 1.当前选择类型
                intent.putExtra("type",
                        AreaObservable.getInstance().getAreaType());
                // 2.当前选择代码
                intent.putExtra("code",
                        AreaObservable.getInstance().getAreaLevel());
                // 201 is the request code that onActivityResult matches to read the chosen area.
                ActivityUtils.startActivityForResult(thisFragment(), intent, 201);
                break;
            case R.id.search:
                intent = new Intent(getContext(), GlobalSearchActivity.class);
                intent.putExtra("type", ModuleType.CLUB.getModule());
                ActivityUtils.startActivity(thisFragment(), intent);
                break;
            case R.id.id_club_fragment_4:
                // The three more buttons each open MoreActivity and differ only in the integer
                // type extra, 1, 2 or 3.
                intent = new Intent(getContext(), MoreActivity.class);
                intent.putExtra("type", 1);
                ActivityUtils.startActivity(thisFragment(), intent);
                break;
            case R.id.btn_more_club:
                intent = new Intent(getContext(), MoreActivity.class);
                intent.putExtra("type", 2);
                ActivityUtils.startActivity(thisFragment(), intent);
                break;
            case R.id.id_club_fragment_3:
                intent = new Intent(getContext(), MoreActivity.class);
                intent.putExtra("type", 3);
                ActivityUtils.startActivity(thisFragment(), intent);
                break;
                default:
                    break;
        }
    }

    @Override
    public void initListener() {
        // banner点击
        banner.setOnBannerListener((data, position) -> {
            // Only a banner with a non-empty url opens WebActivity; taps on other banners do
            // nothing.
            if (data != null && !StringUtils.isEmpty((CharSequence) data.url)) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", data.url);
                ActivityUtils.startActivity(thisFragment(), intent);
            }
        });

        // 俱乐部风采列表点击事件
        showAdapter.setOnItemClickListener((adapter, holder, view) -> {
            // The position is read at click time, so the item reflects where the row is now rather
            // than where it was bound.
            NewsEntity data = showAdapter.getItem(holder.getAdapterPosition());
            Intent intent = new Intent(getContext(), TopicDetailsActivity.class);
            intent.putExtra("id", data.id);
            intent.putExtra("data", data);
            ActivityUtils.startActivity(thisFragment(), intent);
        });

        // 附近俱乐部点击事件
        clubAdapter.setOnItemClickListener((adapter,holder,view) -> {
            ClubEntity clubEntity = clubAdapter.getItem(holder.getAdapterPosition());
            Intent intent;
            // The distance view opens the map with the club's location and the type flag true; any
            // other view, including the row itself, opens DetailsActivity with the club id under
            // data.
            if (view.getId() == R.id.id_club_fragment_12) {
                intent = new Intent(getContext(), LocationShowActivity.class);
                intent.putExtra("type", true);
                intent.putExtra("data", clubEntity.location());
            } else {
                intent = new Intent(getContext(), DetailsActivity.class);
                intent.putExtra("data", clubEntity.id);
            }
            ActivityUtils.startActivity(thisFragment(), intent);
        });

        // 话题列表点击事件
        topicAdapter.setOnItemClickListener((adapter, holder, view) -> {
            NewsEntity topic  = topicAdapter.getItem(holder.getAdapterPosition());

            // A tap on btn_delete does not open details; it shows a busy state and sends likeTopic
            // with this topic's id.
            if(view.getId() == R.id.btn_delete){
                showState(BaseView.State.DOING,R.string.wallet_activity_set_state);
                mPresenter.likeTopic(topic.id);
            }else{
                Intent intent = new Intent(getContext(),TopicDetailsActivity.class);
                intent.putExtra("id",topic.id);
                intent.putExtra("data", topic);
                // The tapped view picks action 1, 2 or 3 for TopicDetailsActivity; a tap on any
                // other part of the row sends no action extra.
                if(view.getId() == R.id.id_topic_fragment_2){
                    intent.putExtra("action",1);
                }else if(view.getId() == R.id.id_topic_fragment){
                    intent.putExtra("action",2);
                }else if(view.getId() == R.id.id_topic_fragment_3){
                    intent.putExtra("action",3);
                }
                ActivityUtils.startActivity(thisFragment(),intent);
            }
        });

        // Pull-to-refresh restarts the whole chain from 1001; the spinner is stopped in
        // onClubNewsResult.
        refresh_layout.setOnRefreshListener(
                () -> mHandler.sendEmptyMessage(1001));
    }

    @Override
    public void release() {
        super.release();
        // Removes the three observers added in initData; otherwise these singletons would keep a
        // reference to this fragment and keep calling update.
        RefreshObservable.getInstance().deleteObserver(thisFragment());
        AreaObservable.getInstance().deleteObserver(thisFragment());
        UserHelper.getInstance().deleteObserver(thisFragment());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Autoplay resumes only when the banner has at least one real item, while hiding stops
            // it unconditionally; onResume and onPause follow the same rule.
            if (banner != null && banner.getRealCount() > 0) {
                banner.start();
            }
        }else{
            if (banner != null) {
                banner.stop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null && banner.getRealCount() > 0) {
            banner.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.stop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the area picker started with 201, and only when it returned RESULT_OK with
        // data.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK && data != null) {
            String areaName = data.getStringExtra("data");
            // Nothing happens when the chosen name equals the current area; missing extras fall
            // back to code 1 and the COUNTRY type.
            if (AreaObservable.getInstance().isAreaChanged(areaName)) {          // 地区发生改变
                int code = data.getIntExtra("code", 1);
                int type = data.getIntExtra("type",
                        AreaType.COUNTRY.getType());
                // 更新地区
                showState(BaseView.State.DOING, R.string.loading);
                // In this class the busy state is cleared by dismissLoading in onClubNewsResult or
                // in the error branch of onBannerError.
                AreaObservable.getInstance().updateArea(areaName, code, type);
            }
        }
    }

    @Override
    public void handleMessage(int what, Message msg) {
        switch (what) {
            case 1001:
                // 加载Banner
                mPresenter.loadBanners();
                break;
            case 1002:
                // For a CITY area the name becomes the City filter; for any wider area the key is
                // removed, so switching from a city to a province or the country drops the old
                // city filter instead of keeping it.
                if (AreaObservable.getInstance().getAreaType() == AreaType.CITY.getType()) {
                    queryParams.put("City", AreaObservable.getInstance().getAreaName());
                } else {
                    queryParams.remove("City");
                }
                mPresenter.loadNews(queryParams);
                break;
            case 1003:
                mPresenter.loadClubs(queryParams);
                break;
            case 1004:
                mPresenter.loadShows(queryParams);
                break;
                default:
                    break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title shows the current area name; paging is set before the first message so every
        // request in the chain carries it.
        setTitleText(AreaObservable.getInstance().getAreaName());

        showState(BaseView.State.DOING, R.string.loading);
        queryParams.put("PageSize", 10);
        queryParams.put("PageIndex", 1);
        // Observers are registered after the first load starts, so only later area, user or
        // refresh changes restart parts of the chain.
        mHandler.sendEmptyMessage(1001);

        // 监听用户状态切换
        UserHelper.getInstance().addObserver(thisFragment());
        // 监听地区
        AreaObservable.getInstance().addObserver(thisFragment());
        // 监听刷新页面
        RefreshObservable.getInstance().addObserver(thisFragment());
    }

    @Nullable
    @Override
    public ClubContract$Presenter createPresenter() {
        // 注册消息处理
        mHandler.setCallback(thisFragment());
        // The handler callback is set before the presenter is returned, so every code posted to
        // mHandler reaches handleMessage.
        return new ClubPresenterImpl(thisFragment());
    }

    @Override
    public void update(Observable observable, Object data) {
        // User status is recognised by the data type, area changes by the observable type with
        // data ignored, and refresh tags by the data type; any other notification is ignored.
        if (data instanceof UserHelper.Status) {
            onUserStatusChanged((UserHelper.Status) data);
        } else if (observable instanceof AreaObservable) {
            onAreaChanged((AreaObservable) observable);
        } else if (data instanceof RefreshObservable.Tag) {
            onRefreshTag((RefreshObservable.Tag) data);
        }
    }

    /**
     * 监听刷新
     *
     * @param tag 刷新标签
     */
    public void onRefreshTag(@NonNull RefreshObservable.Tag tag) {
        // TOPIC restarts from the clubs request (1003, which then posts 1004), TOPIC_LIKE reloads
        // only 1004, and other tags are ignored.
        if (tag == RefreshObservable.Tag.TOPIC) {
            mHandler.sendEmptyMessage(1003);
        }else if(tag == RefreshObservable.Tag.TOPIC_LIKE){
            mHandler.sendEmptyMessage(1004);
        }
    }

    /**
     * 监听地区变化
     *
     * @param observable 地区
     */
    public void onAreaChanged(@NonNull AreaObservable observable) {
        // The name is read from the singleton rather than the parameter; 1002 reloads news with
        // the new City filter and then continues through 1003 and 1004, without reloading banners.
        setTitleText(AreaObservable.getInstance().getAreaName());
        mHandler.sendEmptyMessage(1002);
    }

    /**
     * 用户状态发生变化
     *
     * @param status 用户状态
     */
    public void onUserStatusChanged(@NonNull UserHelper.Status status) {
        switch (status) {
            // Both login and logout reload only step 1004; any other status is ignored.
            case LOGIN:
            case LOGOUT:
                mHandler.sendEmptyMessage(1004);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBannerListResult(@Nullable Throwable throwable, @Nullable List<BannerEntity> entities) {
        // The banner keeps its old items on failure, yet 1002 is posted either way so the rest of
        // the tab still loads.
        if (throwable == null && entities != null) {
            banner.setDatas(entities);
        }
        mHandler.sendEmptyMessage(1002);
    }

    @Override
    public void onBannerError(@Nullable Throwable throwable, @Nullable Object data) {
        // With no error, a success state built from two string resources is shown and 1003 reloads
        // clubs and then step 1004; with an error, only the busy state is dismissed.
        if (throwable == null) {
            showState(BaseView.State.SUCCESS, String.format("%s%s", getString(com.hyphenate.easeui.R.string.delete),
                    getString(R.string.result_success)));
            mHandler.sendEmptyMessage(1003);
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onHotNewsResult(@Nullable Throwable throwable, @Nullable List<NewsEntity> newsEntities) {
        // The show list is replaced only on success, and the next step is posted either way.
        if(throwable == null){
            showAdapter.setData(newsEntities);
            showAdapter.notifyDataSetChanged();
        }
        mHandler.sendEmptyMessage(1003);
    }

    @Override
    public void onClubNewsResult(@Nullable Throwable throwable, @Nullable List<NewsEntity> newsEntities) {
        // Last step of the chain: the topic list is replaced on success, then the busy state and
        // any active refresh spinner are cleared even after a failure.
        if(throwable == null){
            topicAdapter.setData(newsEntities);
            topicAdapter.notifyDataSetChanged();
        }
        dismissLoading();
        if(refresh_layout.isRefreshing()){
            refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void onClubsResult(@Nullable Throwable throwable, @Nullable List<ClubEntity> clubEntities) {
        // The club list is replaced only on success, and 1004 follows regardless.
        if(throwable == null){
            clubAdapter.setData(clubEntities);
            clubAdapter.notifyDataSetChanged();
        }
        mHandler.sendEmptyMessage(1004);
    }
}
