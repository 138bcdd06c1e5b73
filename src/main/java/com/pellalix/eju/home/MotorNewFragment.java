/*
 * Drives a home tab that shows the current area, a one-row strip of recent search keywords, an
 * image banner, pages of shops and a grid of motors, and routes taps to the search, brand, shop,
 * area and motor list screens. Loading is a chain of handler messages. 1001 asks the presenter for
 * banners, onBanners sends 1002 for shops, onShops sends 1003 for motors, and onMotorList ends the
 * chain by hiding the loading state and stopping the refresh spinner. Message 1000 rebuilds the
 * keyword strip from the local search table. Area changes arrive through AreaObservable; they
 * rewrite the shared requestParams map and rerun only the shops and motors steps. Keyword and
 * filter choices are written to the MotorNewFilter singleton and announced with changed before
 * MotorNewActivity is opened.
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
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.BannerAdapter;
import com.pellalix.eju.adapter.BrandListAdapter;
import com.pellalix.eju.adapter.MotorNewGridAdapter;
import com.pellalix.eju.adapter.ShopBannerAdapter;
import com.pellalix.eju.adapter.ShopGridAdapter;
import com.pellalix.eju.bean.AreaType;
import com.pellalix.eju.bean.MotorNewFilter;
import com.pellalix.eju.bean.TagChanged;
import com.pellalix.eju.contract.MotorNewContract$Presenter;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.entity.SearchEntity;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.greendao.GreenDaoManager;
import com.pellalix.eju.greendao.SearchEntityDao;
import com.pellalix.eju.motor.BrandActivity;
import com.pellalix.eju.motor.newest.MotorNewActivity;
import com.pellalix.eju.motor.newest.MotorNewDetailsActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.search.SearchActivity;
import com.pellalix.eju.shop.ShopActivity;
import com.pellalix.eju.shop.ShopDetailsActivity;
import com.pellalix.eju.shop.StoreMapActivity;
import com.pellalix.eju.system.SelectAreaActivity;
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
import app.observer.AreaObservable;
import app.observer.AreaObserverAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.greenrobot.greendao.query.QueryBuilder;

public class MotorNewFragment extends BaseTabFragment<MotorNewContract$Presenter>
                               implements MotorListCallback, MessageHandler.MessageCallback,
                                          AreaObservable.AreaObserver {

    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;
    @BindView(R.id.fLayout)
    public FlexboxLayout fLayout;
    @BindView(R.id.mBanner)
    public Banner<BannerEntity, BannerAdapter> mBanner;
    @BindView(R.id.mIndicator)
    public BaseIndicator mIndicator;
    @BindView(R.id.mListModel)
    public RecyclerView mListModel;
    @BindView(R.id.mShopPager)
    public Banner<List<ShopEntity>, ShopBannerAdapter> mShopPager;
    @BindView(R.id.mIndicator2)
    public BaseIndicator mIndicator2;
    @BindView(R.id.emptyShop)
    public View emptyShop;
    @BindView(R.id.mGridGoods)
    public RecyclerView mGridGoods;
    @BindView(R.id.emptyGoods)
    public View emptyGoods;

    /**
     * Created in initView but attached to mGridGoods only in initData; its click listener is set
     * in initListener.
     */
    public MotorNewGridAdapter motorGridAdapter;

    /**
     * Query filters passed to both loadShops and loadMotors. It holds CurrentRegionId and Type
     * only when the area is below country level. For a country-level area both keys are removed,
     * so the requests are not narrowed by region.
     */
    public Map<String, Object> requestParams = new HashMap<>(3);
    public BrandListAdapter brandListAdapter;
    public ShopBannerAdapter shopBannerAdapter;

    @Override
    public void initView() {
        // The adapters built below are the ones initListener attaches click handlers to, and
        // initData attaches motorGridAdapter to the grid, so they must exist before either runs.
        super.initView();
        // banner
        mBanner.setAdapter(new BannerAdapter(null));
        mBanner.setIndicator(mIndicator, false);
        // brand list
        brandListAdapter = new BrandListAdapter();
        mListModel.setAdapter(brandListAdapter);
        // shop store
        shopBannerAdapter = new ShopBannerAdapter(null);
        mShopPager.setAdapter(shopBannerAdapter);
        mShopPager.setIndicator(mIndicator2, false);
        // Shop pages change only when the user swipes; onResume and onPause start and stop only
        // mBanner.
        mShopPager.isAutoLoop(false);
        // goods
        motorGridAdapter = new MotorNewGridAdapter();
    }

    @OnClick({R.id.title, R.id.search, R.id.brandView, R.id.shopView, R.id.storeMapView, R.id.clearView})
    public void onClick(View v) {
        // The request codes used here are matched in onActivityResult: 201 is area, 200 is search,
        // 202 is brand and 204 is the shop list. The store map is opened without waiting for a
        // result.
        switch (v.getId()){
            case R.id.title:
                Intent selectIntent = new Intent(getContext(), SelectAreaActivity.class);
                // The picker is handed the current area type and level under the extras type and
                // code, which are the same keys read back in the 201 result.
                selectIntent.putExtra("type", AreaObservable.getInstance().getAreaType());
                selectIntent.putExtra("code", AreaObservable.getInstance().getAreaLevel());
                ActivityUtils.startActivityForResult(thisFragment(), selectIntent, 201);
                break;
            case R.id.search:
                ActivityUtils.startActivityForResult(thisFragment(), SearchActivity.class, 200);
                break;
            case R.id.brandView:
                ActivityUtils.startActivityForResult(thisFragment(), BrandActivity.class, 202);
                break;
            case R.id.shopView:
                ActivityUtils.startActivityForResult(thisFragment(), ShopActivity.class, 204);
                break;
            case R.id.storeMapView:
                Intent storeIntent = new Intent(getContext(), StoreMapActivity.class);
                storeIntent.putExtra("type", 1);
                ActivityUtils.startActivity(thisFragment(), storeIntent);
                break;
            case R.id.clearView:
                // Clears the keyword and then the rest of the filter, announcing each change
                // separately, before opening the full motor list.
                MotorNewFilter.getInstance().setKeywords("");
                MotorNewFilter.getInstance().changed(TagChanged.KEYWORDS);
                MotorNewFilter.getInstance().reset();
                MotorNewFilter.getInstance().changed(TagChanged.FILTER);
                ActivityUtils.startActivity(thisFragment(), MotorNewActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200: // 来自搜索
                // Keywords are applied and the list opened only when search returned a different
                // keyword; an unchanged keyword is ignored.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String keywords = data.getStringExtra("data");
                    if (MotorNewFilter.getInstance().isDifferentKeywords(keywords)) {
                        MotorNewFilter.getInstance().setKeywords(keywords);
                        MotorNewFilter.getInstance().changed(TagChanged.KEYWORDS);
                        ActivityUtils.startActivity(thisFragment(), MotorNewActivity.class);
                    }
                }
                // The keyword strip is rebuilt after every return from search, whatever the result
                // code.
                mHandler.sendEmptyMessage(1000);
                break;

            case 204: // 来自门店地址列表
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing id reads as 0 and is still passed on to the details screen.
                    int id = data.getIntExtra("id", 0);
                    Intent intent = new Intent(getContext(), ShopDetailsActivity.class);
                    intent.putExtra("id", id);
                    ActivityUtils.startActivity(thisFragment(), intent);
                }
                break;

            case 202: // 来自品牌列表
                if (resultCode == Activity.RESULT_OK && data != null) {
                    BrandEntity type = data.getParcelableExtra("data");
                    // The brand name becomes the keyword after the filter is reset, so the
                    // KEYWORDS notice is the last one sent.
                    MotorNewFilter.getInstance().reset();
                    MotorNewFilter.getInstance().changed(TagChanged.FILTER);
                    MotorNewFilter.getInstance().setKeywords(type.getName());
                    MotorNewFilter.getInstance().changed(TagChanged.KEYWORDS);
                    ActivityUtils.startActivity(thisFragment(), MotorNewActivity.class);
                }
                break;

            case 201: // 来自选择区域
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String areaName = data.getStringExtra("data");
                    if (AreaObservable.getInstance().isAreaChanged(areaName)) {
                        // Missing extras fall back to level 1 and the country type.
                        int areaLevel = data.getIntExtra("code", 1);
                        int areaType = data.getIntExtra("type", AreaType.COUNTRY.getType());
                        // 同步全局区域信息
                        showLoading(BaseView.State.DOING, R.string.loading);
                        // The loading state shown just before this is cleared only in onMotorList,
                        // which is the last step of the shops-then-motors chain that onAreaChanged
                        // starts.
                        AreaObservable.getInstance().updateArea(areaName, areaLevel, areaType);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public int contentLayoutId() {
        return R.layout.fragment_motor_new;
    }

    @NonNull
    @Override
    public MotorNewFragment thisFragment() {
        return this;
    }

    @Nullable
    @Override
    public MotorNewContract$Presenter createPresenter() {
        // Makes this fragment the handler's callback, so every message sent through mHandler
        // arrives in handleMessage.
        mHandler.setCallback(thisFragment());
        return new MotorPresenterImpl(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Maps the global area to requestParams the same way onAreaChanged does, so the two blocks
        // must stay in step.
        setTitleText(AreaObservable.getInstance().getAreaName());
        int mAreaLevel = AreaObservable.getInstance().getAreaLevel();
        int mAreaType = AreaObservable.getInstance().getAreaType();
        // A country-level type removes both keys. Any other type sets CurrentRegionId to the area
        // level and Type to the area type.
        boolean seeAll = mAreaType == AreaType.COUNTRY.getType();
        if (seeAll) {
            requestParams.remove("CurrentRegionId");
            requestParams.remove("Type");
        } else {
            requestParams.put("CurrentRegionId", mAreaLevel);
            requestParams.put("Type", mAreaType);
        }

        // 列表控件
        mGridGoods.setAdapter(motorGridAdapter);
        // 1000 fills the keyword strip and 1001 starts the banners, shops and motors chain, whose
        // last step hides this loading state.
        showLoading(BaseView.State.DOING, R.string.loading);
        mHandler.sendEmptyMessage(1000);
        // The observer added next is removed again in release.
        mHandler.sendEmptyMessage(1001);
        // 注册区域发生更变时的监听
        AreaObservable.getInstance().addObserver(thisFragment());
    }

    @Override
    public void initListener() {
        // motor
        motorGridAdapter.setOnItemClickListener((adapter, target, view) -> {
            // The item is looked up by the holder's current adapter position; a null item is
            // ignored.
            MotorEntity item = motorGridAdapter.getItem(target.getAdapterPosition());
            if (item != null) {
                Intent intent = new Intent(getContext(), MotorNewDetailsActivity.class);
                intent.putExtra("Id", item.id);
                ActivityUtils.startActivity(thisFragment(), intent);
            }
        });
        // shops
        shopBannerAdapter.setOnItemClickListener((adapter, viewHolder, view) -> {
            // Only clicks whose adapter is a ShopGridAdapter are handled; the shop is read from
            // that adapter at the holder's position.
            if (adapter instanceof ShopGridAdapter) {
                ShopGridAdapter shopGridAdapter = (ShopGridAdapter) adapter;
                ShopEntity item = shopGridAdapter.getItem(viewHolder.getAdapterPosition());
                if (item != null) {
                    Intent intent = new Intent(viewHolder.getContext(), ShopDetailsActivity.class);
                    intent.putExtra("id", item.id);
                    ActivityUtils.startActivity(thisFragment(), intent);
                }
            }
        });
        // brand list
        brandListAdapter.setOnItemClickListener((adapter, target, view) -> {
            if (adapter instanceof BrandListAdapter) {
                BrandListAdapter logAdapter = (BrandListAdapter) adapter;
                int index = target.getAdapterPosition();
            }
        });
        // banner
        mBanner.setOnBannerListener((data, position) -> {
            // Banner items without a url do nothing when tapped.
            if (data != null && !StringUtils.isEmpty(data.url)) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", data.url);
                ActivityUtils.startActivity(thisFragment(), intent);
            }
        });
        // refresh callback
        refresh_layout.setOnRefreshListener(() -> {
            // Pull-to-refresh reloads the keyword strip and the whole banners, shops and motors
            // chain; onMotorList stops the spinner.
            mHandler.sendEmptyMessage(1000);
            mHandler.sendEmptyMessage(1001);
        });
    }

    @Override
    public void release() {
        // Drops the area observer added in initData, so area changes no longer reach a released
        // fragment.
        super.release();
        // 移除区域更新的观察者
        AreaObservable.getInstance().deleteObserver(thisFragment());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the tab again rebuilds only the keyword strip; the network lists are not
            // reloaded.
            mHandler.sendEmptyMessage(1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner is stopped while paused, and onResume restarts it only when it has items.
        if (mBanner != null) mBanner.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBanner != null && mBanner.getRealCount() > 0) mBanner.start();
    }

    @Override
    public void handleMessage(int what, Message message) {
        switch (what) {
            case 1000:
                // The strip is emptied first so repeated 1000 messages don't stack duplicate
                // labels.
                fLayout.removeAllViews();
                QueryBuilder<SearchEntity> query = GreenDaoManager.getInstance().getSession().getSearchEntityDao()
                        .queryBuilder();
                // Only keywords with a count above zero are shown, with the newest Datetime first.
                query.where(SearchEntityDao.Properties.Count.gt(0));
                query.orderDesc(SearchEntityDao.Properties.Datetime);
                List<SearchEntity> searchHistory = query.list();

                if (!CollectionUtils.isEmpty(searchHistory)) {
                    Context eventContext = fLayout.getContext();
                    // 减去两份外部边距，注意计算项目和动态添加的View的宽度计算误差
                    float screenWidth = ScreenUtils.getScreenWidth(eventContext)
                            - eventContext.getResources().getDimension(com.hyphenate.easeui.R.dimen.margin) * 2.0F;
                    // Available width is the screen width minus the margin on both sides. Each
                    // label costs dp_8 of spacing, its measured text width cut to a whole number,
                    // and dp_10 on each side. For example, with 1000 px available and those
                    // dimensions taken as 8 and 10 px, keywords 200 px wide cost 228 each. Four
                    // fit at 912, and the fifth, at 1140, ends the loop, so the strip holds one
                    // row.
                    float currentWidth = 0.0F;
                    int size = searchHistory.size();

                    // 小于屏幕宽度，则使用Flex布局
                    for (int i = 0; i < size; i++) {
                        SearchEntity searchEntity = searchHistory.get(i);
                        TextView labelView = (TextView) getLayoutInflater().inflate(R.layout.fragment_motor_new_2, fLayout, false);
                        float textWidth = (int) labelView.getPaint().measureText(searchEntity.getKeywords());
                        currentWidth = currentWidth + eventContext.getResources().getDimension(com.hyphenate.easeui.R.dimen.dp_8)
                            + textWidth + eventContext.getResources().getDimension(com.hyphenate.easeui.R.dimen.dp_10) * 2.0F;

                        // The first keyword that overflows ends the loop, so later, shorter
                        // keywords are not tried.
                        if (currentWidth > screenWidth) break;
                        // The keyword is both the label text and the view tag that
                        // tagClickListener reads back.
                        labelView.setText(searchEntity.getKeywords());
                        fLayout.addView(labelView);
                        // 添加点击事件
                        labelView.setTag(searchEntity.getKeywords());
                        labelView.setOnClickListener(tagClickListener);
                    }
                }
                break;

            case 1001:
                // Each network step is skipped when there is no presenter. A skipped step also
                // ends the chain, because the next message is sent only from the presenter
                // callbacks.
                if (mPresenter != null) {
                    mPresenter.loadBanners();
                }
                break;

            case 1002:
                if (mPresenter != null) {
                    mPresenter.loadShops(requestParams);
                }
                break;

            case 1003:
                if (mPresenter != null) {
                    mPresenter.loadMotors(requestParams);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Tapping a history label resets the filter, makes its keyword the search keyword and opens
     * the motor list; views without a String tag are ignored.
     */
    public final View.OnClickListener tagClickListener = v -> {
        Object tag = v.getTag();
        if (tag instanceof String) {
            MotorNewFilter.getInstance().reset();
            MotorNewFilter.getInstance().changed(TagChanged.FILTER);
            MotorNewFilter.getInstance().setKeywords((String) tag);
            MotorNewFilter.getInstance().changed(TagChanged.KEYWORDS);
            ActivityUtils.startActivity(thisFragment(), MotorNewActivity.class);
        }
    };

    @Override
    public void onBanners(@Nullable Throwable error, @Nullable List<BannerEntity> data) {
        // On error or null data the banner keeps its current items. Shops are requested either
        // way, so a banner failure does not stop the chain.
        if (error == null && data != null) {
            mBanner.setDatas(data);
        }
        mHandler.sendEmptyMessage(1002);
    }

    @Override
    public void onMotorList(@Nullable Throwable error, @Nullable List<MotorDetails> data) {
        // The loading state and refresh spinner are cleared whether or not the request failed; on
        // error the grid keeps its previous items.
        hideLoading();
        if (error == null) {
            motorGridAdapter.setData(data);
            motorGridAdapter.notifyDataSetChanged();
            // INVISIBLE keeps the empty view's layout space while items exist.
            emptyGoods.setVisibility((motorGridAdapter.getRealCount() > 0) ? View.INVISIBLE : View.VISIBLE);
        }
        if (refresh_layout.isRefreshing())
            refresh_layout.setRefreshing(false);
    }

    @Override
    public void onShops(@Nullable Throwable error, @Nullable List<ShopEntity> data) {
        // On error the pager and empty view are left as they were, and the motor request that
        // follows is sent in every case.
        if (error == null) {
            // Shops are split into pages of six for the pager. For example, 14 shops give pages of
            // 6, 6 and 2, while a null or empty list gives no pages and shows emptyShop.
            List<List<ShopEntity>> pages = new ArrayList<>();
            if (data != null) {
                List<ShopEntity> page = new ArrayList<>();
                int count = 0;
                for (ShopEntity datum : data) {
                    page.add(datum);
                    count++;
                    if (count == 6) {
                        pages.add(page);
                        page = new ArrayList<>();
                        count = 0;
                    }
                }
                // The last partial page is kept. When the count is a multiple of six this page is
                // empty and is skipped.
                if (page.size() > 0) {
                    pages.add(page);
                }
            }
            mShopPager.setDatas(pages);
            emptyShop.setVisibility((mShopPager.getRealCount() > 0) ? View.INVISIBLE : View.VISIBLE);
        }
        // 门店加载完成后加载商品列表
        mHandler.sendEmptyMessage(1003);
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Hands the raw Observable notification to AreaObserverAdapter.dispatchAreaUpdate with
        // this fragment as receiver.
        AreaObserverAdapter.dispatchAreaUpdate(thisFragment(), observable, arg);
    }

    @Override
    public void onAreaChanged(@NonNull final AreaObservable observable) {
        // Repeats the area-to-requestParams mapping from initData, then reloads shops and, through
        // onShops, motors; banners are not reloaded.
        setTitleText(observable.getAreaName());
        int mAreaLevel = observable.getAreaLevel();
        int mAreaType = observable.getAreaType();
        boolean seeAll = mAreaType == AreaType.COUNTRY.getType();
        if (seeAll) {
            requestParams.remove("CurrentRegionId");
            requestParams.remove("Type");
        } else {
            requestParams.put("CurrentRegionId", mAreaLevel);
            requestParams.put("Type", mAreaType);
        }
        // shops will change too
        mHandler.sendEmptyMessage(1002);
    }
}
