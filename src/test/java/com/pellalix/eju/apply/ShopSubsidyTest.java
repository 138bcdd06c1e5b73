package com.pellalix.eju.apply;

import static com.pellalix.eju.shop.ShopTestSupport.click;
import static com.pellalix.eju.shop.ShopTestSupport.login;
import static com.pellalix.eju.shop.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.R;
import com.pellalix.eju.shop.ShopTestSupport;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopSubsidyTest {

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.startBackend();
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Picks the file in the picture selector the add button opens, as its result comes back. */
    static void pick(Activity activity, View add, String path) {
        click(add);
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    @Test
    public void buySubsidyUploadsThePhotoAndSubmitsTheClaim() throws Exception {
        login("13800000003");
        File photo = File.createTempFile("certificate", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        SubsidyBuyActivity activity = start(SubsidyBuyActivity.class);

        pick(activity, activity.uploadAdd, photo.getAbsolutePath());
        waitFor(() -> activity.subsidyInfo.attachment != null);
        assertEquals(View.VISIBLE, activity.uploadImage.getVisibility());

        click(activity.findViewById(2131362935));
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(2131888830), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subsidyClaimNeedsLoginAndAPhoto() throws Exception {
        assertTrue(start(SubsidySellActivity.class).isFinishing());

        login("13800000003");
        SubsidySellActivity sell = start(SubsidySellActivity.class);
        click(sell.findViewById(2131362935));
        assertEquals(sell.getString(R.string.hint_upload_driving_license), ShadowToast.getTextOfLatestToast());
        SubsidyBuyActivity buy = start(SubsidyBuyActivity.class);
        click(buy.findViewById(2131362935));
        assertEquals(buy.getString(R.string.hint_upload_registration_certificate), ShadowToast.getTextOfLatestToast());

        // a photo that cannot be read fails the upload: nothing is attached and the claim still waits
        pick(buy, buy.uploadAdd, "/nonexistent/photo.jpg");
        waitFor(() -> buy.progressDialog == null || !buy.progressDialog.isShowing());
        assertNull(buy.subsidyInfo.attachment);
        assertFalse(buy.isFinishing());
    }
}
