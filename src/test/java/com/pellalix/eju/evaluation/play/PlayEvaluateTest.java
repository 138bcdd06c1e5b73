/*
 * Rates a club ride as a logged-in member. The evaluate screen takes the ride from the data extra
 * and refuses to submit until all three ratings are set, naming the first unset one. On success it
 * finishes with RESULT_OK and stores the text where the ride's evaluation list returns it.
 */
package com.pellalix.eju.evaluation.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.pellalix.eju.R;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.play.PlayTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayEvaluateTest {
    @Test
    public void aMemberRatesTheRideOnAllThreePoints() throws Exception {
        PlayTestSupport.login("13800000003");
        PlayEntity ride = new PlayEntity();
        ride.id = 1;
        ride.title = "从化周末跑山";
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class, new Intent().putExtra("data", ride)).setup().get();
        assertEquals("从化周末跑山", activity.tv_title.getText().toString());

        PlayTestSupport.tap(activity.findViewById(R.id.btn_submit));
        // With nothing rated, the toast names the first point.
        assertEquals("请给「组织有序」评分", ShadowToast.getTextOfLatestToast());
        activity.rating_bar1.setRating(5);
        activity.rating_bar2.setRating(4);
        PlayTestSupport.tap(activity.findViewById(R.id.btn_submit));
        // With bars one and two set, the toast moves on to the third, so the checks run in bar
        // order.
        assertEquals("请给「照顾周到」评分", ShadowToast.getTextOfLatestToast());
        activity.rating_bar3.setRating(5);
        activity.content.setText("路线很美");
        PlayTestSupport.tap(activity.findViewById(R.id.btn_submit));
        PlayTestSupport.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // ActivityId 1 is the id given to the ride above, so this list holds the evaluation just
        // submitted.
        JsonArray stored = PlayTestSupport.get("ActivityEvaluate/GetList?ActivityId=1").getAsJsonArray();
        assertTrue(stored.toString().contains("路线很美"));
    }
}
