/*
 * Lists topics with pull-to-refresh, and every request goes through the host activity. When the
 * host is not a DetailsActivity, or the fragment is detached, the request is skipped without
 * notice. Tapping an item opens TopicDetailsActivity with an action code chosen by the tapped
 * child view, while the delete button asks the host to delete the topic. A reload is asked for on
 * first load, on pull, when the fragment becomes visible again, on a TOPIC_LIKE refresh tag and
 * after a successful delete. The fragment is registered with RefreshObservable from initData until
 * onRelease.
 */
package com.pellalix.eju.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hyphenate.easeui.R;
import com.pellalix.eju.BaseFragment;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.forum.TopicAdapter;
import com.pellalix.eju.forum.TopicDetailsActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.ActivityUtils;
import app.observer.RefreshObserverAdapter;

import java.util.List;
import java.util.Observable;

/**
 * Topic list shown inside DetailsActivity. It never loads data itself but asks the host to
 * refreshTopics, and results come back through onTopicsLoaded and onDeleted.
 */
public class TopicFragment extends BaseFragment implements RefreshObservable.RefreshObserver {

    @BindView(com.pellalix.eju.R.id.recyclerView_2)
    public RecyclerView list_view;
    @BindView(com.pellalix.eju.R.id.id_daily_fragment)
    public RefreshLayout refresh_layout;

    /**
     * The adapter is created in initView, and setListeners uses it, so initView has to run before
     * setListeners.
     */
    public TopicAdapter adapter;

    @Override
    public int contentLayoutId() {
        return com.pellalix.eju.R.layout.fragment_topic;
    }

    @Override
    public void initView() {
        adapter = new TopicAdapter();
        list_view.setAdapter(adapter);
    }

    @Override
    public void setListeners() {
        adapter.setOnItemClickListener((adapter, holder, view) -> {
            // this.adapter is needed here because the lambda parameter named adapter hides the
            // field. The item is looked up by its position at click time.
            NewsEntity topic = this.adapter.getItem(holder.getAdapterPosition());
            if (view.getId() == com.pellalix.eju.R.id.btn_delete) {
                FragmentActivity activity = getActivity();
                if (!isDetached() && activity instanceof DetailsActivity) {
                    showState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
                    ((DetailsActivity) activity).deleteTopic(topic.id);
                }
            } else {
                Intent intent = new Intent(getContext(), TopicDetailsActivity.class);
                intent.putExtra("id", topic.id);
                intent.putExtra("data", topic);
                // Action 1, 2 or 3 depends on which child view was tapped; any other view sends no
                // action extra.
                if (view.getId() == com.pellalix.eju.R.id.id_topic_fragment_2) {
                    intent.putExtra("action", 1);
                } else if (view.getId() == com.pellalix.eju.R.id.id_topic_fragment) {
                    intent.putExtra("action", 2);
                } else if (view.getId() == com.pellalix.eju.R.id.id_topic_fragment_3) {
                    intent.putExtra("action", 3);
                }
                ActivityUtils.startActivity(thisFragment(), intent);
            }
        });
        refresh_layout.setOnRefreshListener(() -> {
            FragmentActivity activity = getActivity();
            if (!isDetached() && activity instanceof DetailsActivity) {
                ((DetailsActivity) activity).refreshTopics();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            FragmentActivity activity = getActivity();
            if (!isDetached() && activity instanceof DetailsActivity) {
                ((DetailsActivity) activity).refreshTopics();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The loading state started here ends in onTopicsLoaded, but only if the host is a
        // DetailsActivity that answers the refresh.
        showState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
        FragmentActivity activity = getActivity();
        if (!isDetached() && activity instanceof DetailsActivity) {
            ((DetailsActivity) activity).refreshTopics();
        }
        RefreshObservable.getInstance().addObserver(thisFragment());
    }

    @Override
    public void onTagChanged(@NonNull RefreshObservable.Tag tag) {
        // Only TOPIC_LIKE triggers a reload; every other tag is ignored.
        if (tag == RefreshObservable.Tag.TOPIC_LIKE) {
            FragmentActivity activity = getActivity();
            if (!isDetached() && activity instanceof DetailsActivity) {
                ((DetailsActivity) activity).refreshTopics();
            }
        }
    }

    /**
     * On an error the old list stays. Either way, loading ends and a running refresh spinner is
     * stopped.
     */
    public final void onTopicsLoaded(@Nullable Throwable throwable, @Nullable List<NewsEntity> topics) {
        if (throwable == null) {
            adapter.setData(topics);
            adapter.notifyDataSetChanged();
        }
        hideLoading();
        if (refresh_layout.isRefreshing())
            refresh_layout.setRefreshing(false);
    }

    public final void onDeleted(@Nullable Throwable throwable, @Nullable Object data) {
        if (throwable == null) {
            // On success the result is shown as a message and the list is reloaded. On an error
            // only the loading state ends.
            showState(BaseView.State.SUCCESS, String.format("%s%s", getString(R.string.delete),
                    getString(com.pellalix.eju.R.string.result_success)));
            FragmentActivity activity = getActivity();
            if (!isDetached() && activity instanceof DetailsActivity) {
                ((DetailsActivity) activity).refreshTopics();
            }
        } else {
            hideLoading();
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        RefreshObservable.getInstance().deleteObserver(thisFragment());
    }

    @Override
    public void update(Observable o, Object arg) {
        // Passes the raw notification to RefreshObserverAdapter, with this fragment as the
        // RefreshObserver.
        RefreshObserverAdapter.dispatchRefreshUpdate(this, o, arg);
    }

    @NonNull
    @Override
    public TopicFragment thisFragment() {
        return this;
    }
}
