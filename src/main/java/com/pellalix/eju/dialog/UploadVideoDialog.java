package com.pellalix.eju.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.pellalix.eju.widget.exomedia.MyVideoControlsMobile;

import app.contract.ViewDialog;

public class UploadVideoDialog extends AlertDialog {

    public UploadVideoDialog(@NonNull Context context) {
        super(context, 2131951622);
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        VideoView videoView = findViewById(2131365936);
        // The view is kept on detach. The dismiss listener and dismiss() handle the player at
        // close.
        videoView.setReleaseOnDetachFromWindow(false);
        videoView.setControls(new MyVideoControlsMobile(getContext()));
        videoView.setOnCompletionListener(() -> {
            // Looked up again because the view can be gone when playback completes.
            VideoView video = findViewById(2131365936);
            if (video != null && video.restart()) {
                video.pause();
            }
        });
        // Without a listener the button only dismisses.
        findViewById(2131362935).setOnClickListener(button -> {
            ViewDialog.ButtonClickListener listener = this.listener;
            if (listener != null) {
                listener.onButtonClick(UploadVideoDialog.this, 2131362935);
            } else {
                dismiss();
            }
        });
        setOnDismissListener(dialogInterface -> {
            VideoView video = findViewById(2131365936);
            if (video != null) video.release();
        });
    }

    @Override
    public int getLayoutId() {
        return 2131558592;
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show() so the view exists. The source is set again on every show.
        VideoView videoView = findViewById(2131365936);
        if (videoView != null) {
            videoView.setVideoPath("https://media.example/upload/video/WeChat_20200608180645.mp4");
        }
    }

    @Override
    public void dismiss() {
        // Null check because dismiss() can run before the views are set up.
        VideoView videoView = findViewById(2131365936);
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        super.dismiss();
    }
}
