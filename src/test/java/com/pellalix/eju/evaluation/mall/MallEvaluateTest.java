/*
 * Drives one mall order end to end against the backend started in setUp. The order is created,
 * paid with zero integral and confirmed through direct API calls, then evaluated through the
 * screens. The order list opens the evaluate screen for a result, and that screen refuses to
 * submit until every rating is given. Afterwards the goods' evaluation list is read back. Every
 * API call passes the token from newUser, so all of them act as the same user.
 */
package com.pellalix.eju.evaluation.mall;

import static com.pellalix.eju.mall.MallTestSupport.call;
import static com.pellalix.eju.mall.MallTestSupport.click;
import static com.pellalix.eju.mall.MallTestSupport.newUser;
import static com.pellalix.eju.mall.MallTestSupport.row;
import static com.pellalix.eju.mall.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.EvaluationType;
import com.pellalix.eju.evaluation.EvaluationListActivity;
import com.pellalix.eju.mall.MallTestSupport;
import com.pellalix.eju.order.OrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MallEvaluateTest {

    @Before
    public void setUp() throws Exception {
        MallTestSupport.startBackend();
    }

    @Test
    public void receivedOrderIsEvaluatedAndTheGoodsListsTheEvaluation() throws Exception {
        String token = newUser();
        // The order number comes back as the call's value and ties the later pay, confirm and
        // status calls to this order. Merchandise 4 is the goods whose evaluation list is checked
        // at the end.
        String number = call("Order/Add", "{\"Type\":1,\"UserAddressId\":1,\"OrderDetails\":[{\"MerchandiseId\":4,\"Quantity\":1}]}", token)
                .getAsString();
        call("Order/PayIntegral", "{\"OrderNumber\":\"" + number + "\",\"Integral\":0}", token);
        call("Order/ConfirmReceipt?OrderNumber=" + number, "{}", token);

        // The order list's evaluate button opens the screen with the order's goods.
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("status", 5)).setup().get();
        // The list loads asynchronously, and the row must exist before its button can be clicked.
        waitFor(() -> list.adapter.getRealCount() == 1);
        row(list.list_view, 0).findViewById(android.R.id.button1).performClick();
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        // The evaluate screen must be started for a result with request code 301, not started
        // plainly.
        assertEquals(301, open.requestCode);
        // The captured intent is replayed as is, so the evaluate screen gets exactly the extras
        // the list put in.
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class, open.intent).setup().get();
        // One ordered item with quantity 1 gives exactly one goods row.
        assertEquals(1, activity.evaluateAdapter.getRealCount());

        // Every score is required, the goods' own first.
        click(activity.findViewById(R.id.id_setting_activity_2));
        // With nothing rated, the first missing score reported is the goods row's, named by the
        // goods' title.
        assertEquals(activity.getString(R.string.please_evaluate_to_something, "嘉实多 Power1 10W-40 机油 1L"), ShadowToast.getTextOfLatestToast());
        RatingBar goodsBar = row(activity.list_view, 0).findViewById(R.id.rating_bar);
        // The rating goes through the adapter's listener with fromUser true, the path a touch
        // would take, rather than being set on the row's bar.
        activity.evaluateAdapter.ratingListener.onRatingChanged(goodsBar, 5, true);
        click(activity.findViewById(R.id.id_setting_activity_2));
        // Once the goods are rated, the next missing score is the logistics one. So the checks run
        // goods rows first, then the screen's own bars.
        assertEquals(activity.getString(R.string.please_evaluate_to_something, "物流服务"), ShadowToast.getTextOfLatestToast());
        activity.rating_bar2.setRating(4);
        activity.rating_bar3.setRating(3);
        click(activity.findViewById(R.id.id_setting_activity_2));
        // Submission is asynchronous, and finishing marks that the server call has returned.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The order's Status, read fresh from the backend, must be 6 after the evaluation.
        assertEquals(6, call("Order/GetOrder?OrderNumber=" + number, null, token).getAsJsonObject().get("Status").getAsInt());

        // The goods' evaluation list shows it.
        Intent all = new Intent(RuntimeEnvironment.getApplication(), EvaluationListActivity.class)
                .putExtra("type", EvaluationType.GOODS.getType()).putExtra("data", 4);
        // data 4 matches the MerchandiseId ordered above, so this is that goods' evaluation list.
        EvaluationListActivity evaluations = Robolectric.buildActivity(EvaluationListActivity.class, all).setup().get();
        waitFor(() -> evaluations.adapter.getRealCount() > 0);
        // The list can hold other evaluations of the same goods, so the check only needs one entry
        // scored 4.
        assertTrue(evaluations.adapter.getData().stream().anyMatch(e -> e.getScore() == 4f));
    }
}
