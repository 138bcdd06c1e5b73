/*
 * Drives a motor listing home screen with recent search tags, a promotion banner, module and model
 * shortcuts, a paged shop carousel and a tabbed grid of motors. Loading runs as a chain of handler
 * messages. 1001 asks the presenter for banners, and onBanners sends 1002 for shops. onShops then
 * sends 1003 for motors, or selects the first tab, whose listener sends it, so each section waits
 * on the one before. The shared queryParams map carries the region and source filters into the
 * shop and motor requests. Taps that open MotorActivity first write their choices into the shared
 * MotorFilter singleton.
 */
package com.pellalix.eju.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.BannerAdapter;
import com.pellalix.eju.adapter.BikeModelAdapter;
import com.pellalix.eju.adapter.ModulesAdapter;
import com.pellalix.eju.adapter.MotorGridAdapter;
import com.pellalix.eju.adapter.ShopBannerAdapter;
import com.pellalix.eju.adapter.ShopGridAdapter;
import com.pellalix.eju.bean.AreaType;
import com.pellalix.eju.bean.FilterGroup;
import com.pellalix.eju.bean.ModuleRecommend;
import com.pellalix.eju.bean.MotorFilter;
import com.pellalix.eju.bean.Source;
import com.pellalix.eju.bean.TagChanged;
import com.pellalix.eju.contract.MotorNewContract$Presenter;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.entity.SearchEntity;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.greendao.GreenDaoManager;
import com.pellalix.eju.greendao.SearchEntityDao;
import com.pellalix.eju.motor.used.MotorActivity;
import com.pellalix.eju.motor.used.MotorDetailsActivity;
import com.pellalix.eju.motor.used.MotorSellActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.search.SearchActivity;
import com.pellalix.eju.shop.ShopDetailsActivity;
import com.pellalix.eju.system.SelectAreaActivity;
import com.pellalix.eju.user.LoginActivity;
import com.pellalix.eju.web.WebActivity;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.BaseIndicator;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.callback.MotorListCallback;
import f.m.a.tabs.StyledTabSelectListener;
import app.observer.AreaObservable;
import app.observer.AreaObserverAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.greenrobot.greendao.query.QueryBuilder;

public class MotorFragment extends BaseTabFragment<MotorNewContract$Presenter> implements MotorListCallback, MessageHandler.MessageCallback, AreaObservable.AreaObserver {

    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;
    @BindView(R.id.fl_history)
    public FlexboxLayout fl_history;
    @BindView(R.id.banner)
    public Banner<BannerEntity, BannerAdapter> banner;
    @BindView(R.id.indicator)
    public BaseIndicator indicator;
    @BindView(R.id.grid_module)
    public RecyclerView grid_module;
    @BindView(R.id.grid_model)
    public RecyclerView grid_model;
    @BindView(R.id.pager_shop)
    public Banner<List<ShopEntity>, ShopBannerAdapter> pager_shop;
    @BindView(R.id.indicator2)
    public BaseIndicator indicator2;
    @BindView(R.id.empty_shop)
    public View empty_shop;
    @BindView(R.id.tab_layout)
    public TabLayout tab_layout;
    @BindView(R.id.grid_goods)
    public RecyclerView grid_goods;
    @BindView(R.id.empty_goods)
    public View empty_goods;

    /**
     * The adapters are created in initView, attached in initData and wired in bindListeners, so
     * initView has to run before both or these fields are still null.
     */
    public ModulesAdapter modulesAdapter;
    public BikeModelAdapter bikeModelAdapter;
    public ShopBannerAdapter shopBannerAdapter;
    public MotorGridAdapter motorGridAdapter;

    /**
     * Filters shared by the shop and motor loads. CurrentRegionId and Type are present only for a
     * non-country area, and the tab listener writes Source. The banner load does not use this map.
     */
    @NonNull
    public final Map<String, Object> queryParams = new HashMap<>(3);

