/*
 * Shows a screen of activities: a banner, two type tabs, a week strip with weather, a collapsible
 * month calendar, and a list of the entries on the chosen day. Loading runs as a chain of handler
 * messages. Message 1001 loads banners, and onBanners sends 1002, either directly or through the
 * first tab's selection. Message 1002 loads the week's entries, onMyPlayList sends 1003, and 1003
 * loads the month's entries, which onPlayListByKeyword stores in PlayObservable and marks on the
 * calendar. A shared params map holds the tab type, area and date range for every request. Area,
 * login, refresh and filter notifications restart the chain at 1001 or 1002.
 */
package com.pellalix.eju.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.app.util.DateTimeType;
import com.easemob.helpdesk.ui.IMChatActivity;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.BannerAdapter;
import com.pellalix.eju.adapter.PlayAdapter;
import com.pellalix.eju.bean.AreaType;
import com.pellalix.eju.bean.ModuleType;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.entity.WeatherDaily;
import com.pellalix.eju.home.BaseTabFragment;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.search.GlobalSearchActivity;
import com.pellalix.eju.system.SelectAreaActivity;
import com.pellalix.eju.user.LoginActivity;
import com.pellalix.eju.web.WebActivity;
import com.pellalix.eju.widget.EmptyView;
import com.pellalix.eju.widget.FilterActionProvider;
import com.pellalix.eju.widget.SearchView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.contract.PlayView;
import app.observer.AreaObservable;
import f.m.a.tabs.StyledTabSelectListener;
import app.util.ActivityUtils;
import app.util.DateUtils;
import app.util.MessageHandler;
import app.util.StringUtils;
import app.util.ViewUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves as the presenter's view, as the callback for its own handler messages, and as the
 * observer of UserHelper, AreaObservable, RefreshObservable and PlayObservable, whose
 * notifications all land in update.
 */
public class PlayFragment extends BaseTabFragment<PlayContract.Presenter> implements PlayView, MessageHandler.MessageCallback, Observer {

    @BindView(R.id.search) SearchView search;
    @BindView(R.id.tab_layout) TabLayout tab_layout;
    @BindView(R.id.banner) Banner<BannerEntity, BannerAdapter> banner;
    @BindView(R.id.indicator) BaseIndicator indicator;
    @BindView(R.id.refresh_layout) RefreshLayout refresh_layout;
    @BindView(R.id.list_view) RecyclerView list_view;
    @BindView(R.id.empty_view) EmptyView empty_view;
    @BindView(R.id.tv_month) TextView tv_month;
    @BindView(R.id.weather) RecyclerView weather;
    @BindView(R.id.calendarView) CalendarView calendar_view;
    @BindView(R.id.btn_expand) View btn_expand;

    @BindView(R.id.ll_bar) ViewGroup ll_bar;
    @BindView(R.id.ll_week) ViewGroup ll_week;
    @BindView(R.id.calendarlayout) CalendarLayout calendar_layout;

    /**
     * Stays null when there is no toolbar, in which case setListeners attaches no filter click
     * handler.
     */
    @Nullable private FilterActionProvider actionProvider;
    /**
     * Holds at most four keys: "Type", one of "Province" or "City", "BeginTime" and "EndTime".
     * filterParams lays them over the filter's own parameters, so these values win on any shared
     * key.
     */
    final private Map<String, Object> params = new HashMap<>(4);

    private WeatherAdapter weatherAdapter;
    private PlayAdapter playAdapter;
    /**
     * Month shown in the header, in the YEAR_MONTH pattern; message 1003 derives its month-wide
     * date range from it, and it is also handed to the presenter as the key under which the
     * results are stored.
     */
    private String yearMonth;
    /**
     * 0 for the first tab and 1 for the second; copied into params["Type"] and passed to the
     * filter screen.
     */
    private int type = 0;

    @NonNull
    @Override
    public PlayFragment thisFragment() {
        return this;
    }

