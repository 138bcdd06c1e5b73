/*
 * Shows a paged list of goods the user can pick from and returns the chosen one to the caller as
 * the "data" extra. Intent extras set the goods type, order type and vehicle, and page loads go
 * through handler messages to the presenter. onGoodsLoaded replaces the rows on page one and
 * appends on later pages. The filter menu fetches brands and then attributes, caching both, before
 * opening a FilterDialog whose choices are written into the shared query and trigger a reload from
 * page one.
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

import butterknife.BindView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.Brand;
import com.pellalix.eju.bean.GoodsQuery;
import com.pellalix.eju.bean.OrderType;
import com.pellalix.eju.entity.AttributesEntity;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.widget.FilterActionProvider;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.CollectionUtils;
import app.util.ActivityUtils;
import app.util.MessageHandler;
import app.callback2.GoodsListCallback;

import java.util.List;

public class GoodsSelectActivity extends BaseActivity<GoodsSelectContract$Presenter> implements GoodsListCallback
        , MessageHandler.MessageCallback {

    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;
    @BindView(R.id.list_view)
    public RecyclerView list_view;

    public int vehicle;
    public int orderType;
    public GoodsSelectAdapter adapter;
    @NonNull
    public final GoodsQuery query = new GoodsQuery();
    @Nullable
    public List<Brand> brands = null;
    @Nullable
    public List<AttributesEntity> attributes = null;

    @Override
    public void initView() {
        adapter = new GoodsSelectAdapter();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("\u53ef\u66f4\u6362\u5546\u54c1");
        list_view.setAdapter(adapter);
        Intent intent = thisActivity().getIntent();
        query.type = intent.getIntExtra("data", 0);
        orderType = intent.getIntExtra("type", OrderType.MALL.getType());
        vehicle = intent.getIntExtra("vehicle", 0);
        setState(BaseView.State.DOING, R.string.common_loading);
        // Message 1001 resets to page one before loading, so the first load starts from the top.
        mHandler.sendEmptyMessage(1001);
    }

    @Override
    public void bindListeners() {
        adapter.setOnItemClickListener((parent, holder, view) -> {
            // Stamps the current goods type onto the entity in both branches before passing it on.
            GoodsEntity goodsEntity = adapter.getItem(holder.getAdapterPosition());
            goodsEntity.type = query.type;
            // A tap on the logo returns the goods at once. A tap anywhere else opens details and
            // waits for request code 204.
            if (view.getId() == R.id.iv_logo) {
                Intent intent = new Intent();
                intent.putExtra("data", goodsEntity);
                setResult(RESULT_OK, intent);
                finish();
            }
            else {
                Intent intent = new Intent(thisActivity(), GoodsDetailsActivity.class);
                intent.putExtra("id", goodsEntity.id);
                intent.putExtra("type", orderType);
                intent.putExtra("vehicle", vehicle);
                intent.putExtra("data", goodsEntity);
                ActivityUtils.startActivityForResult(thisActivity(), intent, 204);
            }
        });

        // Pull-to-refresh reloads from page one, and onGoodsLoaded stops the spinner when the
        // response arrives.
        refresh_layout.setOnRefreshListener(() ->
                mHandler.sendEmptyMessage(1001)
        );

        // Load-more keeps the current page, which onGoodsLoaded advanced after the last non-empty
        // response.
        refresh_layout.setOnLoadMoreListener(() -> {
            setState(BaseView.State.DOING, R.string.common_loading);
            mHandler.sendEmptyMessage(1002);
        });
    }

    @NonNull
    @Override
    public GoodsSelectActivity thisActivity() {
        return this;
    }

    @Override
    public void handleMessage(int what, Message msg) {
        switch (what) {
            case 1001:
                query.page = 1;
                // falls through: a refresh loads again from the first page
            case 1002:
                mPresenter.loadGoods(query);
                break;
        }
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_goods_select;
    }

    @Nullable
    @Override
    public GoodsSelectContract$Presenter createPresenter() {
        // handleMessage receives this activity's handler messages through this callback.
        mHandler.setCallback(thisActivity());
        return new GoodsSelectPresenterImpl(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 204
                && RESULT_OK == resultCode && data != null) {
            // Only a result that carries a "details" goods ends this screen. That goods is
            // returned under "data", the same as for a logo tap.
            GoodsEntity entity = data.getParcelableExtra("details");
            if (entity != null) {
                entity.type = query.type;
                Intent intent = new Intent();
                intent.putExtra("data", entity);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_activity_goods_select, menu);
        FilterActionProvider provider = (FilterActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.menu_filter));
        if (provider != null) {
            provider.setTitle(null);
            provider.setOnClickListener(v -> {
                // Requests brands only when none are cached and the query has a positive type or
                // group id. Otherwise it goes straight on with whatever is cached, possibly null.
                if (brands == null && (query.type > 0 || query.groupId > 0)) {
                    setState(BaseView.State.DOING, R.string.common_loading);
                    mPresenter.loadBrands(query.groupId, query.type);
                } else {
                    onBrandsLoaded(null, brands);
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onGoodsLoaded(@Nullable Throwable t, @Nullable List<GoodsEntity> data) {
        if (t == null) {
            // Page one means a fresh load, so existing rows are removed before new ones are added.
            if (query.page == 1) {
                int count = adapter.getRealCount();
                if (count > 0) {
                    adapter.clear();
                    adapter.notifyItemRangeRemoved(0, count);
                }
            }
            // For example, on page 1 with ten items the adapter is cleared, ten rows are inserted
            // at 0 and page becomes 2. An empty later page leaves page unchanged and shows a
            // no-more-data toast.
            if (!CollectionUtils.isEmpty(data)) {
                int count = adapter.getRealCount();
                adapter.addAll(data);
                adapter.notifyItemRangeInserted(count, data.size());
                query.page ++;
            } else if (query.page > 1) {
                showToast(R.string.common_no_more_data);
            }
        }
        // Runs on errors too, so the loading state and refresh spinner are cleared after a failed
        // request, while the rows and page stay as they were.
        resetState();
        if (refresh_layout.isRefreshing()) refresh_layout.setRefreshing(false);
    }

    @Override
    public void onAttributesLoaded(@Nullable Throwable t, @Nullable List<AttributesEntity> attributes) {
        // On failure the previously cached attributes are kept, and the dialog opens anyway.
        if (t == null) this.attributes = attributes;
        resetState();
        new FilterDialog(thisActivity())
                .setListener((dialog, which) -> {
                    dialog.dismiss();
                    if (dialog instanceof FilterDialog) {
                        FilterDialog filterDialog = (FilterDialog) dialog;
                        // Index 0 holds the minimum price and index 1 the maximum.
                        float[] prices = filterDialog.getPriceRange();
                        query.minPrice = prices[0];
                        query.maxPrice = prices[1];
                        query.brands = filterDialog.getBrands();
                        query.attributes = filterDialog.getAttributes();
                        setState(BaseView.State.DOING, R.string.common_loading);
                        mHandler.sendEmptyMessage(1001);
                    }
                })
                .show(brands, this.attributes);
    }

    @Override
    public void onBrandsLoaded(@Nullable Throwable t, @Nullable List<Brand> brands) {
        if (t == null) {
            this.brands = brands;
        }
        // Attributes are fetched only for a positive type and only while none are cached.
        // Otherwise the dialog opens directly through onAttributesLoaded.
        if (query.type > 0 && attributes == null) {
            mPresenter.loadAttributes(query.type);
        }
        else {
            onAttributesLoaded(null, this.attributes);
        }
    }
}
