// Stand-in for ExoMedia's VideoView (a renderer): remembers the path and play state, hosts the controls; reads the path
// through ExoMedia's registered data source provider when one is set; decodes nothing.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.ExoMedia;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.InputStream;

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
        ExoMedia.DataSourceFactoryProvider provider = ExoMedia.dataSourceFactoryProvider;
        if (videoUri == null || provider == null) return;
        // As the player does: remote paths through the provider's sources (and any cache it wraps),
        // local ones directly; the bytes are read off the main thread and dropped.
        DataSource source = new DefaultDataSourceFactory(getContext(),
                provider.provide(Util.getUserAgent(getContext(), "ExoMedia"), null)).createDataSource();
        DataSpec spec = new DataSpec(videoUri);
        new Thread(() -> {
            try (InputStream in = new DataSourceInputStream(source, spec)) {
                byte[] buffer = new byte[8192];
                while (in.read(buffer) != -1) ;
            } catch (Exception unreadable) {
                // a path that can't be read plays nothing, as before
            }
        }).start();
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