    /**
     * Used by the history tags, whose view tag holds the keyword; any other tag type makes the
     * click a no-op.
     */
    public final View.OnClickListener tagClickListener = view -> {
        Object tag = view.getTag();
        if (tag instanceof String) {
            // The filter is reset before the keyword is set, so a history tap searches by that
            // keyword alone; each change is announced separately with its own TagChanged value.
            MotorFilter.getInstance().reset();
            MotorFilter.getInstance().changed(TagChanged.FILTER);

            MotorFilter.getInstance().setKeywords((String) tag);
            MotorFilter.getInstance().changed(TagChanged.KEYWORDS);

            ActivityUtils.startActivity(thisFragment(), MotorActivity.class);
        }
    };

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitleText(AreaObservable.getInstance().getAreaName());

        // Same region logic as onAreaChanged: a country-level area drops both region keys so the
        // requests carry no region, while any other area sends its level and type.
        int currentRegionId = AreaObservable.getInstance().getAreaLevel();
        int type = AreaObservable.getInstance().getAreaType();
        if (type == AreaType.COUNTRY.getType()) {
            queryParams.remove("CurrentRegionId");
            queryParams.remove("Type");
        } else {
            queryParams.put("CurrentRegionId", currentRegionId);
            queryParams.put("Type", type);
        }


        grid_module.setAdapter(modulesAdapter);
        grid_model.setAdapter(bikeModelAdapter);
        grid_goods.setAdapter(motorGridAdapter);

        // The loading state stays until onMotorList, the last step of the chain started by 1001.
        showState(BaseView.State.DOING, R.string.loading);

