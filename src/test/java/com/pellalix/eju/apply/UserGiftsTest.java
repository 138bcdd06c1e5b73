/*
 * Redeems gift codes from Mine's GIFTS screen for a seeded user who is logged in before each test.
 * The form is prefilled from the default address, so each test first waits for the name field to
 * fill. The main test checks that every field and the button fit on a tall screen, enters a code
 * and submits. It then confirms that the gift's stock on the backend fell by one. Submitting with
 * no code or with an unknown code leaves the screen open.
 */
package com.pellalix.eju.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonParser;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.PopularModule;
import com.pellalix.eju.shop.ShopTestSupport;
import com.pellalix.eju.user.UserTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Mine's GIFTS: redeem a gift code to the default address. */
@RunWith(RobolectricTestRunner.class)
public class UserGiftsTest {

    @Before
    public void setUp() throws Exception {
        UserTestSupport.start();
        UserTestSupport.login("13800000001");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void giftIsRedeemedToTheDefaultAddress() throws Exception {
        GiftsActivity activity = ShopTestSupport.openFromMine(PopularModule.GIFTS, GiftsActivity.class);
        UserTestSupport.await(() -> activity.edit_name.getText().length() > 0);
        int quantity = quantity();
        View root = activity.getWindow().getDecorView();
        for (int id : new int[]{R.id.edit_code, R.id.edit_name, R.id.edit_phone, R.id.edit_address, R.id.btn_receive}) {
            int[] at = new int[2];
            activity.findViewById(id).getLocationInWindow(at);
            // A view's bottom is its window y plus its height; a bottom past the decor view's
            // height means the view is off screen.
            assertTrue("view below the screen", at[1] + activity.findViewById(id).getHeight() <= root.getHeight());
        }
        activity.edit_code.setText("GIFT2024");
        assertEquals("阿明", activity.edit_name.getText().toString());
        assertTrue(activity.edit_address.getText().toString().endsWith("体育西路1号"));
        UserTestSupport.click(activity.findViewById(R.id.btn_receive));
        UserTestSupport.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.gift_received), ShadowToast.getTextOfLatestToast());
        // Redeeming uses up one unit: a stock of 5 before reads 4 after.
        assertEquals(quantity - 1, quantity());
    }

    /**
     * Asks the backend for the gift record with Id 1 and returns its Quantity. The test reads it
     * before and after redeeming.
     */
    private static int quantity() throws Exception {
        return JsonParser.parseString(ShopTestSupport.get("Lottery/GetById?Id=1", ""))
                .getAsJsonObject().get("Quantity").getAsInt();
    }

    @Test
    public void missingOrUnknownCodeIsNotRedeemed() throws Exception {
        GiftsActivity activity = ShopTestSupport.openFromMine(PopularModule.GIFTS, GiftsActivity.class);
        UserTestSupport.await(() -> activity.edit_name.getText().length() > 0);
        // The empty-code hint is checked straight after the click, without waiting, so it is shown
        // synchronously.
        activity.findViewById(R.id.btn_receive).performClick();
        assertEquals(activity.getString(R.string.hint_input_gift_code), ShadowToast.getTextOfLatestToast());
        activity.edit_code.setText("NOPE");
        activity.findViewById(R.id.btn_receive).performClick();
        UserTestSupport.await(() -> "兑换码无效".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
    }
}
