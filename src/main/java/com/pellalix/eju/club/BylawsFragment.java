/*
 * Displays a club's bylaws text in an HtmlTextView without loading anything itself: when first
 * initialised and each time it is shown again, it asks the host DetailsActivity to reloadRole, and
 * the bylaws arrive through the public showBylaws method.
 */
package com.pellalix.eju.club;

import com.pellalix.eju.R;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.pellalix.eju.BaseFragment;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.widget.HtmlTextView;

/**
 * 俱乐部的章程
 */

public class BylawsFragment extends BaseFragment {

    @BindView(android.R.id.message)
    public HtmlTextView message;

    @Override
    public int contentLayoutId() {
        return R.layout.fragment_bylaws;
    }

    /**
     * 显示章程
     *
     * @param throwable 异常信息
     * @param clubEntity 俱乐部对象
     */
    public final void showBylaws(@Nullable Throwable throwable,@Nullable ClubEntity clubEntity){
        // An error or a missing club leaves the current text as it was; only a successful result
        // that carries a club replaces it.
        if(throwable == null){
            if(clubEntity != null){
                message.setText(clubEntity.bylaws);
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The busy state is shown before asking the host; the instanceof test also fails when
        // getActivity() returns null, so a null or foreign host gets no call.
        showState(BaseView.State.DOING, R.string.loading);
        FragmentActivity parentActivity = getActivity();
        if (!isDetached()) {
            if (parentActivity instanceof DetailsActivity) {
                ((DetailsActivity) parentActivity).reloadRole();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            FragmentActivity parentActivity = getActivity();
            if (!isDetached()) {
                if (parentActivity instanceof DetailsActivity) {
                    ((DetailsActivity) parentActivity).reloadRole();
                }
            }
        }
    }
}
