/*
 * Tests PayActivity. The screen receives an order number under "data" plus the points and cash
 * amount to charge. It pays points-only orders through the points endpoint, and cash through the
 * payment channel chosen in pay_mode. Orders are created directly with Order/Add, so the screen is
 * tested apart from order confirmation. Order status and the user's points balance are read back
 * from the backend to see what each payment did.
 */
package com.pellalix.eju.pay;

import static com.pellalix.eju.mall.MallTestSupport.call;
import static com.pellalix.eju.mall.MallTestSupport.click;
import static com.pellalix.eju.mall.MallTestSupport.newUser;
import static com.pellalix.eju.mall.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pellalix.eju.R;
import com.pellalix.eju.mall.MallTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MallPayTest {

    @Before
    public void setUp() throws Exception {
        MallTestSupport.startBackend();
    }

    /**
     * Adds a one-unit mall order (Type 1) of the given goods against address id 1 and returns the
     * order number the backend answers with.
     */
    static String order(String token, int goods) throws Exception {
        return call("Order/Add", "{\"Type\":1,\"UserAddressId\":1,\"OrderDetails\":[{\"MerchandiseId\":" + goods + ",\"Quantity\":1}]}", token)
                .getAsString();
    }

    /**
     * Reads the user's points balance from IntegralNumber in the user summary.
     */
    static int points(String token) throws Exception {
        return call("User/GetUserSummary", null, token).getAsJsonObject().get("IntegralNumber").getAsInt();
    }

    /**
     * Builds the pay screen with the same three extras the order screen sends it.
     */
    static PayActivity open(String number, long points, double amount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("data", number).putExtra("points", points).putExtra("amount", amount);
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    @Test
    public void pointsOnlyOrderIsPaidThroughThePointsEndpoint() throws Exception {
        // A new user's points (2000) cover goods 4 with its delivery: 99 yuan, 990 points at 10 a yuan.
        String token = newUser();
        String number = order(token, 4);
        int before = points(token);
        PayActivity activity = open(number, 990, 0);
        // With no cash to pay, the payment-mode choice is hidden.
        assertEquals(View.GONE, activity.pay_mode.getVisibility());
        click(activity.findViewById(R.id.btn_pay));
        // The screen finishes with RESULT_OK once the points payment succeeds. The order then
        // reads status 2, and exactly 990 points are gone.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, call("Order/GetOrder?OrderNumber=" + number, null, token).getAsJsonObject().get("Status").getAsInt());
        assertEquals(before - 990, points(token));
    }

    @Test
    public void cashPaymentsEndUnpaidWithTheirReason() throws Exception {
        String token = newUser();
        String number = order(token, 4);
        // This order has a cash amount and no points, so pay goes through the selected channel:
        // first the default one, then WeChat.
        PayActivity activity = open(number, 0, 65);

        // Alipay's stand-in answers unpaid (user cancelled).
        click(activity.findViewById(R.id.btn_pay));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("支付取消"));
        // No WeChat app on this device.
        activity.pay_mode.check(R.id.pay_wechat);
        click(activity.findViewById(R.id.btn_pay));
        waitFor(() -> "支付失败：没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Neither failure closes the screen or moves the order past status 1.
        assertFalse(activity.isFinishing());
        assertEquals(1, call("Order/GetOrder?OrderNumber=" + number, null, token).getAsJsonObject().get("Status").getAsInt());

        // Points short of what the order costs (goods 2: 13090): the points endpoint refuses and the screen stays.
        String dear = order(token, 2);
        // Zero cash sends this order down the points path, as in the first test.
        PayActivity points = open(dear, 13090, 0);
        click(points.findViewById(R.id.btn_pay));
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!points.isFinishing());
        assertEquals(1, call("Order/GetOrder?OrderNumber=" + dear, null, token).getAsJsonObject().get("Status").getAsInt());
    }
}
