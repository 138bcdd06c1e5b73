// Stand-in for ExoMedia's VideoControls: inflates the controls layout, a tap toggles play/pause on the VideoView.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public abstract class VideoControls extends RelativeLayout {
    VideoView videoView;
    protected Drawable playDrawable;
    protected Drawable pauseDrawable;

    public VideoControls(Context context) {
        this(context, null);
    }

    public VideoControls(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoControls(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutResource() != 0) {
            LayoutInflater.from(context).inflate(getLayoutResource(), this);
        }
        setOnClickListener(v -> {
            if (videoView == null) return;
            if (videoView.isPlaying()) videoView.pause();
            else videoView.start();
        });
    }

    public abstract int getLayoutResource();

    /**
     * This stub only stores the two drawables; ExoMedia's VideoControls also updates the
     * play/pause button's image with them.
     */
    public void setPlayPauseDrawables(Drawable playDrawable, Drawable pauseDrawable) {
        this.playDrawable = playDrawable;
        this.pauseDrawable = pauseDrawable;
    }
}
