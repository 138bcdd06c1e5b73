/*
 * Scroll listener that calls onLoadMore when a list laid out by a LinearLayoutManager,
 * GridLayoutManager included, stops with its last item fully visible and its latest scroll step
 * moving toward the end. onScrolled records the direction of each step, and onScrollStateChanged
 * checks it once the state becomes idle (0). Lists with other layout managers never trigger it.
 */
package com.pellalix.eju.widget.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView滚动加载更多
 *
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener implements RefreshLayout.OnLoadMoreListener {
    public boolean scrolledDown = false;

    public EndlessRecyclerOnScrollListener() {
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // 停止滚动且最后一项完全可见，并且之前是向下滚动时加载更多
            if (newState == 0 && linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1 && this.scrolledDown) {
                this.onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Overwritten on every step, so a final step with dy 0 or dy < 0 blocks loading even after
        // a long downward fling.
        this.scrolledDown = dy > 0;
    }
}
