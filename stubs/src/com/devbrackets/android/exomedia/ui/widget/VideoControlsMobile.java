// Stand-in for ExoMedia's VideoControlsMobile; k() (the app's obfuscated name) resets the play/pause drawables.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VideoControlsMobile extends VideoControls {

    public VideoControlsMobile(Context context) {
        super(context);
        k();
    }

    public VideoControlsMobile(Context context, AttributeSet attrs) {
        super(context, attrs);
        k();
    }

    public VideoControlsMobile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        k();
    }

    @Override
    public int getLayoutResource() {
        // This stub returns 0, so nothing is inflated; ExoMedia's VideoControlsMobile inflates its
        // default mobile controls layout.
        return 0;
    }

    protected void k() {
        setPlayPauseDrawables(null, null);
    }
}
