/*
 * Gives an activity an optional presenter tied to its lifecycle. onCreate builds it through
 * createPresenter and registers it as a lifecycle observer. onDestroy unregisters it, calls its
 * onDestroy and drops the reference.
 */
package com.pellalix.eju.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.base.PresenterView;

import com.android.lib.app.BaseActivity;

public abstract class BaseMvpActivity<P extends IPresenter> extends BaseActivity implements PresenterView<P>{

    @Nullable
    public P presenter;

    /**
     * Subclasses override this; the default null leaves presenter null and skips lifecycle
     * registration.
     */
    @Nullable
    public P createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = createPresenter();
        if (this.presenter != null) {
            getLifecycle().addObserver(presenter);
        }
    }

    public void destroyPresenter() {
        if (presenter != null) {
            getLifecycle().removeObserver(presenter);
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyPresenter();
    }
}