        // 1000 rebuilds the history tags, and 1001 starts the banner, shop and motor chain.
        mHandler.sendEmptyMessage(1000);
        mHandler.sendEmptyMessage(1001);
        // Removed again in unregisterObservers; while registered, area updates arrive through
        // update and onAreaChanged.
        AreaObservable.getInstance().addObserver(thisFragment());
    }

    @Override
    public void bindListeners() {
        banner.setOnBannerListener((data, position) -> {
            if (data != null && !StringUtils.isEmpty(data.url)) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", data.url);
                ActivityUtils.startActivity(thisFragment(), intent);
            }
        });

        modulesAdapter.setOnItemClickListener((adapter, holder, view) -> {
            int position = holder.getAdapterPosition();
            ModuleRecommend item = modulesAdapter.getItem(position);
            // The instalment module opens a web page instead of the listing. The others clear the
            // keyword, reset the filter and then preset one option: BEST sets other option 0, and
            // SHOP and PERSONAL pick source 0 and 1. Any other item opens the listing with the
            // reset filter alone.
            if (item == ModuleRecommend.INSTALMENT) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", "https://app.example/H5/loan.html");
                ActivityUtils.startActivity(thisFragment(), intent);
            } else {
                MotorFilter.getInstance().setKeywords("");
                MotorFilter.getInstance().changed(TagChanged.KEYWORDS);

                MotorFilter.getInstance().reset();
                if (item == ModuleRecommend.BEST) {
                    MotorFilter.getInstance().setOther(0, true);
                } else if (item == ModuleRecommend.SHOP) {
                    MotorFilter.getInstance().setSelect(FilterGroup.SOURCE, 0);
                } else if (item == ModuleRecommend.PERSONAL) {
                    MotorFilter.getInstance().setSelect(FilterGroup.SOURCE, 1);
                }
                MotorFilter.getInstance().changed(TagChanged.FILTER);
                ActivityUtils.startActivity(thisFragment(), MotorActivity.class);
            }
        });

        bikeModelAdapter.setOnItemClickListener((adapter, holder, view) -> {
            int position = holder.getAdapterPosition();

            MotorFilter.getInstance().setKeywords("");
            MotorFilter.getInstance().changed(TagChanged.KEYWORDS);

            MotorFilter.getInstance().reset();
            // The adapter position is used directly as the MODEL option index, so this grid's
            // order must match the order of the filter's model options.
            MotorFilter.getInstance().setSelect(FilterGroup.MODEL, position);
            MotorFilter.getInstance().changed(TagChanged.FILTER);
            ActivityUtils.startActivity(thisFragment(), MotorActivity.class);
        });

        shopBannerAdapter.setOnItemClickListener((adapter, holder, view) -> {
            // The click comes from the grid inside a carousel page, hence the adapter check, and
            // the item is looked up in that page's own adapter.
            if (adapter instanceof ShopGridAdapter) {
                ShopGridAdapter shopGridAdapter = (ShopGridAdapter) adapter;
                ShopEntity item = shopGridAdapter.getItem(holder.getAdapterPosition());
                Intent intent = new Intent(holder.getContext(), ShopDetailsActivity.class);
                intent.putExtra("id", item.id);
                ActivityUtils.startActivity(thisFragment(), intent);
            }
        });

        tab_layout.addOnTabSelectedListener(new StyledTabSelectListener() {

            @Override
            public void selectTab(TabLayout.Tab tab, boolean select) {
                // The tab position indexes Source.values(), so the two tabs added in initView must
                // keep the same order as the Source constants; tab 1, for example, maps to
                // Source.values()[1].
                Source type = Source.values()[tab.getPosition()];
                // Source is written on every callback, selected or not; only a selection shows the
                // loader and reloads motors through 1003.
                queryParams.put("Source", type.getSource());
                if (select) {
                    showState(BaseView.State.DOING, R.string.loading);
                    mHandler.sendEmptyMessage(1003);
                }
            }
        });

        motorGridAdapter.setOnItemClickListener((adapter, holder, view) -> {
            int position = holder.getAdapterPosition();
            // Items are cast to MotorDetails, the type onMotorList fills the grid with.
            MotorEntity item = (MotorDetails) motorGridAdapter.getItem(position);
            if (item != null) {
                Intent intent = new Intent(getContext(), MotorDetailsActivity.class);
                intent.putExtra("id", item.id);
                ActivityUtils.startActivity(thisFragment(), intent);
            }
        });

        // Pull to refresh reruns the history and the whole load chain, and onMotorList stops the
        // spinner.
        refresh_layout.setOnRefreshListener(() -> {
            mHandler.sendEmptyMessage(1000);//搜索历史
            mHandler.sendEmptyMessage(1001);//更新数据
        });
    }

    @Override
    public void initView() {
        super.initView();

        // The banner starts with no data and is filled later by onBanners.
        banner.setAdapter(new BannerAdapter(null));
        banner.setIndicator(indicator, false);

        modulesAdapter = new ModulesAdapter();
        bikeModelAdapter = new BikeModelAdapter();

        shopBannerAdapter = new ShopBannerAdapter(null);
        pager_shop.setAdapter(shopBannerAdapter);
        pager_shop.setIndicator(indicator2, false);
        // The shop carousel moves only when swiped, unlike the promotion banner, which onResume
        // starts.
        pager_shop.isAutoLoop(false);

        // Both tabs are added unselected, so getSelectedTabPosition stays -1 until onShops selects
        // the first one.
        tab_layout.removeAllTabs();
        tab_layout.addTab(tab_layout.newTab().setCustomView(R.layout.activity_motor_tab_item).setText(R.string.text_platform_two_hand), false);
        tab_layout.addTab(tab_layout.newTab().setCustomView(R.layout.activity_motor_tab_item).setText(R.string.text_personal_two_hand), false);


        motorGridAdapter = new MotorGridAdapter();

    }

    @Override
    @Nullable
    public MotorNewContract$Presenter createPresenter() {
        // Handler messages reach handleMessage only once this callback is set.
        mHandler.setCallback(thisFragment());
        return new MotorPresenterImpl(thisFragment());
    }

    @Override
    public int contentLayoutId() {
        return R.layout.fragment_motor;
    }

    @NonNull
    @Override
    public MotorFragment thisFragment() {
        return this;
    }

    @OnClick({R.id.title, R.id.search, R.id.all_motors, R.id.sell})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title:
                Intent selectAreaIntent = new Intent(getContext(), SelectAreaActivity.class);
                selectAreaIntent.putExtra("type", AreaObservable.getInstance().getAreaType());
                selectAreaIntent.putExtra("code", AreaObservable.getInstance().getAreaLevel());
                // Request 201 returns the chosen area to onActivityResult, and the current type
                // and level go along to the picker.
                ActivityUtils.startActivityForResult(thisFragment(), selectAreaIntent, 201);
                break;
            case R.id.search:
                ActivityUtils.startActivityForResult(thisFragment(), SearchActivity.class, 200);
                break;
            case R.id.all_motors:
                MotorFilter.getInstance().setKeywords("");
                MotorFilter.getInstance().changed(TagChanged.KEYWORDS);

                MotorFilter.getInstance().reset();
                // The selected tab chooses the source option; with no tab selected (position -1)
                // the else branch picks source 1.
                if (tab_layout.getSelectedTabPosition() == 0) {
                    MotorFilter.getInstance().setSelect(FilterGroup.SOURCE, 0);
                } else {
                    MotorFilter.getInstance().setSelect(FilterGroup.SOURCE, 1);
                }
                MotorFilter.getInstance().changed(TagChanged.FILTER);
                ActivityUtils.startActivity(thisFragment(), MotorActivity.class);
                break;
            case R.id.sell:
                // Logged-out users are sent to login with request 100, which has no branch in
                // onActivityResult.
                if (UserHelper.getInstance().isLoggedIn()) {
                    ActivityUtils.startActivity(thisFragment(), MotorSellActivity.class);
                } else {
                    ActivityUtils.startActivityForResult(thisFragment(), LoginActivity.class, 100);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201) {//地区选择
            if (resultCode == Activity.RESULT_OK && data != null) {
                String areaName = data.getStringExtra("data");
                // Picking the current area again changes nothing. For a new area the defaults are
                // level 1 and the country type, and updateArea notifies observers, which leads
                // back to onAreaChanged here.
                if (AreaObservable.getInstance().isAreaChanged(areaName)) {
                    int areaLevel = data.getIntExtra("code", 1);
                    int areaType = data.getIntExtra("type", AreaType.COUNTRY.getType());
                    showState(BaseView.State.DOING, R.string.loading);
                    AreaObservable.getInstance().updateArea(areaName, areaLevel, areaType);
                }
            }
        } else if (requestCode == 200) {//搜索
            if (resultCode == Activity.RESULT_OK && data != null) {
                String keywords = data.getStringExtra("data");
                if (MotorFilter.getInstance().isDifferentKeywords(keywords)) {
                    MotorFilter.getInstance().setKeywords(keywords);
                    MotorFilter.getInstance().changed(TagChanged.KEYWORDS);
                    ActivityUtils.startActivity(thisFragment(), MotorActivity.class);
                }
            }
            // History is rebuilt after any return from search, even a cancelled one or one with
            // unchanged keywords.
            mHandler.sendEmptyMessage(1000);
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        AreaObserverAdapter.dispatchAreaUpdate(this, observable, o);
    }

    @Override
    public void onAreaChanged(@NonNull AreaObservable areaObservable) {
        setTitleText(AreaObservable.getInstance().getAreaName());

        int currentRegionId = AreaObservable.getInstance().getAreaLevel();
        int type = AreaObservable.getInstance().getAreaType();
        if (type == AreaType.COUNTRY.getType()) {
            queryParams.remove("CurrentRegionId");
            queryParams.remove("Type");
        } else {
            queryParams.put("CurrentRegionId", currentRegionId);
            queryParams.put("Type", type);
        }

        // An area change reloads shops and then motors via 1002, but not the banners or history;
        // onMotorList hides the loader shown in onActivityResult.
        mHandler.sendEmptyMessage(1002);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // History is rebuilt each time the fragment is shown again.
        if (!hidden) {
            mHandler.sendEmptyMessage(1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // banner is null once the view binding's unbind has cleared the bound fields.
        if (banner != null) {
            banner.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay resumes only when the banner holds at least one item.
        if (banner != null && banner.getRealCount() > 0) {
            banner.start();
        }
    }

    @Override
    public void handleMessage(int what, Message message) {
        switch (what) {
            case 1000://搜索历史
                fl_history.removeAllViews();
                // Only keywords with a positive count are shown, newest Datetime first.
                QueryBuilder<SearchEntity> builder = GreenDaoManager.getInstance().getSession().getSearchEntityDao().queryBuilder();
                builder.where(SearchEntityDao.Properties.Count.gt(0));
                builder.orderDesc(SearchEntityDao.Properties.Datetime);
                List<SearchEntity> list = builder.list();
                if (!CollectionUtils.isEmpty(list)) {
                    int count = list.size();
                    Context context = fl_history.getContext();
                    // Tags fill a single row. The available width is the screen width minus the
                    // margin on both sides, and each tag costs a dp_8 gap, its text width and
                    // dp_10 padding on each side. With endX 1016, a gap of 16, padding of 20 and
                    // text of 100, each tag adds 156: six fit at 936, and the seventh would reach
                    // 1092, so the loop stops.
                    float endX = ScreenUtils.getScreenWidth(context) - context.getResources().getDimension(com.hyphenate.easeui.R.dimen.margin) * 2;
                    float currentX = 0;
                    SearchEntity item;
                    for (int i = 0; i < count; i++) {
                        item = list.get(i);

                        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.layout_search_key, fl_history, false);

                        currentX += context.getResources().getDimension(com.hyphenate.easeui.R.dimen.dp_8);
                        int textLen = (int) textView.getPaint().measureText(item.getKeywords());
                        currentX = currentX + textLen + (context.getResources().getDimension(com.hyphenate.easeui.R.dimen.dp_10)) * 2;
                        if (currentX <= endX) {
                            textView.setText(item.getKeywords());
                            fl_history.addView(textView);
                            textView.setTag(item.getKeywords());
                            textView.setOnClickListener(tagClickListener);
                        } else {
                            // Stops at the first tag that overflows, even if a later, shorter
                            // keyword would fit.
                            break;
                        }
                    }
                }
                break;
            case 1001://更新数据
                // Each load is skipped when no presenter exists.
                if (mPresenter != null) {
                    mPresenter.loadBanners();
                }
                break;
            case 1002:
                if (mPresenter != null) {
                    mPresenter.loadShops(queryParams);
                }
                break;
            case 1003:
                if (mPresenter != null) {
                    mPresenter.loadMotors(queryParams);
                }
                break;
        }
    }

    @Override
    public void onBanners(@Nullable Throwable t, @Nullable List<BannerEntity> data) {
        if (t == null && data != null) {
            banner.setDatas(data);
        }
        // Shops load next even when banners failed, and in that case the banner keeps its old
        // data.
        mHandler.sendEmptyMessage(1002);
    }

    @Override
    public void onShops(@Nullable Throwable t, @Nullable List<ShopEntity> data) {
        if (t == null) {
            // Splits the list into pages of six, so 14 shops give pages of 6, 6 and 2. A null or
            // empty list gives no pages, which shows empty_shop.
            List<List<ShopEntity>> pages = new ArrayList<>();
            int index = 0;
            if (data != null) {
                // six shops per banner page
                List<ShopEntity> page = new ArrayList<>();
                for (ShopEntity entity : data) {
                    page.add(entity);
                    index++;
                    if (index == 6) {
                        pages.add(page);
                        index = 0;
                        page = new ArrayList<>();
                    }
                }
                // Keeps the short last page; without the size check, a count that is an exact
                // multiple of six would add an empty page.
                if (page.size() > 0) {
                    pages.add(page);
                }
            }
            pager_shop.setDatas(pages);

            empty_shop.setVisibility(pager_shop.getRealCount() <= 0 ? View.VISIBLE : View.INVISIBLE);
        }

        // On a shop error the carousel keeps its old pages, but motors still load. On the first
        // load no tab is selected yet, so selecting tab 0 fires the tab listener, which sets
        // Source and sends 1003 itself.
        if (tab_layout.getSelectedTabPosition() != -1) {
            mHandler.sendEmptyMessage(1003);
        } else {
            tab_layout.selectTab(tab_layout.getTabAt(0));
        }
    }

    @Override
    public void onMotorList(@Nullable Throwable t, @Nullable List<MotorDetails> data) {
        // Hidden on success and error alike, which ends the loading state shown before the chain.
        hideState();
        // On error the grid keeps its previous items.
        if (t == null) {
            motorGridAdapter.setData(data);
            motorGridAdapter.notifyDataSetChanged();

            empty_goods.setVisibility(motorGridAdapter.getRealCount() <= 0 ? View.VISIBLE : View.INVISIBLE);
        }

        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void unregisterObservers() {
        super.unregisterObservers();
        // Pairs with addObserver in initData so the singleton no longer holds this fragment.
        AreaObservable.getInstance().deleteObserver(thisFragment());
    }
}
