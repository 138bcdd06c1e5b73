/*
 * On first launch, LauncherActivity waits for the clauses dialog. Accepting clears the
 * first-launch flag and opens GuideActivity, and any dismissal of the dialog finishes the
 * launcher. On later launches it reveals the skip button and asks the presenter for splashes, and
 * onSplashes picks between going straight home and showing the advert. The advert path runs a
 * 5-second timer that fills the circular bar and goes home when done. countDownTimer is shared by
 * startCountDown, its own onFinish and release.
 */
package com.pellalix.eju.system;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.contract.SplashContract$Presenter;
import com.pellalix.eju.entity.SplashEntity;
import com.pellalix.eju.home.TabHomeActivity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.CircleProgressBar;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.PrefsUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.callback.SplashCallback;
import app.contract.ClauseDialog;
import app.contract.ViewDialog;

import java.util.List;

/**
 * Entry screen: shows the clauses dialog on first launch, otherwise loads the splash screens and
 * may show an advert with a countdown before home.
 */
public class LauncherActivity extends BaseActivity<SplashContract$Presenter> implements SplashCallback {

    @BindView(R.id.image_advert)
    public ImageView image_advert;
    @BindView(R.id.progressBar)
    public CircleProgressBar progressBar;
    @BindView(R.id.btn_skip)
    public TextView btn_skip;
    /**
     * Null until startCountDown builds it; onFinish sets it back to null and release cancels it if
     * still set.
     */
    @Nullable public CountDownTimer countDownTimer;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The default of true makes a missing preference count as a first launch.
        if (PrefsUtils.getBoolean("User_Prefs", "Is_First", true)) {
            ClauseDialog dialog = new ClauseDialog(thisActivity(),
                    new String[]{
                            getString(R.string.clause_service),
                            getString(R.string.clause_privacyPolicy)
                    }, new int[]{5, 6});
            // Dismissal for any reason, including the dismiss call made after accepting, finishes
            // the launcher.
            dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    thisActivity().finish();
                }
            });
            dialog.setButtonListener(new ViewDialog.ButtonClickListener() {
                @Override
                public void onButtonClick(ViewDialog dialog, int which) {
                    // The flag is stored before GuideActivity starts so the next launch takes the
                    // splash branch.
                    PrefsUtils.putBoolean("User_Prefs", "Is_First", false);
                    //启动引导页
                    ActivityUtils.startActivity(thisActivity(), GuideActivity.class);
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            // The skip button is shown only outside the first-launch path.
            btn_skip.setVisibility(View.VISIBLE);
            //非第一次启动时，执行以下操作
            mPresenter.loadSplashes();
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        // The bar stays hidden until startCountDown makes it visible.
        ViewUtils.hide(progressBar);
    }

    @Override
    @Nullable
    public SplashContract$Presenter createPresenter() {
        return new SplashPresenterImpl(thisActivity());
    }

    @OnClick({R.id.image_advert, R.id.btn_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clicks on the advert image are received but do nothing.
            case R.id.image_advert:
                break;
            case R.id.btn_skip:
                skipToTabHome();
                break;
        }
    }

    @Override
    public void release() {
        super.release();
        // Cancelling stops a running countdown from navigating home after the activity is
        // released.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onSplashes(@Nullable Throwable throwable, @Nullable List<SplashEntity> splashes) {
        // An error, a null list or an empty list all go straight to home without an advert.
        if (null != throwable || CollectionUtils.isEmpty(splashes)) {
            skipToTabHome();
        } else {
            // Only the first splash is used; the rest are ignored.
            SplashEntity splash = splashes.get(0);
            // The advert must be non-empty and non-blank text; otherwise the app goes home at
            // once.
            if (null != splash && !StringUtils.isEmpty((CharSequence) splash.advert) && !StringUtils.isBlank(splash.advert)) {
                GlideEngine.getInstance().loadImage(thisActivity(), splash.advert, image_advert, 0);

                //显示倒计时布局
                startCountDown();
            } else {
                skipToTabHome();
            }
        }
    }

    /**
     * 开始倒计时
     */
    public final void startCountDown() {
        // The timer is built once. A later call while it is still set restarts the same timer, and
        // a call after onFinish builds a new one.
        if (null == countDownTimer) {
            progressBar.setMax(100);
            progressBar.setProgressFormatter(new CircleProgressBar.ProgressFormatter() {
                @Override
                public String format(int progress, int max) {
                    // Progress runs 0 to 100 at 20 steps per second, so the label counts seconds
                    // left rounded up: progress 30 gives ceil(70 / 20) = ceil(3.5) = 4, and
                    // progress 0 gives 5.
                    int second = (int) Math.ceil((max - progress) / 20.0F);
                    return String.valueOf(second);
                }
            });
            countDownTimer = new CountDownTimer(5_000, 50L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Converts elapsed time into 50 ms steps: with 3500 ms left, (5000 - 3500) /
                    // 50 = 30, so 5000 ms spans the bar's max of 100.
                    progressBar.setProgress((int) ((5_000 - millisUntilFinished) / 50));
                }

                @Override
                public void onFinish() {
                    // Cleared before navigating so release finds nothing to cancel and a new start
                    // would build a fresh timer.
                    countDownTimer = null;
                    skipToTabHome();
                }
            };
        }
        progressBar.setVisibility(View.VISIBLE);
        countDownTimer.start();
    }

    /**
     * 跳转首页
     */
    public final void skipToTabHome() {
        // Finishing after starting home keeps the launcher off the back stack.
        ActivityUtils.startActivity(thisActivity(), TabHomeActivity.class);
        thisActivity().finish();
    }

    @Override
    public int layoutResId() {
        return R.layout.layout_launcher;
    }

    @NonNull
    @Override
    public LauncherActivity thisActivity() {
        // Returns this activity with its own type so callers get a LauncherActivity instead of a
        // general base type.
        return this;
    }
}
