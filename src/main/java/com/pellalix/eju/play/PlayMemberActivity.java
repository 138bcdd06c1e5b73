/*
 * Shows the members signed up for one target as a refreshable list. initData reads the target id
 * from the intent and asks the presenter to load members. The presenter reports back through
 * onMembersLoaded, which fills the adapter and ends the loading and refresh indicators. Tapping a
 * row opens DetailsActivity for that member's user id, and pull-to-refresh reloads the same
 * target.
 */
package com.pellalix.eju.play;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.entity.MemberEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.user.DetailsActivity;
import com.pellalix.eju.widget.EmptyView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.ActivityUtils;
import common.module.app.view.PlayMemberView;

import java.util.List;

/**
 * 已报名摩友 界面。
 */
public class PlayMemberActivity extends BaseActivity<PlayMemberContract$Presenter> implements PlayMemberView {

    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;

    @BindView(R.id.list_view)
    public RecyclerView list_view;

    @BindView(R.id.empty_view)
    public EmptyView empty_view;

    public PlayMemberAdapter adapter;

    /**
     * Read once from the intent extra "id", which defaults to 0 when absent, and reused by every
     * refresh.
     */
    public int targetId;

    @Override
    public void onMembersLoaded(@Nullable Throwable t, @Nullable List<MemberEntity> data) {
        // On failure the adapter keeps its previous rows and the empty view is left as it was;
        // only the indicators below are reset.
        if (t == null) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();

            empty_view.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }

        dismissLoading();

        if (refresh_layout.isRefreshing())
            refresh_layout.setRefreshing(false);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_play_member;
    }

    @Override
    public void bindListeners() {
        // bindListeners dereferences adapter, which initView creates, so it relies on initView
        // having run before it.
        adapter.setOnItemClickListener((adapter1, holder, view) -> {
            int position = holder.getAdapterPosition();
            MemberEntity item = adapter.getItem(position);

            Intent intent = new Intent(thisActivity(), DetailsActivity.class);
            // DetailsActivity receives the member's user id under the key "data".
            intent.putExtra("data", item.getUserId());
            ActivityUtils.startActivity(thisActivity(), intent);
        });

        refresh_layout.setOnRefreshListener(() -> presenter.loadMembers(targetId));
    }

    @Override
    public void initView() {
        setTitle("已报名摩友");

        empty_view.setText(R.string.play_member_empty_hint);

        list_view.setAdapter(adapter = new PlayMemberAdapter());
    }

    @Nullable
    @Override
    public PlayMemberContract$Presenter createPresenter() {
        return new PlayMemberPresenterImpl(thisActivity());
    }

    @NonNull
    @Override
    public PlayMemberActivity thisActivity() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        targetId = getIntent().getIntExtra("id", 0);

        setState(BaseView.State.DOING, R.string.state_loading);

        presenter.loadMembers(targetId);
    }
}
