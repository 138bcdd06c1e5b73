/*
 * Shows a refreshable list of clubs but fetches nothing itself. Initial load, pull-to-refresh and
 * becoming visible again all ask the host activity to refreshClubs when the host is this package's
 * DetailsActivity. The list then comes back through onLoadResult. Item taps open either a location
 * screen or the club details screen.
 */
package com.pellalix.eju.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellalix.eju.BaseFragment;
import com.pellalix.eju.R;
import com.pellalix.eju.club.ClubAdapter;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.map.LocationShowActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.ActivityUtils;

import java.util.List;

public class ClubFragment extends BaseFragment {
    public ClubAdapter adapter;
    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;
    @BindView(R.id.list_view)
    public RecyclerView list_view;

    @Override
    public void initView() {
        adapter = new ClubAdapter(true);
        list_view.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        // The lambda's adapter parameter shadows the field, hence this.adapter; the position is
        // read from the holder at click time.
        adapter.setOnItemClickListener((adapter, holder, view) -> {
            ClubEntity data = this.adapter.getItem(holder.getAdapterPosition());

            Intent intent;
            // A tap on the item_location child opens the map screen with type true and the club's
            // location; any other click target opens the club package's DetailsActivity with the
            // club id.
            if (view.getId() == R.id.item_location) {
                intent = new Intent(getContext(), LocationShowActivity.class);
                intent.putExtra("type", true);
                intent.putExtra("data", data.location());
            } else {
                intent = new Intent(getContext(), com.pellalix.eju.club.DetailsActivity.class);
                intent.putExtra("data", data.id);
            }

            ActivityUtils.startActivity(thisFragment(), intent);
        });
        refresh_layout.setOnRefreshListener(() -> {
            FragmentActivity activity = getActivity();
            // No request is made when the fragment is detached or the host is another activity
            // type.
            if (!isDetached() && activity instanceof DetailsActivity) {
                ((DetailsActivity) activity).refreshClubs();
            }
        });
    }

    @Override
    public void loadData(@Nullable Bundle savedInstanceState) {
        showState(BaseView.State.DOING, R.string.theme__loading);
        FragmentActivity activity = getActivity();
        if (!isDetached() && activity instanceof DetailsActivity) {
            ((DetailsActivity) activity).refreshClubs();
        }
    }

    @Override
    public int contentLayoutId() {
        return R.layout.user_club;
    }

    public final void onLoadResult(@Nullable Throwable throwable, @Nullable List<ClubEntity> data) {
        // On error the previous rows stay, and either way the loading state and refresh spinner
        // are cleared.
        if (throwable == null) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
        hideState();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the clubs are requested again.
        if (!hidden) {
            FragmentActivity activity = getActivity();
            if (!isDetached() && activity instanceof DetailsActivity) {
                ((DetailsActivity) activity).refreshClubs();
            }
        }
    }
}
