/*
 * Signs a new user in from the points screen that the home tab's points button opens. The first
 * sign-in adds 5 points and shows a streak of one day. A second sign-in the same day only shows a
 * toast and leaves the points unchanged. The details screen then lists exactly that one record.
 */
package com.pellalix.eju.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.TabHome;
import com.pellalix.eju.entity.PointsRecord;
import com.pellalix.eju.shop.ShopTestSupport;
import com.pellalix.eju.user.UserTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The home tab's points button (as Mine's SIGN_IN): daily sign-in on MyPointsActivity, then its points details. */
@RunWith(RobolectricTestRunner.class)
public class UserPointsTest {

    /**
     * Each test starts the backend and signs up a new user, so the streak and the points history
     * start empty.
     */
    @Before
    public void setUp() throws Exception {
        UserTestSupport.start();
        UserTestSupport.newUser();
    }

    @Test
    public void signInOnceADayAndSeeItInDetails() throws Exception {
        MyPointsActivity activity = ShopTestSupport.openFromTab(TabHome.MAIN, R.id.points, MyPointsActivity.class);
        // The sign button is enabled once the screen's data has loaded.
        UserTestSupport.await(() -> activity.btn_sign.isEnabled());
        int before = Integer.parseInt(activity.tv_points.getText().toString());
        Dialog signed = ShopTestSupport.dialogOpenedBy(activity.btn_sign, android.R.id.text2);
        assertEquals("您已连续签到1天", ((TextView) signed.findViewById(android.R.id.text2)).getText().toString());
        assertEquals(before + 5, Integer.parseInt(activity.tv_points.getText().toString()));
        // Maps Calendar's Sunday-first days to a Monday-first index: Monday is (2 + 5) % 7 = 0 and
        // Sunday is (1 + 5) % 7 = 6.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        UserTestSupport.await(() -> activity.adapter.getRecordAt(today) != null);

        activity.btn_sign.performClick();
        UserTestSupport.await(() -> "今天已签到".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The second tap only toasts, so the point total stays where the first sign-in left it.
        assertEquals(before + 5, Integer.parseInt(activity.tv_points.getText().toString()));

        activity.findViewById(R.id.btn_details).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PointsDetailsActivity.class.getName(), details.getComponent().getClassName());
        PointsDetailsActivity list = Robolectric.buildActivity(PointsDetailsActivity.class, details).setup().get();
        UserTestSupport.await(() -> list.adapter.getRealCount() == 1);
        PointsRecord record = list.adapter.getItem(0);
        assertNotNull(record);
        assertEquals("每日签到", record.taskName);
        assertEquals(5, record.point);
        // Loading the first page moves pageIndex past 1.
        assertTrue(list.pageIndex > 1);
    }
}
