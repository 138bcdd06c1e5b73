/*
 * Shows the mall tab of the global search as a grid of goods. initView creates the adapter and
 * setupListeners then registers on it, so setupListeners must run after initView. Both the pull
 * gesture and a tab refresh end in loadData, which asks the hosting GlobalSearchActivity to run
 * the goods search. The outcome comes back through showResult, which fills the grid only on
 * success and in every case ends the loading state and the spinner.
 */
package com.pellalix.eju.search;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.mall.GoodsDetailsActivity;
import com.pellalix.eju.mall.GoodsGridAdapter;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.ActivityUtils;

import java.util.List;

public class MallFragment extends SearchFragment {
    public GoodsGridAdapter goodsAdapter;

    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;

    @BindView(R.id.list_view)
    public RecyclerView list_view;

    @Override
    public int contentLayoutId() {
        return R.layout.em_fragment_mall;
    }

    @Override
    public void initView() {
        // The adapter exists only from here on; the click listener in setupListeners dereferences
        // it.
        goodsAdapter = new GoodsGridAdapter();
        list_view.setAdapter(goodsAdapter);
    }

    @Override
    public void setupListeners() {
        // A row opens the goods details with the id and the entity, as on the mall tab.
        goodsAdapter.setOnItemClickListener((adapter, holder, view) -> {
            // The position is taken from the holder when the click happens, not captured when the
            // row was bound.
            GoodsEntity goods = goodsAdapter.getItem(holder.getAdapterPosition());
            Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
            intent.putExtra("id", goods.id);
            intent.putExtra("data", goods);
            ActivityUtils.startActivity(thisFragment(), intent);
        });
        // A pull runs the same path as a tab refresh: the activity performs the search.
        refresh_layout.setOnRefreshListener(MallFragment.this::loadData);
    }

    @Override
    public void loadData() {
        FragmentActivity activity = getActivity();
        // A detached fragment requests nothing, and a host other than GlobalSearchActivity gets no
        // request either.
        if (isDetached()) return;
        if (activity instanceof GlobalSearchActivity) {
            ((GlobalSearchActivity) activity).refreshMall();
        }
    }

    public void showResult(@Nullable Throwable error, @Nullable List<GoodsEntity> data) {
        // On error the grid keeps the rows it already shows; only a successful result replaces
        // them.
        if (error == null) {
            goodsAdapter.setData(data);
            goodsAdapter.notifyDataSetChanged();
        }
        // This runs on error as well, so a failed search never leaves the tab in its loading
        // state.
        onLoadComplete();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }
}
