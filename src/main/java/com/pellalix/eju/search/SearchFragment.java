package com.pellalix.eju.search;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pellalix.eju.BaseFragment;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

/**
 * One tab of the global search. The activity owns the keyword and the presenter: loadData asks it
 * to search, and the results come back through the subclass's showResult, which ends with
 * onLoadComplete and then stops the tab's refresh spinner.
 */
public abstract class SearchFragment extends BaseFragment {

    /**
     * Searches with the activity's current keyword.
     */
    public abstract void loadData();

    public void setupListeners() {
    }

    @Override
    public void initListeners() {
        setupListeners();
    }

    @Override
    public void loadData(@Nullable Bundle savedInstanceState) {
        // A tab searches as soon as it is shown for the first time.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again: the keyword may have changed while the tab was hidden.
        if (!hidden) refresh();
    }

    /**
     * Shows the tab's spinner and searches; a tab whose view is not made yet searches once it is.
     */
    public void refresh() {
        if (getView() == null) return;
        RefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        if (refreshLayout != null) refreshLayout.setRefreshing(true);
        loadData();
    }

    public void onLoadComplete() {
        hideLoading();
    }
}
