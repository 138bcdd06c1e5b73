/*
 * Covers the mall order list, the order details and the logistics screen. Each test gets a fresh
 * user; order places an order for two of merchandise 4 through Order/Add and returns its number,
 * which the screens take as the "data" extra, while status and gone read it back. Screen actions
 * are checked both in the views and in the stored order, and some states are reached by direct
 * calls to Order/PayIntegral and Order/Ship.
 */
package com.pellalix.eju.order;

import static com.pellalix.eju.mall.MallTestSupport.call;
import static com.pellalix.eju.mall.MallTestSupport.click;
import static com.pellalix.eju.mall.MallTestSupport.newUser;
import static com.pellalix.eju.mall.MallTestSupport.row;
import static com.pellalix.eju.mall.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.OrderStatus;
import com.pellalix.eju.mall.MallTestSupport;
import com.pellalix.eju.pay.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MallOrderListTest {
    /**
     * The fresh user's token, set in setUp and used by every backend call below.
     */
    String token;

    @Before
    public void setUp() throws Exception {
        MallTestSupport.startBackend();
        token = newUser();
    }

    String order() throws Exception {
        // The response element is the new order's number as a string.
        return call("Order/Add", "{\"Type\":1,\"UserAddressId\":1,\"OrderDetails\":[{\"MerchandiseId\":4,\"Quantity\":2}]}", token)
                .getAsString();
    }

    int status(String number) throws Exception {
        // Reads the stored order's numeric Status.
        return call("Order/GetOrder?OrderNumber=" + number, null, token).getAsJsonObject().get("Status").getAsInt();
    }

    /**
     * True when the lookup returns nothing or JSON null, meaning the order no longer exists;
     * checked exceptions become AssertionError, so gone needs no throws clause.
     */
    boolean gone(String number) {
        try {
            JsonElement order = call("Order/GetOrder?OrderNumber=" + number, null, token);
            return order == null || order.isJsonNull();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void ordersByStatusPayAndConfirmReceiptThroughTheirEndpoints() throws Exception {
        String unpaid = order();
        // The status extra 1 opens the list on OrderStatus.PAY, where the new unpaid order is the
        // only one.
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("status", 1)).setup().get();
        waitFor(() -> activity.adapter.getRealCount() == 1);
        assertEquals(OrderStatus.PAY, activity.status);
        // the status tabs take a line, so the order shows under them
        waitFor(() -> activity.list_view.getChildCount() == 1);
        View row = activity.list_view.getChildAt(0);
        assertEquals(unpaid, ((TextView) row.findViewById(android.R.id.title)).getText().toString());
        assertEquals("去支付", ((Button) row.findViewById(android.R.id.button1)).getText().toString());

        // Pay: the points and payment details come first, then the pay dialog hands over to the pay screen.
        row.findViewById(android.R.id.button1).performClick();
        // The pay dialog shows up asynchronously; the row's buttons sit in the parent of its
        // message view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_message) != null);
        View payDialog = (View) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message).getParent();
        payDialog.findViewById(android.R.id.button1).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), pay.intent.getComponent().getClassName());
        // Pay starts PayActivity for a result with request code 800, passing the order number as
        // "data".
        assertEquals(800, pay.requestCode);
        assertEquals(unpaid, pay.intent.getStringExtra("data"));

        // Cancel asks first; the dialog's confirm (its second button) cancels through Order/CancelOrder.
        row.findViewById(android.R.id.button2).performClick();
        assertEquals("您确定要取消订单吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        // The confirm dialog's negative button is the one that goes ahead with the cancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        waitFor(() -> activity.adapter.getRealCount() == 0);
        assertTrue(gone(unpaid));

        // A paid order that the shop shipped: confirming receipt in the dialog goes through
        // Order/ConfirmReceipt and the list moves to evaluation.
        String shipped = order();
        // Pays with points and then ships, so the order appears under the status 3 list.
        call("Order/PayIntegral", "{\"OrderNumber\":\"" + shipped + "\",\"Integral\":1880}", token);
        call("Order/Ship?OrderNumber=" + shipped, null, token);
        OrderListActivity received = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("status", 3)).setup().get();
        waitFor(() -> received.adapter.getRealCount() == 1);
        row(received.list_view, 0).findViewById(android.R.id.button1).performClick();
        assertEquals("在您确认收货前，请仔细检查外包装以及货物是否破损、损坏。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        // Confirming receipt switches the list's status to EVALUATION, where the same order shows
        // again.
        waitFor(() -> received.status == OrderStatus.EVALUATION && received.adapter.getRealCount() == 1);
        assertEquals(5, status(shipped));
        assertEquals("待评价", ((Button) row(received.list_view, 0).findViewById(android.R.id.button1)).getText().toString());

        // A row opens the order's details.
        row(received.list_view, 0).performClick();
        // The details are started for a result, with the order number as "data".
        ShadowActivity.IntentForResult details = shadowOf(received).getNextStartedActivityForResult();
        assertEquals(DetailsActivity.class.getName(), details.intent.getComponent().getClassName());
        assertEquals(shipped, details.intent.getStringExtra("data"));
    }

    @Test
    public void detailsShowTheUnpaidOrderCancelItAndConfirmAReceipt() throws Exception {
        String number = order();
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("data", number)).setup().get();
        // order stays null until the details load.
        waitFor(() -> activity.order != null);
        assertEquals("待付款", activity.tv_status.getText().toString());
        assertEquals(number, activity.tv_order_number.getText().toString());
        assertEquals("去支付", activity.button1.getText().toString());
        // the daily details' delete and comment share this layout but not this screen
        assertFalse(activity.findViewById(R.id.btn_delete).isShown() || activity.findViewById(R.id.tv_comment).isShown());
        // An unpaid order shows a payment countdown.
        assertEquals(View.VISIBLE, activity.tv_count_down.getVisibility());
        assertTrue(activity.tv_count_down.getText().toString().startsWith("支付倒计时："));
        assertEquals("嘉实多 Power1 10W-40 机油 1L", ((TextView) row(activity.list_goods, 0).findViewById(android.R.id.title)).getText().toString());

        click(activity.button2);
        assertEquals("您确定要取消订单吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        waitFor(() -> gone(number));

        // Cancelling again fails on the server: its message is shown.
        int toasts = ShadowToast.shownToastCount();
        // Called on the presenter directly; counting toasts first keeps an earlier toast from
        // passing the wait.
        activity.presenter.cancelOrder(number);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // The server's error message is shown as it is.
        assertEquals("orders OrderNumber=" + number + " not found", ShadowToast.getTextOfLatestToast());

        // A paid order that the shop shipped: the dialog's confirm goes through Order/ConfirmReceipt
        // and the reloaded order waits for its evaluation.
        String paid = order();
        call("Order/PayIntegral", "{\"OrderNumber\":\"" + paid + "\",\"Integral\":1880}", token);
        call("Order/Ship?OrderNumber=" + paid, null, token);
        DetailsActivity shipped = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("data", paid)).setup().get();
        // The shipped order's details must load before button1 offers the receipt.
        waitFor(() -> shipped.order != null);
        click(shipped.button1);
        assertEquals("确认收货", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        // The reloaded status text, and then the stored status, change after the confirm.
        waitFor(() -> "待评价".equals(shipped.tv_status.getText().toString()));
        assertEquals(5, status(paid));
    }

    @Test
    public void logisticsListsTheTrackAndCopiesTheNumberOrSayThereIsNone() throws Exception {
        // The seeded order E20261201001 has two tracking records.
        ExpressActivity shipped = Robolectric.buildActivity(ExpressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpressActivity.class).putExtra("data", "E20261201001")).setup().get();
        // Both tracking records for the seeded order are listed; row 1 shows the second one.
        waitFor(() -> shipped.adapter.getRealCount() == 2);
        assertEquals("顺丰速运", shipped.tv_express.getText().toString());
        assertEquals("SF1302837465", shipped.tv_express_number.getText().toString());
        assertEquals("预计12月3日送达，以短信为准", shipped.tv_tips.getText().toString());
        assertEquals("广州转运中心 已发出", ((TextView) row(shipped.list_view, 1).findViewById(android.R.id.text1)).getText().toString());
        // Copy puts the tracking number on the clipboard and toasts.
        click(shipped.btn_copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) shipped.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1302837465", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A fresh order has no tracking: the screen toasts that there is none and hides the copy
        // button with INVISIBLE.
        String number = order();
        ExpressActivity activity = Robolectric.buildActivity(ExpressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpressActivity.class).putExtra("data", number)).setup().get();
        waitFor(() -> "暂无物流信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, activity.btn_copy.getVisibility());
    }
}
