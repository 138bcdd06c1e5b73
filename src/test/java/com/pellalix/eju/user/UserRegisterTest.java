/*
 * Covers RegisterActivity in both of its uses. With no one signed in, it registers a new number
 * and signs it in. With a user signed in, it shows that user's number in a locked field and
 * changes the password. Both flows take the SMS code for the phone from UserTestSupport.smsCode
 * and wait for the screen to finish with RESULT_OK; the last test runs the input checks in order.
 */
package com.pellalix.eju.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.pellalix.eju.R;
import com.pellalix.eju.observer.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register a new number (from Login, 101) and change the password (from Setting, 101). */
@RunWith(RobolectricTestRunner.class)
public class UserRegisterTest {

    @Before
    public void setUp() throws Exception {
        UserTestSupport.start();
    }

    private static void fill(RegisterActivity activity, String phone, String code, String password) {
        // A null phone leaves the phone field untouched, for when it was typed earlier or is
        // filled and locked by the screen.
        if (phone != null) ((EditText) activity.findViewById(R.id.editPhone)).setText(phone);
        ((EditText) activity.findViewById(R.id.editCode)).setText(code);
        ((EditText) activity.findViewById(R.id.editPassword)).setText(password);
    }

    @Test
    public void newNumberRegistersAndSignsIn() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Builds an 11-digit number from "139" plus the low 8 digits of the microsecond clock,
        // zero-padded. For example, nanoTime 12345678901234 gives 12345678901 µs, and mod 10^8
        // that is 45678901, so the number is 13945678901. This makes it unlikely that a run hits
        // an already registered number.
        String phone = String.format("139%08d", System.nanoTime() / 1000 % 100000000L);
        ((EditText) activity.findViewById(R.id.editPhone)).setText(phone);
        UserTestSupport.click(activity.findViewById(R.id.btnCode));
        // The code must be requested before it can be read, and the disabled button shows the
        // request went out.
        UserTestSupport.await(() -> !activity.findViewById(R.id.btnCode).isEnabled());
        fill(activity, null, UserTestSupport.smsCode(phone), "abc12345");
        UserTestSupport.click(activity.findViewById(R.id.btnLogin));
        UserTestSupport.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(phone, UserHelper.getInstance().getUser().getPhone());
    }

    @Test
    public void signedInUserChangesPassword() throws Exception {
        // newUser returns the signed-in mobile, which the screen must show in a disabled phone
        // field.
        String mobile = UserTestSupport.newUser();
        int id = UserHelper.getInstance().getUser().getUserId();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.editPhone);
        assertEquals(mobile, phone.getText().toString());
        assertFalse(phone.isEnabled());
        fill(activity, null, UserTestSupport.smsCode(mobile), "xyz98765");
        UserTestSupport.click(activity.findViewById(R.id.btnLogin));
        UserTestSupport.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Clearing the stored user and logging in again with the new password shows the change
        // took effect. The matching user id shows it is the same account.
        UserHelper.getInstance().saveUser(null);
        UserTestSupport.login(mobile, "xyz98765");
        assertEquals(id, UserHelper.getInstance().getUser().getUserId());
    }

    @Test
    public void inputChecksShowTheirMessages() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The cases follow the check order: empty phone, a ten-digit phone, empty code, a
        // seven-character password, and an eight-letter password with no digit. Both bad passwords
        // share one message.
        String[][] cases = {
                {"", "1234", "abc12345", activity.getString(R.string.eju_phone_empty)},
                {"1380000000", "1234", "abc12345", activity.getString(R.string.eju_phone_illegal)},
                {"13800000009", "", "abc12345", activity.getString(R.string.eju_verify_code_empty)},
                {"13800000009", "1234", "abc1234", activity.getString(R.string.eju_password_illegal)},
                {"13800000009", "1234", "abcdefgh", activity.getString(R.string.eju_password_illegal)},
        };
        for (String[] c : cases) {
            fill(activity, c[0], c[1], c[2]);
            UserTestSupport.click(activity.findViewById(R.id.btnLogin));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No case passes the checks, so the screen stays open.
        assertFalse(activity.isFinishing());
    }
}
