/*
 * Upload-video dialog that plays a fixed clip with custom mobile controls. show() sets the video
 * path after the dialog is shown. When playback completes, the clip is restarted and paused, so it
 * waits at the start instead of ending. dismiss() pauses a playing video, then the dismiss
 * listener set in initViews releases the player, because automatic release on detach is turned
 * off. The positive button forwards to the listener or dismisses.
 */
package com.pellalix.eju.dialog;

import com.pellalix.eju.R;

import android.content.Context;

import androidx.annotation.NonNull;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.pellalix.eju.widget.exomedia.MyVideoControlsMobile;

import app.contract.ViewDialog;

public class UploadVideoDialog extends AlertDialog {

    public UploadVideoDialog(@NonNull Context context) {
        super(context, R.style.Theme_Eju_upload_pictures_dialog);
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        VideoView videoView = findViewById(R.id.videoView);
        // The dismiss listener below does the release instead.
        videoView.setReleaseOnDetachFromWindow(false);
        videoView.setControls(new MyVideoControlsMobile(getContext()));
        videoView.setOnCompletionListener(() -> {
            VideoView video = findViewById(R.id.videoView);
            // Pauses only when restart() reports success, leaving the clip at its beginning.
            if (video != null && video.restart()) {
                video.pause();
            }
        });
        findViewById(R.id.btnPositive).setOnClickListener(button -> {
            ViewDialog.ButtonClickListener listener = this.listener;
            if (listener != null) {
                listener.onButtonClick(UploadVideoDialog.this, R.id.btnPositive);
            } else {
                dismiss();
            }
        });
        setOnDismissListener(dialogInterface -> {
            // Looks the view up again and skips the release when the lookup returns null.
            VideoView video = findViewById(R.id.videoView);
            if (video != null) video.release();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_upload_video;
    }

    @Override
    public void show() {
        super.show();
        VideoView videoView = findViewById(R.id.videoView);
        if (videoView != null) {
            videoView.setVideoPath("https://media.example/upload/video/WeChat_20200608180645.mp4");
        }
    }

    @Override
    public void dismiss() {
        VideoView videoView = findViewById(R.id.videoView);
        // Pauses only a playing video; the release follows in the dismiss listener.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        super.dismiss();
    }
}