    @Nullable
    @Override
    public PlayContract.Presenter createPresenter() {
        // The callback is set here so that messages sent from onInitData onward reach
        // handleMessage.
        mHandler.setCallback(thisFragment());
        return new PlayPresenterImpl(thisFragment());
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        // Seeds the area keys from the current area: a city keeps only "City", a province only
        // "Province", and any other type keeps neither.
        String areaName = AreaObservable.getInstance().getAreaName();
        setTitleText(areaName);
        params.put("Type", type);
        switch (AreaType.valueOf(AreaObservable.getInstance().getAreaType())) {
            case CITY:
                params.remove("Province");
                params.put("City", areaName);
                break;
            case PROVINCE:
                params.remove("City");
                params.put("Province", areaName);
                break;
            default:
                params.remove("Province");
                params.remove("City");
                break;
        }

        // Starts on the current month; the header shows the same value reformatted with another
        // pattern.
        yearMonth = DateUtils.format2(DateUtils.now(), DateTimeType.YEAR_MONTH.getPattern());
        tv_month.setText(DateUtils.parseAndFormat(yearMonth, DateTimeType.YEAR_MONTH.getPattern(), "yyyy年M月"));
        setState(BaseView.State.DOING, R.string.loading);
        // Starts the load chain at the banner step; the loading state stays until
        // onPlayListByKeyword hides it.
        mHandler.sendEmptyMessage(1001);

        // These four registrations are removed again in unregisterObservers.
        UserHelper.getInstance().addObserver(thisFragment());
        AreaObservable.getInstance().addObserver(thisFragment());
        RefreshObservable.getInstance().addObserver(thisFragment());
        PlayObservable.getInstance().addObserver(thisFragment());
    }

    @Override
    public void initView() {
        super.initView();

        ViewUtils.setupTabLayout(tab_layout);

        search.setHint("输入关键词查找活动");
        if (mToolbar != null) {
            // The menu is cleared before inflating so that repeated initView calls do not stack
            // duplicate items.
            mToolbar.getMenu().clear();
            mToolbar.inflateMenu(R.menu.menu_play_main);
            actionProvider = (FilterActionProvider) MenuItemCompat.getActionProvider(mToolbar.getMenu().findItem(R.id.item_filter));
        }

        tab_layout.removeAllTabs();
        // Added with selected=false so that no selection event fires before the listeners exist;
        // onBanners makes the first selection.
        tab_layout.addTab(tab_layout.newTab().setCustomView(R.layout.layout_tab).setText("热门活动"), false);
        tab_layout.addTab(tab_layout.newTab().setCustomView(R.layout.layout_tab).setText("安驾培训"), false);


        // Starts empty; onBanners fills it with setDatas once banners arrive.
        banner.setAdapter(new BannerAdapter(null));
        banner.setIndicator(indicator, false);

        weatherAdapter = new WeatherAdapter(0);
        weather.setAdapter(weatherAdapter);
        playAdapter = new PlayAdapter(false);
        list_view.setAdapter(playAdapter);
    }

    @Override
    public int contentLayoutId() {
        return R.layout.fragment_play;
    }


