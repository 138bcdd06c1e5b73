/*
 * Shows one user's daily posts in a pull-to-refresh RecyclerView and opens DailyDetailsActivity
 * for a tapped post. A reload is requested at four points: in initData, on a pull gesture, when
 * the fragment is shown again after being hidden, and when the shared RefreshObservable broadcasts
 * the DAILY tag. The fragment joins that observable in initData and leaves it in release, so the
 * two must stay paired. Each load ends in onNewsLoaded, which clears both the loading state and
 * the pull indicator.
 */
package com.pellalix.eju.user;

import com.pellalix.eju.R;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellalix.eju.BaseFragment;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.forum.DailyDetailsActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.observer.RefreshObserverAdapter;
import app.util.ActivityUtils;

import java.util.List;
import java.util.Observable;

/**
 * Daily tab of DetailsActivity. It never loads its own list; it asks the host's refreshDaily (the
 * daily list, Type 1), and the host hands results back through onNewsLoaded only while this
 * fragment is the current tab.
 */
public class DailyFragment extends BaseFragment implements RefreshObservable.RefreshObserver {
    @BindView(R.id.id_daily_fragment)
    public RefreshLayout refresh_layout;
    @BindView(R.id.recyclerView_2)
    public RecyclerView list_view;

    public DailyAdapter adapter;

    @Override
    public int contentLayoutId() {
        return R.layout.fragment_daily;
    }

    @NonNull
    @Override
    public DailyFragment thisFragment() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The loading state set here is cleared only by hideLoading in onNewsLoaded, whether or
        // not the load failed.
        showState(BaseView.State.DOING, R.string.loading);
        FragmentActivity host = getActivity();
        // The load is requested only while attached to a DetailsActivity, because refreshDaily
        // belongs to that host; the same guard is repeated in every trigger below.
        if (!this.isDetached() && host instanceof DetailsActivity) {
            ((DetailsActivity) host).refreshDaily();
        }
        // RefreshObservable is a process-wide singleton that holds its observers, so release must
        // delete this registration or the fragment stays reachable after it is gone.
        RefreshObservable.getInstance().addObserver(thisFragment());
    }

    @Override
    public void initView() {
        // setListeners dereferences this adapter, so it depends on initView having already run.
        adapter = new DailyAdapter();
        list_view.setAdapter(adapter);
    }

    @Override
    public void setListeners() {
        // The second lambda parameter shadows the adapter field and supplies the clicked position,
        // so the field has to be reached as this.adapter to fetch the entity.
        adapter.setOnItemClickListener((adapter1, adapter, view) -> {
            NewsEntity news = this.adapter.getItem(adapter.getAdapterPosition());
            Intent intent = new Intent(getContext(), DailyDetailsActivity.class);
            // Both the numeric id and the whole entity are passed, so the details screen receives
            // the post and its id together.
            intent.putExtra("id", news.id);
            intent.putExtra("data", news);
            ActivityUtils.startActivity(thisFragment(), intent);
        });


        refresh_layout.setOnRefreshListener(() -> {
            FragmentActivity host = getActivity();
            if (!this.isDetached() && host instanceof DetailsActivity) {
                ((DetailsActivity) host).refreshDaily();
            }
        });
    }

    /**
     * The host switches tabs with hide/show rather than replacing fragments, so this callback
     * fires each time the daily tab is reselected and is the point where it reloads.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            FragmentActivity host = getActivity();
            if (!this.isDetached() && host instanceof DetailsActivity) {
                ((DetailsActivity) host).refreshDaily();
            }
        }
    }

    @Override
    public void onTagChanged(@NonNull RefreshObservable.Tag tag) {
        // Broadcasts for any other tag are ignored.
        if (tag == RefreshObservable.Tag.DAILY) {
            FragmentActivity host = getActivity();
            if (!this.isDetached() && host instanceof DetailsActivity) {
                ((DetailsActivity) host).refreshDaily();
            }
        }
    }

    @Override
    public void release() {
        super.release();
        RefreshObservable.getInstance().deleteObserver(thisFragment());
    }

    @Override
    public void update(Observable o, Object arg) {
        // Hands the java.util.Observable notification, with this observer, to
        // RefreshObserverAdapter to dispatch.
        RefreshObserverAdapter.dispatchRefreshUpdate(this, o, arg);
    }

    public final void onNewsLoaded(@Nullable Throwable throwable, @Nullable List<NewsEntity> data) {
        // On failure the previous list stays on screen; only a null throwable replaces the
        // adapter's data.
        if (throwable == null) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
        hideLoading();
        // Only a pull gesture leaves the refresh indicator spinning, so it is turned off only when
        // it is active.
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }
}
