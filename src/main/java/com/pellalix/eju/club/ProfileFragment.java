/*
 * Club introduction tab inside DetailsActivity. On first load, and each time it becomes visible
 * again, it asks the activity to reloadRole. The club then arrives through onDetailsLoaded, which
 * shows the club's description in an HtmlTextView. Outside a DetailsActivity, or once detached,
 * nothing is requested.
 */
package com.pellalix.eju.club;

import com.pellalix.eju.R;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.pellalix.eju.BaseFragment;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.widget.HtmlTextView;

public class ProfileFragment extends BaseFragment {
    @BindView(android.R.id.message)
    public HtmlTextView message;

    @Override
    public int contentLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void loadData(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (!isDetached() && activity instanceof DetailsActivity) {
            ((DetailsActivity) activity).reloadRole();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            FragmentActivity activity = getActivity();
            if (!isDetached() && activity instanceof DetailsActivity) {
                ((DetailsActivity) activity).reloadRole();
            }
        }
    }

    /**
     * 俱乐部介绍回调
     */
    public final void onDetailsLoaded(@Nullable Throwable error, @Nullable ClubEntity data) {
        // An error or null data leaves the previous text in place.
        if (error == null && data != null) {
            message.setText(data.desc);
        }
    }
}
