/*
 * SwipeRefreshLayout that adds a load-more callback to pull-to-refresh. setOnLoadMoreListener
 * stores the listener and hooks up the first direct RecyclerView or NestedScrollView child it
 * finds: a RecyclerView gets an EndlessRecyclerOnScrollListener, and a NestedScrollView gets a
 * scroll-change listener that fires at the bottom. Both hooks read the loadMoreListener field when
 * they fire, and the child lookup happens only at that call, so the child must already be added.
 */
package com.pellalix.eju.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.easeui.R;

public class RefreshLayout extends SwipeRefreshLayout {
    public OnLoadMoreListener loadMoreListener;

    public RefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public RefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Colors the refresh spinner cycles through.
        setColorSchemeResources(R.color.colorOrange, R.color.colorPrimaryDark);
    }

    @Nullable
    private View getChildView() {
        // Returns the first matching direct child in order; null means setOnLoadMoreListener
        // installs no scroll hook.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof RecyclerView || childView instanceof NestedScrollView) {
                return childView;
            }
        }

        return null;
    }

    public void setOnLoadMoreListener(@NonNull OnLoadMoreListener listener) {
        loadMoreListener = listener;

        View childView = getChildView();
        // Each call adds another scroll listener to the RecyclerView, while a NestedScrollView's
        // listener is replaced.
        if (childView instanceof RecyclerView) {
            ((RecyclerView) childView).addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadMore() {
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            });
        } else if (childView instanceof NestedScrollView) {
            ((NestedScrollView) childView).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // 滚动到底部时加载更多
                    if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }
            });
        }
    }

    /**
     * EndlessRecyclerOnScrollListener implements this interface and leaves onLoadMore abstract for
     * its subclasses.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
