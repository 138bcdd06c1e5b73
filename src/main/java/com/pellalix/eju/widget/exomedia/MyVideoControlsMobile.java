/*
 * ExoMedia's mobile video controls with two changes: the layout comes from an app resource, and
 * after k() the play and pause icons are replaced with app drawables.
 */
package com.pellalix.eju.widget.exomedia;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.devbrackets.android.exomedia.ui.widget.VideoControlsMobile;
import com.pellalix.eju.R;

public class MyVideoControlsMobile extends VideoControlsMobile {
  public MyVideoControlsMobile(Context context) {
    super(context);
  }

  @Override
  public int getLayoutResource() {
    // The superclass inflates this layout in place of its default.
    return R.layout.eju_video_controls_mobile;
  }

  @Override public void k() {
    // super.k() runs first, so the play/pause drawables set next are applied after the parent's
    // own work in k().
    super.k();

    setPlayPauseDrawables(ContextCompat.getDrawable(getContext(),R.drawable.ic_eju_play_circle),
                          ContextCompat.getDrawable(getContext(),R.drawable.ic_eju_pause_circle));
  }

  public MyVideoControlsMobile(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MyVideoControlsMobile(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
