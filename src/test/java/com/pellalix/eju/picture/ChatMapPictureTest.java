/*
 * Tests picture viewing. PreviewPagerActivity pages through the URLs under "data", starting at
 * "position", and titles itself with page and count. PicturePagerAdapter turns a URL list plus a
 * video URL into image pages followed by a video page. Tapping an image page starts the preview on
 * that picture. The video page's VideoFragment pauses and resumes with its lifecycle and switches
 * the host to landscape for fullscreen.
 */
package com.pellalix.eju.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.devbrackets.android.exomedia.ExoMedia;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.pellalix.eju.adapter.PicturePagerAdapter;
import com.pellalix.eju.media.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.media.MediaCache;

@RunWith(RobolectricTestRunner.class)
public class ChatMapPictureTest {
    /**
     * Three picture URLs shared by both tests; only their count and order are checked.
     */
    static final ArrayList<String> URLS = new ArrayList<>(Arrays.asList(
            "https://api.example/a.jpg", "https://api.example/b.jpg", "https://api.example/c.jpg"));

    @Test
    public void previewPagesThroughThePictures() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewPagerActivity.class)
                .putStringArrayListExtra("data", URLS).putExtra("type", 0).putExtra("position", 1);
        PreviewPagerActivity activity = Robolectric.buildActivity(PreviewPagerActivity.class, intent).setup().get();
        assertEquals(3, activity.mViewPager.getAdapter().getCount());
        // The title is one-based: position 1 of 3 shows 2/3, and moving to item 2 shows 3/3.
        assertEquals(1, activity.mViewPager.getCurrentItem());
        assertEquals("2/3", activity.mTitle.getText().toString());
        activity.mViewPager.setCurrentItem(2);
        assertEquals("3/3", activity.mTitle.getText().toString());

        // A long press saves the picture shown; this host has no gallery, so it reports failure.
        ImageView page = (ImageView) activity.mViewPager.getChildAt(0);
        page.setImageDrawable(new ColorDrawable(Color.RED));
        // Only ACTION_DOWN is sent, and it is never released. Advancing the main looper a second
        // lets Android's long-press timeout fire, and that starts the save.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("保存图片失败", ShadowToast.getTextOfLatestToast());

        // No pictures: no pages.
        intent.removeExtra("data");
        // The intent is reused with type and position still set, so only the missing pictures
        // account for the absent adapter.
        activity = Robolectric.buildActivity(PreviewPagerActivity.class, intent).setup().get();
        assertNull(activity.mViewPager.getAdapter());
    }

    @Test
    public void pagerPictureOpensThePreviewAndTheVideoPagePlays() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Three picture URLs plus a video URL give four pages, and the video page is at index 3.
        PicturePagerAdapter adapter = new PicturePagerAdapter(host.getSupportFragmentManager(), 1, URLS, false, "https://motor.example/v.mp4");
        assertEquals(4, adapter.getCount());
        ImageFragment image = (ImageFragment) adapter.getItem(2);
        // The fragment must be attached and its view created before icon exists to be clicked.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, image).commitNow();
        image.icon.performClick();
        Intent preview = shadowOf(host).getNextStartedActivity();
        assertEquals(PreviewPagerActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the whole list and the tapped page's index, so it opens on the same
        // picture.
        assertEquals(URLS, preview.getStringArrayListExtra("data"));
        assertEquals(2, preview.getIntExtra("position", -1));

        // The players read through the source the app registers: http behind the shared media cache.
        assertTrue(ExoMedia.dataSourceFactoryProvider.provide("eju", null) instanceof CacheDataSourceFactory);
        assertNotNull(MediaCache.cache);

        VideoFragment video = (VideoFragment) adapter.getItem(3);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, video).commitNow();
        assertEquals("https://motor.example/v.mp4", video.videoPath);
        // onPause stops playback, and onResume starts it again because it was playing before the
        // pause.
        video.mVideoView.start();
        video.onPause();
        assertEquals(false, video.mVideoView.isPlaying());
        video.onResume();
        assertEquals(true, video.mVideoView.isPlaying());
        video.btnFullscreen.performClick();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.getRequestedOrientation());
    }
}
