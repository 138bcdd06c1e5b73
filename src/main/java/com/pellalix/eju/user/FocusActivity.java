/*
 * Shows the list of users that a given user follows, lets the viewer unfollow by swiping a
 * followed row or follow from a row's button, and opens a user's details when a row is tapped. The
 * user id comes from the intent in initView. loadData and pull-to-refresh ask the presenter for
 * the list, and the presenter answers through the FocusCallback methods at the end. Follow and
 * unfollow show a busy state, change the shared FOCUS count by one and reload the list. That
 * reload's result is what clears the busy state and the refresh spinner.
 */
package com.pellalix.eju.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.hyphenate.easeui.R;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.entity.FocusEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.CountObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.util.ActivityUtils;
import app.util.ScreenUtils;
import f.m.a.user.FocusCallback;

import java.util.List;

public class FocusActivity extends BaseActivity<FocusContract$Presenter> implements FocusCallback {
    @BindView(com.pellalix.eju.R.id.id_daily_fragment) public RefreshLayout refresh_layout;
    @BindView(com.pellalix.eju.R.id.recyclerView_2) public SwipeRecyclerView list_view;

    /**
     * Id of the user whose follow list is shown. It is read from the "data" extra and is 0 when
     * the extra is absent.
     */
    public int userId;
    public FocusAdapter focusAdapter;

    @NonNull
    @Override
    public FocusActivity thisActivity() {
        return this;
    }

    @Override
    public int layoutResId() {
        return com.pellalix.eju.R.layout.activity_focus;
    }

    @Nullable
    @Override
    public FocusContract$Presenter createPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // FocusCallback methods below.
        return new FocusPresenterImpl(thisActivity());
    }

    @Override
    public void loadData(@Nullable Bundle savedInstanceState) {
        // The busy state stays up until onFocusListResult dismisses it.
        showState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
        presenter.loadFocusList(userId);
    }

    @Override
    public void initView() {
        userId = getIntent().getIntExtra("data", 0);
        setTitle("关注的人");
        focusAdapter = new FocusAdapter();
        // Only rows whose entry is already followed get an unfollow item ("取消关注", "unfollow"),
        // 90dp wide and the full row height. Other rows have nothing to swipe open.
        list_view.setSwipeMenuCreator((sourceView, menu, position) -> {
            FocusEntity focusEntity = focusAdapter.getItem(position);
            if (focusEntity.focused) {
                menu.addMenuItem(new SwipeMenuItem(thisActivity())
                    .setBackgroundColor(ContextCompat.getColor(thisActivity(), R.color.colorRed16))
                    .setTextColor(ContextCompat.getColor(thisActivity(), R.color.colorWhite))
                    .setTextSize(12)
                    .setText("取消关注")
                    .setWidth(ScreenUtils.dp2px(thisActivity(), 90.0F))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        // Closes the menu first, then unfollows the row's user. The answer arrives in
        // onUnfocusResult.
        list_view.setOnItemMenuClickListener((bridge, position) -> {
            bridge.closeMenu();
            FocusEntity focusEntity = focusAdapter.getItem(position);
            showState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
            presenter.unfollowUser(focusEntity.focusUserId);
        });
        list_view.setAdapter(focusAdapter);
    }

    @Override
    public void bindListeners() {
        // focusAdapter is created in initView, so this needs initView to have run first. The
        // holder reports both the row and its button here, and the view id tells them apart.
        focusAdapter.setOnItemClickListener((adapter, viewHolder, view) -> {
            FocusEntity focusEntity = focusAdapter.getItem(viewHolder.getAdapterPosition());
            if (view.getId() == android.R.id.button1) {
                // Following needs a signed-in user. Otherwise the login screen opens and no
                // request is sent.
                if (UserHelper.getInstance().isLoggedIn()) {
                    showState(BaseView.State.DOING, com.pellalix.eju.R.string.wallet_activity_set_state);
                    presenter.followUser(focusEntity.focusUserId);
                } else {
                    ActivityUtils.startActivity(thisActivity(), LoginActivity.class);
                }
            } else {
                Intent intent = new Intent(thisActivity(), DetailsActivity.class);
                // The details screen gets the followed user's id under the same "data" key that
                // this activity reads.
                intent.putExtra("data", focusEntity.focusUserId);
                ActivityUtils.startActivity(thisActivity(), intent);
            }
        });
        // Pull-to-refresh reuses the normal load, and onFocusListResult stops the spinner.
        refresh_layout.setOnRefreshListener(() -> {
            presenter.loadFocusList(userId);
        });
    }

    @Override
    public void onFocusListResult(@Nullable Throwable e, @Nullable List<FocusEntity> focusEntities) {
        // On failure the adapter keeps its previous rows. The busy state and the spinner are
        // cleared either way.
        if (e == null) {
            focusAdapter.setData(focusEntities);
            focusAdapter.notifyDataSetChanged();
        }
        dismissState();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void onUnfocusResult(@Nullable Throwable e, @Nullable Object data) {
        // On success the busy state is left up on purpose: the reload that follows clears it in
        // onFocusListResult. The shared FOCUS count goes down by one.
        if (e == null) {
            showMessage("取消关注成功");
            CountObservable.getInstance().incrementCount(CountObservable.CountTag.FOCUS, -1);
            presenter.loadFocusList(userId);
        } else {
            dismissState();
        }
    }

    @Override
    public void onFocusResult(@Nullable Throwable e, @Nullable Object data) {
        // Same as onUnfocusResult, except the FOCUS count goes up by one.
        if (e == null) {
            showMessage("关注成功");
            CountObservable.getInstance().incrementCount(CountObservable.CountTag.FOCUS, 1);
            presenter.loadFocusList(userId);
        } else {
            dismissState();
        }
    }
}
