/*
 * Shows a user's level, credit score, activity count and vehicle inside DetailsActivity. Both
 * loadData and each return from hidden ask the host DetailsActivity to refreshInfo. The three show
 * methods take results as (error, data) pairs and change views only when the error is null.
 * showUserInfo also keeps the user, so that a tap on the level row can open PlayLevelActivity with
 * it.
 */
package com.pellalix.eju.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.BaseFragment;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.UserLevel;
import com.pellalix.eju.entity.AboutPlayEntity;
import com.pellalix.eju.entity.UserEntity;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.picture.GlideEngine;

import app.util.ActivityUtils;

public class InfoFragment extends BaseFragment {
    @BindView(R.id.icon_level) public ImageView icon_level;
    @BindView(R.id.icon_motor) public ImageView icon_motor;
    @BindView(R.id.tv_level) public TextView tv_level;
    @BindView(R.id.tv_motor) public TextView tv_motor;
    @BindView(R.id.tv_credit_score) public TextView tv_credit_score;
    @BindView(R.id.tv_play_count) public TextView tv_play_count;

    @BindView(R.id.seekbar1) public SeekBar seekbar1;
    @BindView(R.id.seekbar2) public SeekBar seekbar2;
    @BindView(R.id.seekbar3) public SeekBar seekbar3;
    @BindView(R.id.seekbar4) public SeekBar seekbar4;

    /**
     * Last user shown without error. It is null until then, which makes a tap on the level row do
     * nothing.
     */
    @Nullable public UserEntity userEntity;

    @Override
    public void initView() {

    }

    @Override
    public int contentLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    public void loadData(@Nullable Bundle savedInstanceState) {
        // The busy state shown here is hidden again by showUserInfo, whether or not the load
        // succeeded.
        showState(BaseView.State.DOING, R.string.loading);
        FragmentActivity activity = getActivity();
        // Only a DetailsActivity host is asked to refresh. Any other host leaves the busy state
        // up.
        if (!isDetached() && activity instanceof DetailsActivity) {
            ((DetailsActivity) activity).refreshInfo();
        }
    }

    public void onDataEmpty() { }

    public final void showUserInfo(@Nullable Throwable e, @Nullable UserEntity userEntity) {
        if (e == null && userEntity != null) {
            this.userEntity = userEntity;
            UserLevel userLevel = userEntity.getLevel();
            icon_level.setImageDrawable(ContextCompat.getDrawable(getContext(), userLevel.icon));
            tv_level.setTextColor(userLevel.color);
            tv_level.setText(userLevel.name);
            tv_credit_score.setText(String.format("活动信用分：%s分", userEntity.getCreditScore()));
            // Exactly one of the four bars is made visible and set to the credit score, and
            // LEVEL_1 and LEVEL_0 share seekbar1. For example, LEVEL_3 with a score of 80 hides
            // bars 1, 2 and 4 and sets seekbar3 to 80. A level with no case here leaves the bars
            // as they were.
            switch (userLevel) {
                case LEVEL_4:
                    seekbar1.setVisibility(View.GONE);
                    seekbar2.setVisibility(View.GONE);
                    seekbar3.setVisibility(View.GONE);
                    seekbar4.setVisibility(View.VISIBLE);
                    seekbar4.setProgress(userEntity.getCreditScore());
                    break;
                case LEVEL_3:
                    seekbar1.setVisibility(View.GONE);
                    seekbar2.setVisibility(View.GONE);
                    seekbar4.setVisibility(View.GONE);
                    seekbar3.setVisibility(View.VISIBLE);
                    seekbar3.setProgress(userEntity.getCreditScore());
                    break;
                case LEVEL_2:
                    seekbar1.setVisibility(View.GONE);
                    seekbar3.setVisibility(View.GONE);
                    seekbar4.setVisibility(View.GONE);
                    seekbar2.setVisibility(View.VISIBLE);
                    seekbar2.setProgress(userEntity.getCreditScore());
                    break;
                case LEVEL_1:
                case LEVEL_0:
                    seekbar2.setVisibility(View.GONE);
                    seekbar3.setVisibility(View.GONE);
                    seekbar4.setVisibility(View.GONE);
                    seekbar1.setVisibility(View.VISIBLE);
                    seekbar1.setProgress(userEntity.getCreditScore());
                    break;
            }
        }

        // Also runs on failure, so a failed load still ends the loading state.
        hideLoading();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes each time the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            FragmentActivity activity = getActivity();
            if (!isDetached() && activity instanceof DetailsActivity) {
                ((DetailsActivity) activity).refreshInfo();
            }
        }
    }

    @OnClick(R.id.layout_level)
    public void onClick(View view) {
        if (userEntity != null) {
            // Passes both the user id and the whole entity to the level screen.
            Intent intent = new Intent(view.getContext(), PlayLevelActivity.class);
            intent.putExtra("id", userEntity.getUserId());
            intent.putExtra("data", userEntity);
            ActivityUtils.startActivity(thisFragment(), intent);
        }
    }

    public final void showPlayCount(@Nullable Throwable e, @Nullable AboutPlayEntity aboutPlayEntity) {
        // On failure the previous count text stays.
        if (e == null && aboutPlayEntity != null) {
            tv_play_count.setText(String.format("活动总数：%s", aboutPlayEntity.entry));
        }
    }

    public final void showVehicle(@Nullable Throwable e, @Nullable VehicleEntity vehicleEntity) {
        // A null vehicle with no error means the user has none, so the image and name are cleared.
        // On error the previous vehicle stays shown.
        if (e == null) {
            if (vehicleEntity != null) {
                GlideEngine.getInstance().loadImageDefault(getContext(), vehicleEntity.picture, icon_motor);
                tv_motor.setText(vehicleEntity.name(null));
            } else {
                icon_motor.setImageDrawable(null);
                tv_motor.setText(null);
            }
        }
    }
}
