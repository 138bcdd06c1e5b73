/*
 * Shows the play tab of the global search as a list of rides. The adapter is created in initView
 * and registered on in setupListeners, so setupListeners must run second. A pull or a tab refresh
 * calls loadData, which hands the search to the hosting GlobalSearchActivity. Its result arrives
 * in showResult, which replaces the rows only on success and then ends the loading state and the
 * spinner.
 */
package com.pellalix.eju.search;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellalix.eju.R;
import com.pellalix.eju.adapter.PlayAdapter;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.play.DetailsActivity;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.ActivityUtils;

import java.util.List;

public class PlayFragment extends SearchFragment {
    public PlayAdapter playAdapter;

    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;

    @BindView(R.id.list_view)
    public RecyclerView list_view;

    @Override
    public int contentLayoutId() {
        return R.layout.em_fragment_play;
    }

    @Override
    public void initView() {
        // setupListeners registers on this adapter, so it must come after this line.
        playAdapter = new PlayAdapter();
        list_view.setAdapter(playAdapter);
    }

    @Override
    public void setupListeners() {
        // A row opens the ride details, as on the play tab.
        playAdapter.setOnItemClickListener((adapter, holder, view) -> {
            // The row is resolved from the holder's position at click time.
            PlayEntity item = playAdapter.getItem(holder.getAdapterPosition());
            Intent intent = new Intent(getContext(), DetailsActivity.class);
            // Only the entity goes to the details screen, under "data"; no separate id extra is
            // sent.
            intent.putExtra("data", item);
            ActivityUtils.startActivity(thisFragment(), intent);
        });
        // The pull gesture reuses loadData, so the activity runs the search here too.
        refresh_layout.setOnRefreshListener(PlayFragment.this::loadData);
    }

    @Override
    public void loadData() {
        FragmentActivity activity = getActivity();
        // No search is requested once detached, or when the host is not a GlobalSearchActivity.
        if (isDetached()) return;
        if (activity instanceof GlobalSearchActivity) {
            ((GlobalSearchActivity) activity).refreshPlay();
        }
    }

    public void showResult(@Nullable Throwable error, @Nullable List<PlayEntity> data) {
        // A failed search keeps the previous rows; only a success replaces them.
        if (error == null) {
            playAdapter.setData(data);
            playAdapter.notifyDataSetChanged();
        }
        // The loading state and the spinner are cleared whatever the outcome.
        onLoadComplete();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }
}
