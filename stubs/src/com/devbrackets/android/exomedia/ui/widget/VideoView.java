// Stand-in for ExoMedia's VideoView (a renderer): remembers the path and play state, hosts the controls; decodes nothing.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;

public class VideoView extends FrameLayout {
    private Uri videoUri;
    private boolean playing;
    private boolean releaseOnDetach = true;
    private VideoControls controls;
    private OnCompletionListener completionListener;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReleaseOnDetachFromWindow(boolean release) {
        releaseOnDetach = release;
    }

    public void setControls(VideoControls controls) {
        if (this.controls != null) removeView(this.controls);
        this.controls = controls;
        if (controls != null) {
            controls.videoView = this;
            addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setVideoPath(String path) {
        videoUri = path == null ? null : Uri.parse(path);
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        playing = videoUri != null;
    }

    public void pause() {
        playing = false;
    }

    public boolean restart() {
        if (videoUri == null) return false;
        start();
        return true;
    }

    public void release() {
        pause();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (releaseOnDetach) release();
    }
}
