package com.pellalix.eju.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pellalix.eju.R;
import com.pellalix.eju.pay.PayActivity;
import com.pellalix.eju.user.UserTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A non-VIP opens VIP from Mine's activate button: a VIP order is paid in PayActivity. */
@RunWith(RobolectricTestRunner.class)
public class UserOpenVipTest {

    @Test
    public void openingVipOrdersItAndGoesToPay() throws Exception {
        UserTestSupport.start();
        UserTestSupport.login("13800000003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenVIPActivity.class)
                .putExtra("title", "VIP办理").putExtra("url", "http://h5.example/vip/intro");
        OpenVIPActivity open = Robolectric.buildActivity(OpenVIPActivity.class, intent).setup().get();
        assertEquals("VIP办理", open.getTitle().toString());
        UserTestSupport.click(open.findViewById(R.id.btn_open));
        // The order request is answered asynchronously, so the test polls until the pay screen has
        // been started.
        UserTestSupport.await(() -> shadowOf(open).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(open).getNextStartedActivityForResult().intent;
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("data").length() > 0);
        assertTrue(pay.getDoubleExtra("amount", 0) > 0);
    }
}
