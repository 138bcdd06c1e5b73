/*
 * Base for tab fragments whose layouts may hold an optional toolbar and a separate title view,
 * both bound by view injection and either possibly null. The toolbar is set up with the app name
 * when the view is initialised, and on create the fragment opts into options-menu callbacks.
 */
package com.pellalix.eju.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pellalix.eju.BaseFragment;
import com.pellalix.eju.R;
import com.pellalix.eju.mvp.IPresenter;

import app.util.ViewUtils;

public abstract class BaseTabFragment<P extends IPresenter> extends BaseFragment<P> {
    @Nullable
    @BindView(R.id.title)
    public TextView mTitle;
    @Nullable
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    /**
     * When a title view is bound it gets the text and the toolbar keeps the app name; otherwise
     * the toolbar shows the text; with neither bound the call does nothing.
     */
    public void setTitleText(@Nullable CharSequence title) {
        if (mTitle != null) {
            if (mToolbar != null) {
                mToolbar.setTitle(R.string.app_name);
            }
            mTitle.setText(title);
        } else {
            if (mToolbar != null) {
                mToolbar.setTitle(title);
            }
        }
    }

    @Override
    public void initView() {
        if (mToolbar != null) {
            ViewUtils.setupToolbar(mToolbar);
            mToolbar.setTitle(R.string.app_name);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
}