    @Override
    public void setListeners() {
        if (actionProvider != null) {
            // Opens the filter screen with action 1 and the current tab type.
            actionProvider.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), FilterActivity.class);
                intent.putExtra("action", 1);
                intent.putExtra("type", type);
                ActivityUtils.startActivity(thisFragment(), intent);
            });
        }


        // Only selection events act: the tab position sets the type and empty text, writes the
        // type into params, and reloads from the week step (1002) rather than from the banners.
        tab_layout.addOnTabSelectedListener(new StyledTabSelectListener() {
            @Override
            public void selectTab(TabLayout.Tab tab, boolean selected) {
                if (selected) {
                    if (tab.getPosition() == 0) {
                        type = 0;
                        empty_view.setText(R.string.empty_play);
                    } else if (tab.getPosition() == 1) {
                        type = 1;
                        empty_view.setText(R.string.empty_test);
                    }
                    params.put("Type", type);
                    setState(BaseView.State.DOING, R.string.loading);
                    mHandler.sendEmptyMessage(1002);
                }
            }
        });


        // Banners without a URL do nothing when tapped.
        banner.setOnBannerListener((OnBannerListener<BannerEntity>) (data, position) -> {
            if (data != null && !StringUtils.isEmpty(data.url)) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", data.url);
                ActivityUtils.startActivity(thisFragment(), intent);
            }
        });

        //周数据日历点击效果
        weatherAdapter.setOnItemClickListener((adapter, holder, v) -> {
            // Selecting a day in the week strip shows that day's entries from the week data held
            // by weatherAdapter, then moves the month calendar to the same date without animation.
            Date date = weatherAdapter.select(holder.getAdapterPosition());
            playAdapter.setData(weatherAdapter.getPlays(date));
            playAdapter.notifyDataSetChanged();
            // The empty view is shown exactly when the list has no rows.
            empty_view.setVisibility(playAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

            Calendar calendar = DateUtils.getCalendar();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar_view.scrollToCalendar(year, month, day, false);
        });

        //月日历数据变更
        calendar_view.setOnMonthChangeListener((year, month) -> {
            // Day is pinned to 1 before year and month are set, so a current day such as 31 cannot
            // push month 2 into the following month. For year 2024, month 3 the result is the
            // first of March 2024.
            Calendar calendar = DateUtils.getCalendar();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            // A month change moves the header and then reloads from the week step, so both the
            // week and the month data are fetched again.
            yearMonth = DateUtils.format2(calendar.getTime(), DateTimeType.YEAR_MONTH.getPattern());
            tv_month.setText(DateUtils.parseAndFormat(yearMonth, DateTimeType.YEAR_MONTH.getPattern(), "yyyy年M月"));
            setState(BaseView.State.DOING, R.string.loading);
            mHandler.sendEmptyMessage(1002);
        });

        //月日历点击事件
        calendar_view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Rotation 180 on btn_expand means the month calendar is collapsed; a real tap on
                // a date collapses it once, and a later tap leaves it as is.
                if (isClick && btn_expand.getRotation() != 180f) {
                    btn_expand.setRotation(180f);
                    calendar_layout.setVisibility(View.GONE);
                    ll_week.setVisibility(View.GONE);
                    ll_bar.setVisibility(View.GONE);
                }

                // Builds the java.util date of the selected day; the library's month is 1-based
                // while Calendar.MONTH is 0-based, hence the minus one.
                Calendar calendar_ = DateUtils.getCalendar();
                calendar_.set(Calendar.DAY_OF_MONTH, 1);
                calendar_.set(Calendar.YEAR, calendar.getYear());
                calendar_.set(Calendar.MONTH, calendar.getMonth() - 1);
                calendar_.set(Calendar.DAY_OF_MONTH, calendar.getDay());
                Date date = calendar_.getTime();
                // Entries for the day come from PlayObservable's month store rather than from the
                // week strip's data.
                playAdapter.setData(PlayObservable.getInstance().getEntriesByDate(date));
                playAdapter.notifyDataSetChanged();
                empty_view.setVisibility(playAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                // Mirrors the selection onto the week strip using the index of the same date
                // there.
                weatherAdapter.select(weatherAdapter.indexOf(date));
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }
        });

        playAdapter.setOnItemClickListener((adapter, holder, v) -> {
            PlayEntity data = playAdapter.getItem(holder.getAdapterPosition());
            // A tap on the name area opens a group chat, and only when the entry has a group id.
            // Any other tap opens the details screen.
            if (v.getId() == R.id.ll_name) {
                if (!StringUtils.isEmpty(data.groupId)) {
                    Intent intent = new Intent(holder.getContext(), IMChatActivity.class);
                    intent.putExtra("userId", data.groupId);
                    intent.putExtra("chatType", 2);
                    // The club logo is preferred as the chat image; the owner's head is used only
                    // when there is no club info.
                    if (data.clubInfo != null) {
                        intent.putExtra("ToNickImage", data.clubInfo.logo);
                    } else if (data.ownerInfo != null) {
                        intent.putExtra("ToNickImage", data.ownerInfo.getHead());
                    }
                    intent.putExtra("ToNickName", data.title);
                    ActivityUtils.startActivity(thisFragment(), intent);
                }
            } else {
                Intent intent = new Intent(holder.getContext(), DetailsActivity.class);
                intent.putExtra("data", data);
                // The sign-up button opens the same details screen with action 1 added.
                if (v.getId() == R.id.btn_signUp) {
                    intent.putExtra("action", 1);
                }
                ActivityUtils.startActivity(thisFragment(), intent);
            }
        });

        // Pull-to-refresh repeats the full chain, banner included; onPlayListByKeyword stops the spinner.
        refresh_layout.setOnRefreshListener(() -> mHandler.sendEmptyMessage(1001));
    }

    @Override
    public void handleMessage(int message, Message obj) {
        // Message codes: 1001 loads banners, 1002 loads the week range, and 1003 loads the month
        // range; each step's callback sends the next code.
        switch (message) {
            case 1001:
                presenter.loadBanner();
                break;
            case 1002:
                // Covers the days shown in the week strip, from the start of today to the end of
                // the last item's day; with 7 items, a Monday start ends at the end of the
                // following Sunday.
                Calendar calendar = DateUtils.getCalendar();
                String startTime = DateUtils.formatDayStart(calendar.getTime());
                calendar.add(Calendar.DATE, weatherAdapter.getItemCount() - 1);
                String endTime = DateUtils.formatDayEnd(calendar.getTime());
                params.put("BeginTime", startTime);
                params.put("EndTime", endTime);
                presenter.loadMyPlayList(filterParams());
                break;
            case 1003:
                // Uses the first through last moment of the month in yearMonth, so switching
                // months changes only this range.
                Date date = DateUtils.parse2(yearMonth, DateTimeType.YEAR_MONTH.getPattern());
                startTime = DateUtils.formatMonthStart(date);
                endTime = DateUtils.formatMonthEnd(date);
                params.put("BeginTime", startTime);
                params.put("EndTime", endTime);
                presenter.loadPlayListByKeyword(filterParams(), yearMonth);
                // Only a city area asks the presenter with the area level; any other area type
                // passes null daily data straight to the weather adapter.
                if (AreaObservable.getInstance().getAreaType() == AreaType.CITY.getType()) {
                    presenter.setFilterType(AreaObservable.getInstance().getAreaLevel());
                } else {
                    onWeatherDaily(null, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The ride filter's parameters (PlayObservable) overlaid with this tab's type, area and dates.
     */
    @NonNull
    public final Map<String, Object> filterParams() {
        // Parameters from PlayObservable come first; putAll then overwrites any key also present
        // in params, such as "Type".
        Map<String, Object> query = PlayObservable.getInstance().getParams();
        query.putAll(params);
        return query;
    }

    @OnClick({R.id.btn_signIn, R.id.search, R.id.title, R.id.btn_add, R.id.btn_next, R.id.btn_pre, R.id.btn_expand, R.id.btn_today})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_expand:
                // The rotation of the button doubles as the collapsed flag: 180 means collapsed,
                // so a tap shows the bar, the week header and the calendar and resets it to 0.
                if (v.getRotation() == 180f) {
                    v.setRotation(0f);
                    ll_bar.setVisibility(View.VISIBLE);
                    ll_week.setVisibility(View.VISIBLE);
                    calendar_layout.setVisibility(View.VISIBLE);
                } else {
                    v.setRotation(180f);
                    ll_bar.setVisibility(View.GONE);
                    ll_week.setVisibility(View.GONE);
                    calendar_layout.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_today:
                calendar_view.f();
                break;
            case R.id.btn_pre:
                calendar_view.e();
                break;
            case R.id.btn_next:
                calendar_view.g();
                break;
            case R.id.search:
                // Opens global search scoped to the play module.
                Intent intent = new Intent(getContext(), GlobalSearchActivity.class);
                intent.putExtra("type", ModuleType.PLAY.getModule());
                ActivityUtils.startActivity(thisFragment(), intent);
                break;
            case R.id.title:
                // Passes the current area type and level to the area picker; its result returns
                // through onActivityResult with request code 201.
                Intent intent2 = new Intent(getContext(), SelectAreaActivity.class);
                intent2.putExtra("type", AreaObservable.getInstance().getAreaType());
                intent2.putExtra("code", AreaObservable.getInstance().getAreaLevel());
                ActivityUtils.startActivityForResult(thisFragment(), intent2, 201);
                break;
            case R.id.btn_signIn:
                // Signed-in users go to the target screen directly; others are sent to login with
                // request code 100.
                if (UserHelper.getInstance().isLoggedIn()) {
                    ActivityUtils.startActivity(thisFragment(), MyEntryActivity.class);
                } else {
                    ActivityUtils.startActivityForResult(thisFragment(), LoginActivity.class, 100);
                }
                break;
            case R.id.btn_add:
                if (UserHelper.getInstance().isLoggedIn()) {
                    ActivityUtils.startActivity(thisFragment(), MyPlayActivity.class);
                } else {
                    ActivityUtils.startActivityForResult(thisFragment(), LoginActivity.class, 100);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The banner is only started when it holds at least one item, both here and in
            // onResume.
            if (banner != null && banner.getRealCount() > 0) {
                banner.start();
            }
        } else {
            if (banner != null) {
                banner.stop();
            }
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
    public void onResume() {
        super.onResume();
        if (banner != null && banner.getRealCount() > 0) {
            banner.start();
        }
        if (calendar_view != null) {
            calendar_view.i();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the area picker with data is handled, and only when the returned
        // name differs from the current area. The defaults are code 1 and the country type.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK && data != null) {
            String name = data.getStringExtra("data");
            if (AreaObservable.getInstance().isAreaChanged(name)) {
                int code = data.getIntExtra("code", 1);
                int type = data.getIntExtra("type", AreaType.COUNTRY.getType());
                setState(BaseView.State.DOING, R.string.loading);
                // No load message is sent here; this fragment reloads for a new area in
                // onAreaChanged, which it reaches through update when AreaObservable notifies.
                AreaObservable.getInstance().updateArea(name, code, type);
            }
        }
    }

    @Override
    public void unregisterObservers() {
        super.unregisterObservers();
        RefreshObservable.getInstance().deleteObserver(thisFragment());
        PlayObservable.getInstance().deleteObserver(thisFragment());
        AreaObservable.getInstance().deleteObserver(thisFragment());
        // Undoes the registrations made in onInitData.
        UserHelper.getInstance().deleteObserver(thisFragment());
    }

    @Override
    public void onBanners(@Nullable Throwable e, @Nullable List<BannerEntity> list) {
        // On failure the banner keeps its previous items, but the chain still goes on to the list
        // step.
        if (e == null && list != null) {
            banner.setDatas(list);
        }

        // On the first load no tab is selected yet (position -1), so selecting tab 0 lets the tab
        // listener set the type and send 1002; afterwards 1002 is sent directly.
        if (tab_layout.getSelectedTabPosition() != -1) {
            mHandler.sendEmptyMessage(1002);
        } else {
            tab_layout.selectTab(tab_layout.getTabAt(0));
        }
    }

    @Override
    public void onWeatherDaily(@Nullable Throwable e, @Nullable WeatherDaily weatherDaily) {
        if (e == null) {
            // A null result clears the daily weather in the adapter, while an error leaves the
            // previous weather showing.
            weatherAdapter.setDaily(weatherDaily != null ? weatherDaily.daily : null);
            weatherAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlayListByKeyword(@Nullable Throwable e, @Nullable List<PlayEntity> list, @NonNull String dateTime) {
        if (e == null) {
            // Stores the month's entries under dateTime and records their count, with null counted
            // as 0.
            PlayObservable.getInstance().replaceEntries(dateTime, list);
            PlayObservable.getInstance().setDataCount(list != null ? list.size() : 0);
            calendar_view.b();

            // Each day that has entries gets a white marker whose text is that day's entry count;
            // a day with 3 entries is marked "3".
            int color = ContextCompat.getColor(calendar_view.getContext(), com.hyphenate.easeui.R.color.colorWhite);
            Calendar calendar = DateUtils.getCalendar();
            Map<String, com.haibin.calendarview.Calendar> schemeMap = new HashMap<>(30);
            for (Map.Entry<String, List<PlayEntity>> entry : PlayObservable.getInstance().groupByDay(dateTime).entrySet()) {
                // Day keys from groupByDay are parsed with the YEAR_MONTH_DAY pattern and split
                // into the library's 1-based year, month and day fields.
                calendar.setTime(DateUtils.parse2(entry.getKey(), DateTimeType.YEAR_MONTH_DAY.getPattern()));
                com.haibin.calendarview.Calendar schemeCalendar_ = new com.haibin.calendarview.Calendar();
                schemeCalendar_.setYear(calendar.get(Calendar.YEAR));
                schemeCalendar_.setMonth(calendar.get(Calendar.MONTH) + 1);
                schemeCalendar_.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                schemeCalendar_.setScheme(String.valueOf(entry.getValue().size()));
                schemeCalendar_.setSchemeColor(color);
                // The map is keyed by the marker calendar's own toString, one entry per day.
                schemeMap.put(schemeCalendar_.toString(), schemeCalendar_);
            }
            calendar_view.a(schemeMap);
        }

        // Runs even after an error, so the list always reflects what PlayObservable holds for the
        // selected day.
        com.haibin.calendarview.Calendar selectedCalendar = calendar_view.getSelectedCalendar();
        if (selectedCalendar != null) {
            Calendar calendar = DateUtils.getCalendar();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, selectedCalendar.getYear());
            calendar.set(Calendar.MONTH, selectedCalendar.getMonth() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, selectedCalendar.getDay());
            Date date = calendar.getTime();
            playAdapter.setData(PlayObservable.getInstance().getEntriesByDate(date));
            playAdapter.notifyDataSetChanged();
            empty_view.setVisibility(playAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            weatherAdapter.select(weatherAdapter.indexOf(date));
        } else {
            // With no selected day the list is emptied and the empty view shown.
            playAdapter.clear();
            playAdapter.notifyDataSetChanged();
            empty_view.setVisibility(View.VISIBLE);
        }

        // This is the last step of every chain, so the loading state and the pull-to-refresh
        // spinner end here.
        hideLoading();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void onMyPlayList(@Nullable Throwable e, @Nullable List<PlayEntity> list) {
        if (e == null) {
            // The week strip keeps these entries for day taps; on error it keeps its old ones.
            weatherAdapter.setPlays(list);
            weatherAdapter.notifyDataSetChanged();
        }
        // The chain moves on to the month step whether or not the week load failed.
        mHandler.sendEmptyMessage(1003);
    }

    @Override
    public void onPlayList(@Nullable Throwable e, @Nullable List<PlayEntity> list) {
    }

    @Override
    public void update(Observable o, Object arg) {
        // Checks run in order: a user status argument, then any AreaObservable notification
        // whatever its argument, then a refresh tag, then the filter's REFRESH tag; other
        // notifications are ignored.
        if (arg instanceof UserHelper.Status) {
            onUserStatusChanged((UserHelper.Status) arg);
        } else if (o instanceof AreaObservable) {
            onAreaChanged((AreaObservable) o);
        } else if (arg instanceof RefreshObservable.Tag) {
            onRefreshTag((RefreshObservable.Tag) arg);
        } else if (arg == PlayObservable.Tag.REFRESH) {
            // The ride filter changed: reload from the list step.
            mHandler.sendEmptyMessage(1002);
        }
    }

    /**
     * @param status 用户登录状态
     */
    public void onUserStatusChanged(@NonNull UserHelper.Status status) {
        // Login and logout both restart from the banner step, since the data may differ per user.
        switch (status) {
            case LOGIN:
            case LOGOUT:
                mHandler.sendEmptyMessage(1001);
                break;
            default:
                break;
        }
    }

    /**
     * 切换区域
     *
     * @param observable 区域Observable
     */
    public void onAreaChanged(@NonNull AreaObservable observable) {
        int areaType = observable.getAreaType();
        final String areaName = observable.getAreaName();
        setTitleText(areaName);
        // Keeps exactly one area key: "Province" for a province, "City" for a city, and none for
        // any other type.
        if (areaType == AreaType.PROVINCE.getType()) {
            params.remove("City");
            params.put("Province", areaName);
        } else if (areaType == AreaType.CITY.getType()) {
            params.remove("Province");
            params.put("City", areaName);
        } else {
            params.remove("Province");
            params.remove("City");
        }

        // An area change restarts the whole chain, banner included.
        mHandler.sendEmptyMessage(1001);
    }

    /**
     * @param tag 刷新标记
     */
    public void onRefreshTag(@NonNull RefreshObservable.Tag tag) {
        // Only the PLAY and PLAY_MINE tags reload, and they start from the week step without
        // refetching banners.
        if (tag == RefreshObservable.Tag.PLAY || tag == RefreshObservable.Tag.PLAY_MINE) {
            mHandler.sendEmptyMessage(1002);
        }
    }

}
