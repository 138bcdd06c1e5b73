/*
 * Forum tab of the global search screen, listing NewsEntity results. Like the club tab, it leaves
 * loading to the host GlobalSearchActivity, whose search result comes back through showResult.
 * Tapping any row opens the topic details.
 */
package com.pellalix.eju.search;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.forum.ForumAdapter;
import com.pellalix.eju.forum.TopicDetailsActivity;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.ActivityUtils;

import java.util.List;

public class ForumFragment extends SearchFragment {
    public ForumAdapter forumAdapter;

    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;

    @BindView(R.id.list_view)
    public RecyclerView list_view;

    @Override
    public int contentLayoutId() {
        return R.layout.em_fragment_forum;
    }

    @Override
    public void setupListeners() {
        // forumAdapter exists only after initView, so this must run after it.
        forumAdapter.setOnItemClickListener((adapter, holder, view) -> {
            // The holder's adapter position picks the entity, which goes to the topic screen both
            // as its id and as a whole.
            NewsEntity news = forumAdapter.getItem(holder.getAdapterPosition());
            Intent intent = new Intent(getContext(), TopicDetailsActivity.class);
            intent.putExtra("id", news.id);
            intent.putExtra("data", news);
            ActivityUtils.startActivity(thisFragment(), intent);
        });

        refresh_layout.setOnRefreshListener(ForumFragment.this::loadData);
    }

    @Override
    public void loadData() {
        FragmentActivity activity = getActivity();
        // Ignores requests after detaching, and from any host other than GlobalSearchActivity.
        if (isDetached()) return;
        if (activity instanceof GlobalSearchActivity) {
            ((GlobalSearchActivity) activity).refreshForum();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView() {
        forumAdapter = new ForumAdapter();
        list_view.setAdapter(forumAdapter);
    }

    public void showResult(@Nullable Throwable error, @Nullable List<NewsEntity> data) {
        // A failed search leaves the current list in place; only a null error replaces the data,
        // even when that data is null.
        if (error == null) {
            forumAdapter.setData(data);
            forumAdapter.notifyDataSetChanged();
        }

        // The loading state and the spinner end on every outcome.
        onLoadComplete();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }
}
