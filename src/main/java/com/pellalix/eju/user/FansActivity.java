/*
 * Shows the followers of one user and lets the viewer follow any of them. initView reads the user
 * id from the "data" intent extra and installs the adapter, loadData runs the first fetch, and
 * pull-to-refresh repeats it. Tapping a row's follow button follows that user when logged in and
 * opens the login screen otherwise. A tap elsewhere on the row opens that user's details. A
 * successful follow bumps the global FOCUS count and reloads the list, so the row redraws as
 * already followed.
 */
package com.pellalix.eju.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.entity.FansEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.CountObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import f.m.a.user.FansCallback;
import app.util.ActivityUtils;

import java.util.List;

public class FansActivity extends BaseActivity<FansContract$Presenter> implements
    FansCallback {

  @BindView(R.id.list_view)
  public RecyclerView  list_view;
  @BindView(R.id.refresh_layout)
  public RefreshLayout refresh_layout;

  /**
   * setListeners dereferences this adapter, so initView has to have created it first.
   */
  public FansAdapter adapter;
  public int         userId;

  @Override
  public void setListeners() {
    // The lambda's own adapter parameter shadows the field, so the item is read through
    // this.adapter.
    adapter.setOnItemClickListener((adapter, holder, view) -> {
      int pos = holder.getAdapterPosition();
      FansEntity entity = (FansEntity) this.adapter.getItem(pos);
      switch (view.getId()) {
        // Only rows not yet followed register a click listener on button1 in FansAdapter, so this
        // branch fires only for users who can still be followed.
        case android.R.id.button1:
          if (UserHelper.getInstance().isLoggedIn()) {
            // The busy state set here is cleared by onFansError on failure, or by onFansListResult
            // after the reload that follows a success.
            showState(BaseView.State.DOING, R.string.follow_now);
            presenter.focusUser(entity.getUserId());
          }
          else {
            ActivityUtils.startActivity(thisActivity(), LoginActivity.class);
          }
          break;
        // Every other click, including the whole row, opens the details page.
        default:
          Intent intent = new Intent(thisActivity(), DetailsActivity.class);
          // Uses the same "data" key this activity reads in initView, so the details screen gets
          // the follower's id.
          intent.putExtra("data", entity.getUserId());
          ActivityUtils.startActivity(thisActivity(), intent);
          break;
      }
    });
    refresh_layout.setOnRefreshListener(() -> presenter.loadFans(userId));
  }

  @Override
  public void loadData(@Nullable Bundle savedInstanceState) {
    showState(BaseView.State.DOING, R.string.loading);
    presenter.loadFans(userId);
  }

  @Override
  public void initView() {
    // Falls back to 0 when the extra is absent, and that id is then used for every load.
    userId = getIntent().getIntExtra("data", 0);
    setTitle("粉丝列表");
    adapter = new FansAdapter();
    list_view.setAdapter(adapter);
  }

  @Override
  public int layoutResId() {
    return R.layout.activity_fans;
  }

  @Nullable
  @Override
  public FansContract$Presenter createPresenter() {
    return new FansPresenterImpl(thisActivity());
  }

  @NonNull
  @Override
  public FansActivity thisActivity() {
    return this;
  }

  /**
   * 拉取粉丝列表的结果
   *
   * @param error 失败返回异常对象，成功返回null
   * @param data  结果返回数据
   */
  @Override
  public void onFansListResult(@Nullable Throwable error, @Nullable List<FansEntity> data) {
    // On failure the adapter keeps its previous rows, so a failed refresh does not empty the list.
    if (error == null) {
      adapter.setData(data);
      adapter.notifyDataSetChanged();
    }
    dismissState();
    // Stops the pull-to-refresh spinner whether the load worked or not.
    if (refresh_layout.isRefreshing()) refresh_layout.setRefreshing(false);
  }

  @Override
  public void onFansError(@Nullable Throwable error, @Nullable Object result) {
    // A null error is the success case; the reload refreshes the followed flag, and its result
    // callback dismisses the busy state.
    if (error == null) {
      showMessage("关注成功");
      CountObservable.getInstance().incrementCount(CountObservable.CountTag.FOCUS, 1);
      presenter.loadFans(userId);
    }
    else {
      dismissState();
    }
  }
}
