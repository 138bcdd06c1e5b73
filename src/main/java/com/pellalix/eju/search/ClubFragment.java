/*
 * Club tab of the global search screen: it holds a refreshable list of ClubEntity results but
 * never queries anything itself. A pull-to-refresh or load request goes to the host
 * GlobalSearchActivity, which runs the search and hands the outcome back through showResult.
 * Tapping a row's address opens a location view, and tapping anywhere else on the row opens the
 * club details.
 */
package com.pellalix.eju.search;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellalix.eju.R;
import com.pellalix.eju.club.ClubAdapter;
import com.pellalix.eju.club.DetailsActivity;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.map.LocationShowActivity;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.ActivityUtils;

import java.util.List;

public class ClubFragment extends SearchFragment {
    public ClubAdapter clubAdapter;

    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;

    @BindView(R.id.list_view)
    public RecyclerView list_view;

    @Override
    public int contentLayoutId() {
        return R.layout.em_fragment_club;
    }

    @Override
    public void setupListeners() {
        // clubAdapter is created in initView, so this must run after it. The clicked child view
        // decides which screen opens.
        clubAdapter.setOnItemClickListener((adapter, holder, view) -> {
            ClubEntity item = clubAdapter.getItem(holder.getAdapterPosition());
            Intent intent;
            if (view.getId() == R.id.address_text) {
                intent = new Intent(getContext(), LocationShowActivity.class);
                intent.putExtra("type", true);
                // The address screen gets a true "type" flag and the club's location; the details
                // screen gets only the club id.
                intent.putExtra("data", item.location());
            } else {
                intent = new Intent(getContext(), DetailsActivity.class);
                intent.putExtra("data", item.id);
            }
            ActivityUtils.startActivity(thisFragment(), intent);
        });

        refresh_layout.setOnRefreshListener(ClubFragment.this::loadData);
    }

    @Override
    public void loadData() {
        FragmentActivity activity = getActivity();
        // Does nothing once the fragment is detached; a host other than GlobalSearchActivity drops
        // the request too.
        if (isDetached()) return;
        if (activity instanceof GlobalSearchActivity) {
            ((GlobalSearchActivity) activity).refreshClub();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView() {
        clubAdapter = new ClubAdapter(true);
        list_view.setAdapter(clubAdapter);
    }

    public void showResult(@Nullable Throwable error, @Nullable List<ClubEntity> data) {
        // On error the previous list stays; a null error replaces the data even when that data is
        // null, as the host sends for an empty keyword.
        if (error == null) {
            clubAdapter.setData(data);
            clubAdapter.notifyDataSetChanged();
        }

        // Runs on success and on error, so the loading state and the refresh spinner end either
        // way.
        onLoadComplete();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }
}
