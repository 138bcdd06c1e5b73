package com.pellalix.eju.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.R;
import com.pellalix.eju.observer.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

/** Settings (from Mine): nickname, avatar upload, clear cache and logout. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingTest {
    /** Setting's nickname row and logout button, as its bindings number them. */
    private static final int NICK = R.id.id_setting_activity_8;
    private static final int LOGOUT = R.id.id_setting_activity;

    private SettingActivity activity;

    @Before
    public void setUp() throws Exception {
        UserTestSupport.start();
        UserTestSupport.newUser();
        // the screen's user info has come (its server copy is saved as an UPDATE), so no late answer overwrites a step
        boolean[] loaded = new boolean[1];
        // The flag is OR-ed, so it stays true once an UPDATE has been seen, whatever statuses come
        // after it.
        UserHelper.getInstance().addObserver((helper, status) -> loaded[0] |= status == UserHelper.Status.UPDATE);
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        UserTestSupport.await(() -> loaded[0]);
    }

    private Dialog editNick(String nick) {
        UserTestSupport.click(activity.findViewById(NICK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_input)).setText(nick);
        // The dialog is returned whether or not the input was accepted; a rejected nickname leaves
        // it showing.
        dialog.findViewById(R.id.btnPositive).performClick();
        return dialog;
    }

    @Test
    public void nicknameAndAvatarAreSavedForTheUser() throws Exception {
        // Two spaces count as an empty nickname and keep the dialog open; a real nickname closes
        // it.
        assertTrue(editNick("  ").isShowing());
        assertFalse(editNick("夜骑者").isShowing());
        UserTestSupport.await(() -> "夜骑者".equals(activity.tv_nick.getText().toString()));
        assertEquals("夜骑者", UserHelper.getInstance().getUser().getNick());

        File picture = File.createTempFile("head", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picker is skipped: its result is delivered straight to onActivityResult, with
        // request code 188 and the list under "extra_result_media", as the screen reads it.
        activity.onActivityResult(188, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        UserTestSupport.await(() -> UserHelper.getInstance().getUser().getHead().startsWith("/uploads/"));
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        UserTestSupport.click(activity.findViewById(LOGOUT));
        // Here the confirmation dialog's negative button is the one that logs out.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        UserTestSupport.await(activity::isFinishing);
        assertFalse(UserHelper.getInstance().isLoggedIn());
    }

    @Test
    public void clearCacheEmptiesTheCacheAndClosesItsSpinner() throws Exception {
        File cache = app.util.StorageUtils.getCacheDirectory(activity);
        Files.write(new File(cache, "used").toPath(), new byte[]{1});
        UserTestSupport.click(activity.findViewById(R.id.id_setting_activity_5));
        UserTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The expected toast is the "清除缓存" label followed by the success string.
        assertEquals("清除缓存" + activity.getString(R.string.result_success), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(cache, "used").exists());
        // The spinner is only checked after 200 ms of looper time, because it is not yet closed
        // when the toast appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(activity.progressDialog.isShowing());
    }
}
