/*
 * Shows the topic list inside DetailsActivity, but never fetches data itself. Each refresh trigger
 * asks the host activity to run reloadTopics, but only while the fragment is attached and the host
 * is a DetailsActivity. The triggers are the first load, being shown again, pull to refresh, a
 * TOPIC_LIKE tag and a successful delete. Results come back through the public onDataLoaded and
 * onDeleteResult methods. The fragment joins the RefreshObservable singleton in loadData and
 * leaves it in removeObserver, and update hands each notification to RefreshObserverAdapter.
 */
package com.pellalix.eju.club;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellalix.eju.BaseFragment;
import com.pellalix.eju.R;
import com.pellalix.eju.entity.NewsEntity;
import com.pellalix.eju.forum.TopicAdapter;
import com.pellalix.eju.forum.TopicDetailsActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.RefreshObservable;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.observer.RefreshObserverAdapter;
import app.util.ActivityUtils;

import java.util.List;
import java.util.Observable;

public class TopicFragment extends BaseFragment implements RefreshObservable.RefreshObserver {
    @BindView(R.id.refresh_layout) public RefreshLayout refresh_layout;
    @BindView(R.id.list_view) public RecyclerView list_view;
    /**
     * Created in initView, so initView must run before setListeners and onDataLoaded use it.
     */
    public TopicAdapter topicAdapter;

    @Override
    public int contentLayoutId() {
        return R.layout.fme_refresh_list;
    }

    @Override
    public void initView() {
        topicAdapter = new TopicAdapter();
        list_view.setAdapter(topicAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            FragmentActivity activity = getActivity();
            // In any other host, or once detached, becoming visible does nothing.
            if (!isDetached() && activity instanceof DetailsActivity) {
                ((DetailsActivity) activity).reloadTopics();
            }
        }
    }

    @Override
    public void onTagChanged(@NonNull RefreshObservable.Tag tag) {
        //检查当前Tab，是否需要刷新
        if (tag == RefreshObservable.Tag.TOPIC_LIKE) {
            FragmentActivity activity = getActivity();
            if (!isDetached() && activity instanceof DetailsActivity) {
                ((DetailsActivity) activity).reloadTopics();
            }
        }
    }

    @Override
    public void setListeners() {
        topicAdapter.setOnItemClickListener((adapter, holder, view) -> {
            NewsEntity news = topicAdapter.getItem(holder.getAdapterPosition());
            // The delete button shows a busy state and calls reloadMembers with the topic id. Any
            // other click opens the topic details.
            if (view.getId() == R.id.btn_delete) {
                FragmentActivity activity = getActivity();
                if (!isDetached() && activity instanceof DetailsActivity) {
                    showState(BaseView.State.DOING, R.string.store_doing);
                    ((DetailsActivity) activity).reloadMembers(news.id);
                }
            } else {
                Intent intent = new Intent(getContext(), TopicDetailsActivity.class);
                intent.putExtra("id", news.id);
                // The details screen gets the whole entity under "data" as well as its id under
                // "id".
                intent.putExtra("data", news);
                // action tells TopicDetailsActivity what to open with: 1 like, 2 comment, 3
                // share (the ids TopicAdapter wires). A plain item click sends no action.
                if (view.getId() == R.id.id_topic_fragment_2) {
                    intent.putExtra("action", 1);
                } else if (view.getId() == R.id.id_topic_fragment) {
                    intent.putExtra("action", 2);
                } else if (view.getId() == R.id.id_topic_fragment_3) {
                    intent.putExtra("action", 3);
                }
                ActivityUtils.startActivity(thisFragment(), intent);
            }
        });
        refresh_layout.setOnRefreshListener(() -> {
            FragmentActivity activity = getActivity();
            if (!isDetached() && activity instanceof DetailsActivity) {
                ((DetailsActivity) activity).reloadTopics();
            }
        });
    }

    @Override
    public void loadData(@Nullable Bundle savedInstanceState) {
        // This busy state is cleared in onDataLoaded, whether the load failed or not.
        showState(BaseView.State.DOING, R.string.store_loading);
        FragmentActivity activity = getActivity();
        if (!isDetached() && activity instanceof DetailsActivity) {
            ((DetailsActivity) activity).reloadTopics();
        }
        // The singleton keeps a reference to this fragment until removeObserver deletes it, so
        // these two calls must stay paired.
        RefreshObservable.getInstance().addObserver(thisFragment());
    }

    @Override
    public void removeObserver() {
        super.removeObserver();
        RefreshObservable.getInstance().deleteObserver(thisFragment());
    }

    @NonNull
    @Override
    public TopicFragment thisFragment() {
        return this;
    }

    @Override
    public void update(Observable o, Object arg) {
        RefreshObserverAdapter.dispatchRefreshUpdate(this, o, arg);
    }

    public final void onDeleteResult(@Nullable Throwable throwable, @Nullable Object result) {
        if (throwable == null) {
            // A successful delete shows the "delete" and "topic" strings joined together, then
            // reloads the list so the removed topic disappears.
            showState(BaseView.State.SUCCESS, String.format("%s%s", getString(com.hyphenate.easeui.R.string.delete), getString(R.string.topic)));
            FragmentActivity activity = getActivity();
            if (!isDetached() && activity instanceof DetailsActivity) {
                ((DetailsActivity) activity).reloadTopics();
            }
        } else {
            // On failure only the progress is dismissed; the list is not reloaded.
            dismissProgress();
        }
    }

    public final void onDataLoaded(@Nullable Throwable throwable, @Nullable List<NewsEntity> data) {
        // On failure the adapter keeps its previous items instead of being cleared.
        if (throwable == null) {
            topicAdapter.setData(data);
            topicAdapter.notifyDataSetChanged();
        }
        // Progress and the refresh spinner are stopped on both success and failure, so a failed
        // load does not leave them showing.
        dismissProgress();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }
}
