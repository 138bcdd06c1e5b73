/*
 * Builds three web screens directly from intents and checks what each one does with its extras.
 * WebActivity loads "url" and takes its title from the page's onTitle callback. OpenVIPActivity
 * keeps the "title" extra even when the page reports another title. InsuranceActivity hands the
 * JSON given to submit back as its "data" result and then finishes. open sets the component on a
 * bare intent, so a single helper serves every screen.
 */
package com.pellalix.eju.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web pages as the banners, clauses, VIP entries and the ride insurance step open them. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void pagesLoadTheirUrlUnderTheGivenTitleAndInsuranceHandsItsDataBack() {
        WebActivity clause = open(WebActivity.class, new Intent().putExtra("url", "http://web.example/clause/rule?id=5"));
        assertEquals("http://web.example/clause/rule?id=5", clause.webView.getUrl());
        clause.onTitle("用户协议");
        assertEquals("用户协议", clause.getTitle().toString());

        OpenVIPActivity vip = open(OpenVIPActivity.class,
                new Intent().putExtra("title", "VIP办理").putExtra("url", "http://h5.example/vip/intro"));
        vip.onTitle("page title");
        assertEquals("VIP办理", vip.getTitle().toString());
        assertEquals("http://h5.example/vip/intro", vip.webView.getUrl());

        InsuranceActivity insurance = open(InsuranceActivity.class,
                new Intent().putExtra("title", "保险赠送确认").putExtra("url", "http://app.example/insurance/reg?timestamp=1"));
        insurance.submit("{\"Name\":\"张三\"}");
        // The result is read only after the main looper has run the work that submit left pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(insurance).getResultCode());
        assertEquals("{\"Name\":\"张三\"}", shadowOf(insurance).getResultIntent().getStringExtra("data"));
        assertTrue(insurance.isFinishing());
    }
}
