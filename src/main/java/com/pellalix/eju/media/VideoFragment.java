/*
 * Shows one video whose path comes from the fragment arguments, using an ExoMedia VideoView with a
 * custom control bar. The fullscreen button only flips the activity's requested orientation. The
 * configuration change that follows moves the VideoView between the fragment's own container and a
 * fullscreen container in the activity layout, and sets system UI flags to match. Playback is
 * paused in onPause and restarted in onResume only if it was playing, tracked by a shared flag.
 * onConfigurationChanged uses the container that initView looks up, so initView must run first.
 */
package com.pellalix.eju.media;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.pellalix.eju.BaseFragment;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.exomedia.MyVideoControlsMobile;

import app.util.StringUtils;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.ui.widget.VideoControls;

public class VideoFragment extends BaseFragment {
    @BindView(R.id.video_view)
    public VideoView mVideoView;
    @BindView(R.id.fullscreen_button)
    public ImageView btnFullscreen;

    @Nullable
    public String videoPath;
    /**
     * Set by onPause only when the video was playing, and cleared by onResume as it restarts
     * playback, so a video the user had paused stays paused on return.
     */
    public boolean resumeAfterPause = false;
    /**
     * Looked up in the activity's layout, not the fragment's, so the video can cover the whole
     * screen; it holds the VideoView only while the screen is in landscape.
     */
    public FrameLayout fullscreenContainer;

    @Override
    public void setListeners() {
        mVideoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {//播放完成
                // Rewinds to the start; when that succeeds, the pause stops it from playing again,
                // so a finished video rests at its beginning instead of looping.
                if (mVideoView.restart()) {
                    mVideoView.pause();
                }
            }
        });
        btnFullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    // Only the requested orientation changes here; moving the views happens in
                    // onConfigurationChanged. Any value other than landscape, including
                    // unspecified, switches to landscape.
                    if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
            }
        });
    }

    @Override
    public void releaseVideoView() {
        super.releaseVideoView();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void loadArguments(@Nullable Bundle bundle) {
        // The bundle parameter is not used; the path is read from the fragment arguments under
        // "data", defaulting to an empty string.
        Bundle arguments = getArguments();
        if (arguments != null) {
            videoPath = arguments.getString("data", "");
            // A missing, empty or whitespace-only path leaves the VideoView with no source.
            if (!StringUtils.isEmpty((CharSequence) videoPath) && !StringUtils.isSpace(videoPath)) {
                mVideoView.setVideoPath(videoPath);
            }
        }
    }

    @Override
    public void initView() {
        fullscreenContainer = getActivity().findViewById(R.id.layer_main_fullscreen_container);
        // Keeps the player alive when the view detaches, because rotation removes it from one
        // container and adds it to another.
        mVideoView.setReleaseOnDetachFromWindow(false);
        MyVideoControlsMobile controls = new MyVideoControlsMobile(getContext());
        mVideoView.setControls((VideoControls) controls);
    }

    @Override
    public int contentLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // With no VideoView or a detached fragment, only the fullscreen container is hidden and
        // the views are not moved.
        if (mVideoView == null || isDetached()) {
            fullscreenContainer.setVisibility(View.GONE);
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            btnFullscreen.setImageResource(R.drawable.ic_fullscreen);
            //横屏返回竖屏
            fullscreenContainer.setVisibility(View.GONE);
            // A view can have only one parent, so the VideoView is detached from whatever holds
            // it; without this the addView below would throw.
            fullscreenContainer.removeAllViews();
            ViewGroup parent = (ViewGroup) mVideoView.getParent();
            if (parent != null) {
                parent.removeView(mVideoView);
            }
            //重新添加到原来的container中
            FrameLayout normalContainer = findViewById(R.id.video_view_container);
            if (normalContainer != null) {
                // Anything else in the normal container is dropped before the VideoView goes back
                // in.
                normalContainer.removeAllViews();
                normalContainer.addView(mVideoView);
            }
            // These flags keep the layout stable but no longer hide the status or navigation bars,
            // unlike the landscape set.
            fullscreenContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//退出全屏显示
        } else {
            btnFullscreen.setImageResource(R.drawable.ic_fullscreen_exit);
            //竖屏转横屏
            ViewGroup parent = (ViewGroup) mVideoView.getParent();
            // A VideoView with no parent stays where it is, though the button icon has already
            // changed.
            if (parent == null) {
                return;
            }
            // Clears the whole normal container, not only the VideoView, so the view is free to be
            // added to the fullscreen container.
            parent.removeAllViews();
            fullscreenContainer.addView(mVideoView);
            fullscreenContainer.setVisibility(View.VISIBLE);
            // Immersive mode hides both system bars and lets the layout extend under them until
            // the user swipes them back.
            fullscreenContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  //隐藏导航栏
                    | View.SYSTEM_UI_FLAG_FULLSCREEN  //全屏
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //布局位于状态栏下方
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a video that is actually playing is paused and remembered, so onResume will not
        // start one the user had stopped.
        if (mVideoView != null && mVideoView.isPlaying()) {//是否正在回放
            resumeAfterPause = true;
            mVideoView.pause();//暂停视频回放
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null && resumeAfterPause) {
            resumeAfterPause = false;
            //恢复视频回放
            mVideoView.start();
        }
    }
}
