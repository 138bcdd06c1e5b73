/*
 * Checks the store centre that a shop owner reaches from the Mine tab, and the public shop details
 * screen, against the backend started before each test. The helper opened clicks a view on the
 * centre and returns the intent it started, so each button's target class and extras can be
 * asserted without building the next screen. Two of those targets are then built from their
 * intents to show that they load data.
 */
package com.pellalix.eju.shop;

import static com.pellalix.eju.shop.ShopTestSupport.click;
import static com.pellalix.eju.shop.ShopTestSupport.login;
import static com.pellalix.eju.shop.ShopTestSupport.openFromMine;
import static com.pellalix.eju.shop.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.PopularModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopStoreCenterTest {

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.startBackend();
    }

    /**
     * Returns the intent the click started; if the click started nothing, this is null and the
     * caller's next getComponent call throws.
     */
    Intent opened(StoreCenterActivity center, int id) {
        click(center.findViewById(id));
        return shadowOf(center).getNextStartedActivity();
    }

    @Test
    public void storeCentreShowsTheStoreAndOpensItsScreens() throws Exception {
        // The balance is read from the server for the same seeded user before the screen opens, so
        // the screen's text can be compared with it.
        String balance = ShopAreaTest.balance(login("13800000002"));
        StoreCenterActivity center = openFromMine(PopularModule.STORE, StoreCenterActivity.class);
        waitFor(() -> center.tv_name.getText().toString().equals("老王机车行"));
        // Only checks that the selling text, once loaded, contains a 1.
        waitFor(() -> center.tv_selling.getText().toString().contains("1"));
        assertTrue(center.tv_balance.getText().toString().contains(balance));

        // The view with that numeric id opens the order list with its "status" extra set to 4.
        Intent install = opened(center, 2131364904);
        assertEquals(OrderListActivity.class.getName(), install.getComponent().getClassName());
        assertEquals(4, install.getIntExtra("status", 0));
        assertEquals(ShopEditActivity.class.getName(), opened(center, R.id.logo).getComponent().getClassName());
        assertEquals(CashOutRecordsActivity.class.getName(), opened(center, R.id.btn_settled).getComponent().getClassName());

        // Built from the intent the centre started, so the screen sees the same extras; a
        // non-empty total shows its request answered.
        EarningsActivity earnings = Robolectric.buildActivity(EarningsActivity.class, opened(center, 2131364892)).setup().get();
        waitFor(() -> earnings.tv_total.getText().length() > 0);

        MotorNewestActivity newest = Robolectric.buildActivity(MotorNewestActivity.class, opened(center, 2131364900)).setup().get();
        waitFor(() -> newest.adapter.getRealCount() >= 1);
    }

    @Test
    public void shopDetailsShowTheShopItsMotorsAndEvaluations() throws Exception {
        // Opened straight from an intent carrying shop id 1, with no user signed in, since setUp
        // clears the user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class).putExtra("id", 1);
        ShopDetailsActivity details = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup().get();
        // The evaluations and motors load separately, so the wait needs both counts before the
        // name is checked.
        waitFor(() -> details.evaluationAdapter.getRealCount() >= 1 && details.motorAdapter.getRealCount() >= 1);
        assertEquals("老王机车行", details.tv_name.getText().toString());
    }
}
