/*
 * Shows a user's level, credit score and progress bar from the user passed in the launching
 * intent, then asks the presenter for that user's activities and lists them. initData fills the
 * header and starts the request under a busy state. onPlayListResult fills the adapter and clears
 * that state. Tapping a row opens the details screen for that entry. The adapter is made in
 * initView and is used by setListeners and by the result callback.
 */
package com.pellalix.eju.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.PlayAdapter;
import com.pellalix.eju.bean.UserLevel;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.entity.UserEntity;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.mvp.BaseView;

import app.util.ActivityUtils;
import f.m.a.user.PlayListCallback;

import java.util.List;

public class PlayLevelActivity extends BaseActivity<PlayLevelContract$Presenter> implements
        PlayListCallback {

    @BindView(R.id.icon_level)
    public ImageView icon_level;
    @BindView(R.id.tv_level)
    public TextView tv_level;
    @BindView(R.id.tv_credit_score)
    public TextView tv_credit_score;
    @BindView(R.id.seekbar1)
    public SeekBar seekbar1;
    @BindView(R.id.seekbar2)
    public SeekBar seekbar2;
    @BindView(R.id.seekbar3)
    public SeekBar seekbar3;
    @BindView(R.id.seekbar4)
    public SeekBar seekbar4;

    @BindView(R.id.list_view)
    public RecyclerView list_view;
    /**
     * Created in initView; setListeners and onPlayListResult dereference it, so initView has to
     * run before them.
     */
    public PlayAdapter playAdapter;

    @Override
    public int layoutResId() {
        return R.layout.activity_play_level;
    }

    @NonNull
    @Override
    public PlayLevelActivity thisActivity() {
        return this;
    }

    @Nullable
    @Override
    public PlayLevelContract$Presenter createPresenter() {
        // Passes itself as the PlayListCallback view that the presenter reports back to.
        return new PlayLevelPresenterImpl(thisActivity());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent bundle = getIntent();
        // This busy state stays until onPlayListResult calls clearState, whether the load succeeds
        // or fails.
        setState(BaseView.State.DOING, R.string.request_processing);
        // The "data" extra has to be a UserEntity; if the extra is missing, userInfo is null and
        // the next line throws.
        UserInfo userInfo = (UserEntity) bundle.getParcelableExtra("data");
        UserLevel level = userInfo.getLevel();
        icon_level.setImageDrawable(ContextCompat.getDrawable(thisActivity(), level.icon));
        tv_level.setTextColor(level.color);
        tv_level.setText(level.name);
        // The %s in the label receives the credit score as text.
        tv_credit_score.setText(String.format("活动信用分：%s分", userInfo.getCreditScore()));
        // Exactly one of the four bars is shown, chosen by level band, and its progress is set to
        // the credit score; LEVEL_0 and LEVEL_1 share seekbar1. For example, LEVEL_3 hides bars 1,
        // 2 and 4 and shows the score on seekbar3. Any level value not listed leaves the bars as
        // the layout sets them.
        switch (level) {
            case LEVEL_0:
            case LEVEL_1:
                seekbar2.setVisibility(View.GONE);
                seekbar3.setVisibility(View.GONE);
                seekbar4.setVisibility(View.GONE);
                seekbar1.setVisibility(View.VISIBLE);
                seekbar1.setProgress(userInfo.getCreditScore());
                break;
            case LEVEL_2:
                seekbar1.setVisibility(View.GONE);
                seekbar3.setVisibility(View.GONE);
                seekbar4.setVisibility(View.GONE);
                seekbar2.setVisibility(View.VISIBLE);
                seekbar2.setProgress(userInfo.getCreditScore());
                break;
            case LEVEL_3:
                seekbar1.setVisibility(View.GONE);
                seekbar2.setVisibility(View.GONE);
                seekbar4.setVisibility(View.GONE);
                seekbar3.setVisibility(View.VISIBLE);
                seekbar3.setProgress(userInfo.getCreditScore());
                break;
            case LEVEL_4:
                seekbar1.setVisibility(View.GONE);
                seekbar2.setVisibility(View.GONE);
                seekbar3.setVisibility(View.GONE);
                seekbar4.setVisibility(View.VISIBLE);
                seekbar4.setProgress(userInfo.getCreditScore());
                break;
        }
        // The list request starts only after the header is drawn; its result comes back through
        // onPlayListResult.
        presenter.loadPlayLevels(userInfo.getUserId());
    }

    @Override
    public void setListeners() {
        // The holder's current adapter position maps the tap to the row's present item, and that
        // PlayEntity goes to the details screen under "data".
        playAdapter.setOnItemClickListener((parent, holder, view) -> {
            PlayEntity data = playAdapter.getItem(holder.getAdapterPosition());
            Intent bundle = new Intent(holder.getContext(), com.pellalix.eju.play.DetailsActivity.class);
            bundle.putExtra("data", data);
            ActivityUtils.startActivity(thisActivity(), bundle);
        });
    }

    @Override
    public void initView() {
        setTitle("活动段位");
        playAdapter = new PlayAdapter();
        list_view.setAdapter(playAdapter);
    }

    @Override
    public void onPlayListResult(@Nullable Throwable throwable, @Nullable List<PlayEntity> result) {
        // On failure the adapter keeps its previous items; on success the result is handed to
        // setData as is.
        if (null == throwable) {
            playAdapter.setData(result);
            playAdapter.notifyDataSetChanged();
        }
        // Runs on both paths, so the busy state from initData always ends.
        clearState();
    }
}
