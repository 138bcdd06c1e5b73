/*
 * Drives the shop application and editing flow through Robolectric, against the backend that setUp
 * starts before each test. The Mine tab's store module opens the certification screen, whose agree
 * box and apply button lead to the shop form. The tests fill the form one field at a time,
 * checking the toast that each missing field raises, and feed a location result and a picked photo
 * back through shadow results. They then confirm the save dialog and read the saved shop back over
 * HTTP. Other steps insert or update shops directly over HTTP to check how certification reacts to
 * the audit status, and how the Mine tab marks an approved user as a store user.
 */
package com.pellalix.eju.shop;

import static com.pellalix.eju.shop.ShopTestSupport.click;
import static com.pellalix.eju.shop.ShopTestSupport.get;
import static com.pellalix.eju.shop.ShopTestSupport.login;
import static com.pellalix.eju.shop.ShopTestSupport.newUser;
import static com.pellalix.eju.shop.ShopTestSupport.openFromMine;
import static com.pellalix.eju.shop.ShopTestSupport.opened;
import static com.pellalix.eju.shop.ShopTestSupport.photo;
import static com.pellalix.eju.shop.ShopTestSupport.pick;
import static com.pellalix.eju.shop.ShopTestSupport.post;
import static com.pellalix.eju.shop.ShopTestSupport.tab;
import static com.pellalix.eju.shop.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.LocationInfo;
import com.pellalix.eju.bean.PopularModule;
import com.pellalix.eju.bean.TabHome;
import com.pellalix.eju.observer.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopCertifyEditTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so each one starts with the backend up, the cached Retrofits
        // emptied, no signed-in user and the shared observers removed.
        ShopTestSupport.startBackend();
    }

    /** Waits for a dialog with the button (the progress dialog has none) and clicks it. */
    static void clickDialog(int buttonId) throws InterruptedException {
        // The wait needs the button view itself, not just a showing dialog, because the latest
        // dialog may be a progress dialog without that button, and findViewById would then return
        // null.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(buttonId) != null);
        click(ShadowDialog.getLatestDialog().findViewById(buttonId));
    }

    /**
     * Clicks the view with that numeric id and asserts that the latest toast is the given string
     * resource, so each call shows which field validation stopped at.
     */
    static void submitShows(ShopEditActivity activity, int message) {
        click(activity.findViewById(2131362963));
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
    }

    /** Mine's store entry for a user without a store: certification, whose agree box enables apply, which opens the shop form. */
    static ShopEditActivity applyForm() {
        ShopCertificationActivity form = openFromMine(PopularModule.STORE, ShopCertificationActivity.class);
        click(form.cbxAgree);
        click(form.btnApply);
        // opened builds the shop form from the intent that apply started and clears the
        // started-activity queue, so later getNextStartedActivity calls see only what the form
        // starts.
        return opened(ShopEditActivity.class);
    }

    @Test
    public void newShopIsCheckedUploadedAndInserted() throws Exception {
        // A fresh user owns no shop, so the store module opens certification rather than the store
        // centre, and the new shop touches no seeded user.
        String token = newUser();
        ShopEditActivity activity = applyForm();
        // Waits out any progress dialog shown while the form loads, so later dialog lookups do not
        // meet it.
        waitFor(() -> activity.progressDialog == null || !activity.progressDialog.isShowing());

        // Each submit with one more field filled moves the expected toast on: name, then company,
        // then position, then business license, which pins the order of the form's checks.
        submitShows(activity, R.string.hint_input_shop_name);
        activity.editName.setText("阿雨车行");
        submitShows(activity, R.string.hint_input_company);
        activity.editCompany.setText("成都阿雨车行有限公司");
        submitShows(activity, R.string.hint_select_position);
        // Tapping the location view starts another screen; the test answers that started intent
        // with a LocationInfo under the "data" extra instead of running it.
        click(activity.tvLocation);
        LocationInfo place = new LocationInfo();
        place.location = "成都市武侯区";
        place.province = "四川省";
        place.city = "成都市";
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", place));
        // The location view shows the returned LocationInfo's location field.
        assertEquals("成都市武侯区", activity.tvLocation.getText().toString());
        submitShows(activity, R.string.hint_upload_business_license);

        // the form scrolls, so its certificate grid shows its add button
        pick(activity, activity.mGridCertificates.getChildAt(0).findViewById(R.id.add), photo());
        // The upload answers from an io thread; the license path changes to one under /uploads/
        // only once it arrives, and String.valueOf turns a still-null license into "null" so the
        // check just keeps waiting.
        waitFor(() -> String.valueOf(activity.shopInfo.license).startsWith("/uploads/"));
        click(activity.findViewById(2131362963));
        // With every field set, the click raises a confirm dialog whose negative button saves and
        // finishes the form.
        clickDialog(R.id.negative);
        assertTrue(activity.isFinishing());
        // Reads the shop back as the same user to show that the insert reached the server.
        assertTrue(get("Seller/GetSellerByUserId", token).contains("阿雨车行"));

        // leaving the form asks first: the first button stays, the second leaves
        newUser();
        // A second new user gets a fresh form, where back opens a confirm dialog instead of
        // leaving.
        ShopEditActivity again = applyForm();
        again.onBackPressed();
        clickDialog(R.id.positive);
        // The positive button keeps the form open; only the negative one finishes it.
        assertFalse(again.isFinishing());
        again.onBackPressed();
        clickDialog(R.id.negative);
        assertTrue(again.isFinishing());
    }

    @Test
    public void existingShopIsLoadedAndUpdated() throws Exception {
        // A seeded user who already owns a shop, so the store module opens the store centre.
        String token = login("13800000002");
        StoreCenterActivity center = openFromMine(PopularModule.STORE, StoreCenterActivity.class);
        click(center.findViewById(R.id.logo));
        ShopEditActivity activity = opened(ShopEditActivity.class);
        // The form loads the existing shop asynchronously; seeing the seeded name shows the load
        // finished before the description is edited.
        waitFor(() -> activity.editName.getText().toString().equals("老王机车行"));
        activity.editDesc.setText("保养、换胎、二手车、救援");
        pick(activity, ShopAreaTest.row(activity.mGridCertificates, 0).findViewById(R.id.add), photo());
        waitFor(() -> String.valueOf(activity.shopInfo.license).startsWith("/uploads/"));
        click(activity.findViewById(2131362963));
        clickDialog(R.id.negative);
        assertTrue(activity.isFinishing());
        // The new description read back from the server shows that the update was saved.
        assertTrue(get("Seller/GetSellerByUserId", token).contains("保养、换胎、二手车、救援"));
    }

    @Test
    public void certificationFollowsTheShopsAuditStatus() throws Exception {
        // the agree box enables apply, which opens the shop form
        String token = newUser();
        ShopCertificationActivity form = openFromMine(PopularModule.STORE, ShopCertificationActivity.class);
        // Apply starts disabled until the agree box is ticked.
        assertFalse(form.btnApply.isEnabled());
        click(form.cbxAgree);
        assertTrue(form.btnApply.isEnabled());
        click(form.btnApply);
        assertEquals(ShopEditActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());

        // a shop under review blocks the screen with a dialog whose button closes it
        post("Seller/Insert", "{\"Name\":\"阿雨车行\"}", token);
        ShopCertificationActivity reviewing = openFromMine(PopularModule.STORE, ShopCertificationActivity.class);
        clickDialog(R.id.negative);
        assertTrue(reviewing.isFinishing());

        // an approved shop makes the user a store user (the Mine tab checks the audit as it opens)
        String shop = get("Seller/GetSellerByUserId", token);
        // The shop's Id, parsed from the returned ResultData JSON, is needed for the update call.
        int id = com.google.gson.JsonParser.parseString(shop).getAsJsonObject().get("Id").getAsInt();
        // The store flag and store id on the saved user change only after the reopened Mine tab's
        // audit check answers, hence the wait below.
        post("Seller/Update", "{\"Id\":" + id + ",\"AuditStatus\":1}", token);
        tab(TabHome.MINE);
        waitFor(() -> UserHelper.getInstance().getUser().isStore());
        assertEquals(id, UserHelper.getInstance().getUser().getStoreId());
    }
}
