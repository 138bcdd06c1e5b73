/*
 * Exercises the subsidy claim screens opened from Mine's popular modules, as a seeded user logged
 * in against the backend started in setUp. On the buy screen a picked photo is uploaded, which
 * fills subsidyInfo.attachment and shows the preview; submitting then finishes the activity with a
 * confirmation toast. Without a photo, submit shows a hint that differs by module: the sell claim
 * asks for one document and the used-motorcycle buy claim for another. A path that cannot be read
 * leaves nothing attached and the screen open.
 */
package com.pellalix.eju.apply;

import static com.pellalix.eju.shop.ShopTestSupport.click;
import static com.pellalix.eju.shop.ShopTestSupport.login;
import static com.pellalix.eju.shop.ShopTestSupport.photo;
import static com.pellalix.eju.shop.ShopTestSupport.pick;
import static com.pellalix.eju.shop.ShopTestSupport.tab;
import static com.pellalix.eju.shop.ShopTestSupport.openFromMine;
import static com.pellalix.eju.shop.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.PopularModule;
import com.pellalix.eju.bean.TabHome;
import com.pellalix.eju.home.MineFragment;
import com.pellalix.eju.shop.ShopTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopSubsidyTest {

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.startBackend();
    }

    @Test
    public void buySubsidyUploadsThePhotoAndSubmitsTheClaim() throws Exception {
        login("13800000003");
        SubsidyBuyActivity activity = openFromMine(PopularModule.SUBSIDY_BUY_NEW, SubsidyBuyActivity.class);

        // pick hands the photo to the upload control. The upload completes asynchronously, so the
        // test waits for the attachment before checking the preview.
        pick(activity, activity.uploadAdd, photo());
        waitFor(() -> activity.subsidyInfo.attachment != null);
        assertEquals(View.VISIBLE, activity.uploadImage.getVisibility());

        // The raw resource id is used as it stands; clicking that view after the attachment is set
        // must finish the screen with the success toast.
        click(activity.findViewById(2131362935));
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(2131888830), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subsidyClaimNeedsAPhoto() throws Exception {
        login("13800000003");
        SubsidySellActivity sell = openFromMine(PopularModule.SUBSIDY_SALE, SubsidySellActivity.class);
        click(sell.findViewById(2131362935));
        assertEquals(sell.getString(R.string.hint_upload_driving_license), ShadowToast.getTextOfLatestToast());
        // Mine labels the used-motorcycle subsidy as its own, not as the new-motorcycle one
        MineFragment mine = tab(TabHome.MINE);
        // Finds the used-subsidy cell by its index in the adapter data, which is its position in
        // grid_module.
        View used = mine.grid_module.findViewHolderForAdapterPosition(mine.popularAdapter.getData().indexOf(PopularModule.SUBSIDY_BUY_USED)).itemView;
        assertEquals(mine.getString(R.string.popular_module_subsidy_used), ((TextView) used.findViewById(android.R.id.text1)).getText().toString());
        SubsidyBuyActivity buy = openFromMine(PopularModule.SUBSIDY_BUY_USED, SubsidyBuyActivity.class);
        click(buy.findViewById(2131362935));
        assertEquals(buy.getString(R.string.hint_upload_registration_certificate), ShadowToast.getTextOfLatestToast());

        // a photo that cannot be read fails the upload: nothing is attached and the claim still waits
        pick(buy, buy.uploadAdd, "/nonexistent/photo.jpg");
        // The attempt counts as over once the progress dialog is gone or was never created.
        waitFor(() -> buy.progressDialog == null || !buy.progressDialog.isShowing());
        assertNull(buy.subsidyInfo.attachment);
        assertFalse(buy.isFinishing());
    }
}
