/*
 * Shows a mall goods list with a clickable banner above it and a filter menu. The list state lives
 * in query: intent extras set its group and type, the filter dialog sets price, brands and
 * attributes, and onGoodsLoaded advances its page after each non-empty result. Every goods load
 * goes through mHandler messages to handleMessage, which calls the presenter. A filter click
 * chains brand loading, attribute loading and the dialog through onBrandsLoaded and
 * onAttributesLoaded.
 */
package com.pellalix.eju.mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.BannerAdapter;
import com.pellalix.eju.bean.Brand;
import com.pellalix.eju.bean.GoodsQuery;
import com.pellalix.eju.entity.AttributesEntity;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.web.WebActivity;
import com.pellalix.eju.widget.FilterActionProvider;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.BaseIndicator;

import app.callback2.HomeDataCallback;
import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.util.StringUtils;

import java.util.List;

/**
 * Goods of a group ("id"), or of one type of it ("type", titled by "data"), with the mall banners
 * and the filter dialog. Pages load like GoodsSelectActivity: 1001 from page 1, 1002 the next page.
 */
public class GoodsListActivity extends BaseActivity<GoodsListContract$Presenter> implements HomeDataCallback
        , MessageHandler.MessageCallback {

    public Banner<BannerEntity, BannerAdapter> banner;
    public BaseIndicator indicator;
    public RefreshLayout refresh_layout;
    public RecyclerView list_view;

    public GoodsListAdapter adapter;
    @NonNull
    public final GoodsQuery query = new GoodsQuery();
    @Nullable
    public List<Brand> brands = null;
    @Nullable
    public List<AttributesEntity> attributes = null;

    @Override
    public int layoutResId() {
        return R.layout.activity_goods_list;
    }

    @NonNull
    @Override
    public GoodsListActivity thisActivity() {
        return this;
    }

    @Nullable
    @Override
    public GoodsListContract$Presenter createPresenter() {
        // Registers this activity as the handler's callback, so messages 1001 and 1002 arrive in
        // handleMessage.
        mHandler.setCallback(thisActivity());
        return new GoodsListPresenterImpl(this);
    }

    @Override
    public void initView() {
        banner = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator);
        refresh_layout = findViewById(R.id.refresh_layout);
        list_view = findViewById(R.id.list_view);
        // The banner starts with no data; onBannersLoaded supplies it.
        banner.setAdapter(new BannerAdapter(null));
        banner.setIndicator(indicator, false);
        adapter = new GoodsListAdapter();
    }

    @Override
    public void bindListeners() {
        banner.setOnBannerListener((data, position) -> {
            // Only banners with a non-empty url open WebActivity; clicks on the others do nothing.
            if (data != null && !StringUtils.isEmpty(data.url)) {
                Intent intent = new Intent(thisActivity(), WebActivity.class);
                intent.putExtra("url", data.url);
                ActivityUtils.startActivity(thisActivity(), intent);
            }
        });
        adapter.setOnItemClickListener((parent, holder, view) -> {
            // The position is read at click time, so it matches the item currently bound to the
            // holder.
            GoodsEntity goods = adapter.getItem(holder.getAdapterPosition());
            Intent intent = new Intent(thisActivity(), GoodsDetailsActivity.class);
            intent.putExtra("id", goods.id);
            intent.putExtra("data", goods);
            ActivityUtils.startActivity(thisActivity(), intent);
        });
        refresh_layout.setOnRefreshListener(() -> mHandler.sendEmptyMessage(1001));
        refresh_layout.setOnLoadMoreListener(() -> {
            // Only load-more sets the loading state here; a pull refresh is ended in onGoodsLoaded
            // through setRefreshing(false).
            setState(BaseView.State.DOING, R.string.common_loading);
            mHandler.sendEmptyMessage(1002);
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        String title = intent.getStringExtra("data");
        setTitle(StringUtils.isEmpty(title) ? getString(R.string.goods_list_title) : title);
        list_view.setAdapter(adapter);
        // Missing extras default to 0; with both group and type at 0, the filter button skips
        // loading brands.
        query.groupId = intent.getIntExtra("id", 0);
        query.type = intent.getIntExtra("type", 0);
        // Banners load on their own, apart from the goods pages.
        presenter.loadBanners();
        setState(BaseView.State.DOING, R.string.common_loading);
        mHandler.sendEmptyMessage(1001);
    }

    @Override
    public void handleMessage(int what, Message msg) {
        switch (what) {
            case 1001:
                query.page = 1;
                // falls through: a refresh loads again from the first page
            case 1002:
                presenter.loadGoods(query);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps menu items from piling up if the menu is built again.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_activity_goods_select, menu);
        FilterActionProvider provider = (FilterActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.menu_filter));
        // getActionProvider can return null, and then the filter button does nothing.
        if (provider != null) {
            provider.setOnClickListener(v -> {
                // Brands are fetched once; the attributes follow in onBrandsLoaded and the dialog
                // opens from onAttributesLoaded.
                if (brands == null && (query.type > 0 || query.groupId > 0)) {
                    setState(BaseView.State.DOING, R.string.common_loading);
                    presenter.loadBrands(query.groupId, query.type);
                } else {
                    onBrandsLoaded(null, brands);
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBannersLoaded(@Nullable Throwable e, @Nullable List<BannerEntity> data) {
        if (e == null && data != null) {
            banner.setDatas(data);
        }
    }

    @Override
    public void onGoodsLoaded(@Nullable Throwable t, @Nullable List<GoodsEntity> data) {
        if (t == null) {
            // A page-1 result replaces the list: the old rows are removed first, and the notify
            // call tells the RecyclerView how many rows went.
            if (query.page == 1) {
                int count = adapter.getRealCount();
                if (count > 0) {
                    adapter.clear();
                    adapter.notifyItemRangeRemoved(0, count);
                }
            }
            if (!CollectionUtils.isEmpty(data)) {
                // New rows go after the existing ones; with 20 rows shown and 10 arriving, the
                // insert is notified at position 20 for 10 items, and page moves from 2 to 3.
                int count = adapter.getRealCount();
                adapter.addAll(data);
                adapter.notifyItemRangeInserted(count, data.size());
                query.page++;
            } else if (query.page > 1) {
                showToast(R.string.common_no_more_data);
            }
        }
        // Runs on success and on error alike, so the loading state and the refresh spinner do not
        // stay on after a failed load.
        resetState();
        if (refresh_layout.isRefreshing()) refresh_layout.setRefreshing(false);
    }

    @Override
    public void onBrandsLoaded(@Nullable Throwable t, @Nullable List<Brand> brands) {
        if (t == null) {
            this.brands = brands;
        }
        // Attributes are tied to a type, so a group-only list (type 0) opens the dialog without
        // them; otherwise they are fetched once and then cached.
        if (query.type > 0 && attributes == null) {
            presenter.loadAttributes(query.type);
        } else {
            onAttributesLoaded(null, this.attributes);
        }
    }

    @Override
    public void onAttributesLoaded(@Nullable Throwable t, @Nullable List<AttributesEntity> attributes) {
        // The dialog opens even when the attributes failed to load, showing whatever brands and
        // attributes are cached.
        if (t == null) this.attributes = attributes;
        resetState();
        new FilterDialog(thisActivity())
                .setListener((dialog, which) -> {
                    dialog.dismiss();
                    FilterDialog filterDialog = (FilterDialog) dialog;
                    float[] prices = filterDialog.getPriceRange();
                    // getPriceRange gives the minimum then the maximum; applying the filter
                    // restarts the list from page 1 through message 1001.
                    query.minPrice = prices[0];
                    query.maxPrice = prices[1];
                    query.brands = filterDialog.getBrands();
                    query.attributes = filterDialog.getAttributes();
                    setState(BaseView.State.DOING, R.string.common_loading);
                    mHandler.sendEmptyMessage(1001);
                })
                .show(brands, this.attributes);
    }
}
