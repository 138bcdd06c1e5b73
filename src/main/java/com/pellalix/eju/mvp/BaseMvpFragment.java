/*
 * Handles the presenter as the activity base does, but ties it to the fragment's view.
 * onViewCreated creates and registers the presenter, and onDestroyView releases it. A fragment
 * whose view is recreated therefore gets a fresh presenter each time.
 */
package com.pellalix.eju.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.PresenterView;

import com.android.lib.app.BaseFragment;

public abstract class BaseMvpFragment<P extends IPresenter> extends BaseFragment implements PresenterView<P> {
    @Nullable
    public P presenter;

    @Nullable
    public P createPresenter() {
        return null;
    }

    public void destroyPresenter() {
        if (presenter != null) {
            // The observer is removed before onDestroy, so the presenter gets no further lifecycle
            // callbacks once torn down.
            getLifecycle().removeObserver(presenter);
            presenter.onDestroy();
            this.presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenter = createPresenter();
        if (this.presenter != null) {
            getLifecycle().addObserver(this.presenter);
        }
    }
}
