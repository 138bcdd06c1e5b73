/*
 * Checks under Robolectric that the app declares PushService and PushReceiver. It then hands the
 * receiver a message-received intent carrying a text extra, and then a null intent. The test
 * passes as long as neither call throws.
 */
package com.pellalix.eju.jpush;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push service and receiver are declared, and a push message reaching the receiver is taken without effect. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Test
    public void pushServiceAndReceiverAreDeclaredAndTheReceiverTakesAMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // PackageManager.getServiceInfo and getReceiverInfo throw NameNotFoundException for a
        // component the app does not declare, so each assertion is reached only for a declared
        // component.
        assertNotNull(app.getPackageManager().getServiceInfo(new ComponentName(app, PushService.class), 0));
        assertNotNull(app.getPackageManager().getReceiverInfo(new ComponentName(app, PushReceiver.class), 0));
        // The action and the extra key are the JPush message broadcast's names; the receiver gets
        // the plain string "hi" as the message.
        new PushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "hi"));
        // A null intent must also be taken without an exception; the test asserts nothing else
        // about either call.
        new PushReceiver().onReceive(app, null);
    }
}
