/*
 * Exercises LoginActivity in both of its modes. The cb_login box switches between SMS-code login,
 * which is the default, and password login. Each login() click is followed by idling the main
 * looper so that work the click posted, such as a failed input check's toast, runs before the
 * assertions. A successful login finishes with RESULT_OK, stores the user in UserHelper and leaves
 * ChatClient signed in. Failed logins keep the activity open and nobody signed in.
 */
package com.pellalix.eju.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.pellalix.eju.R;
import com.pellalix.eju.observer.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login by password or SMS code from LoginActivity, its input checks and its failures. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        UserTestSupport.start();
        // A new LoginActivity is built for each test, after the shared start has run.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void enter(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void login() {
        activity.findViewById(R.id.btn_login).performClick();
        // Idling runs what the click posted, so a local check's toast can be read at once. Replies
        // from the network may still need an await.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordLoginSignsInChatAndReturnsOk() throws Exception {
        ((CheckBox) activity.findViewById(R.id.cb_login)).setChecked(true);
        // The box was ticked first to switch to password mode, which shows the password field.
        enter(R.id.edit_phone, "13800000001");
        enter(R.id.edit_password, "abc12345");
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
        login();
        UserTestSupport.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The seeded number is expected to sign in as user id 1.
        assertEquals(1, UserHelper.getInstance().getUser().getUserId());
        assertEquals("13800000001", UserHelper.getInstance().getUser().getPhone());
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void inputChecksShowTheirMessages() {
        // The checks run in a fixed order, and each step fixes only the field the last toast
        // named: empty phone, then a ten-digit number starting with 2, then a missing code while
        // still in SMS mode.
        login();
        assertEquals(activity.getString(R.string.hint_input_phone), ShadowToast.getTextOfLatestToast());
        enter(R.id.edit_phone, "2380000000");
        login();
        assertEquals(activity.getString(R.string.hint_input_correct_phone), ShadowToast.getTextOfLatestToast());
        enter(R.id.edit_phone, "13800000001");
        login();
        assertEquals(activity.getString(R.string.hint_input_code), ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.cb_login)).setChecked(true);
        // In password mode, an eight-letter password with no digit gets the password hint, while
        // abc12345 passes elsewhere in these tests.
        enter(R.id.edit_password, "abcdefgh");
        login();
        assertEquals(activity.getString(R.string.hint_input_password), ShadowToast.getTextOfLatestToast());
        assertFalse(UserHelper.getInstance().isLoggedIn());
        // the terms link opens the rules page
        UserTestSupport.click(activity.findViewById(R.id.layout_web));
        assertEquals("http://mobile.example/clause/rule?id=9", UserTestSupport.started(com.pellalix.eju.web.WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void codeIsSentAndFailedLoginsStaySignedOut() throws Exception {
        // it opens in SMS mode, as the check box's unchecked branch sets it
        assertEquals(activity.getString(R.string.login_with_password), ((CheckBox) activity.findViewById(R.id.cb_login)).getText().toString());
        // In SMS mode the password field and the register button are not shown.
        assertFalse(activity.findViewById(R.id.edit_password).isShown() || activity.findViewById(R.id.btn_register).isShown());
        enter(R.id.edit_phone, "13800000003");
        TextView code = activity.findViewById(R.id.btn_code);
        code.performClick();
        // The code button becomes disabled once the code request goes out, which the test takes as
        // the sign it was sent.
        UserTestSupport.await(() -> !code.isEnabled());
        enter(R.id.edit_code, "000000x");
        login();
        // The expected wrong-code toast arrives asynchronously, hence the await on its text rather
        // than a direct read.
        UserTestSupport.await(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        ((CheckBox) activity.findViewById(R.id.cb_login)).setChecked(true);
        // This seeded number is expected to be refused as blacklisted. The reply comes as a dialog
        // message, not a toast, and the activity stays open.
        enter(R.id.edit_phone, "13800000004");
        enter(R.id.edit_password, "abc12345");
        login();
        UserTestSupport.await(() -> !activity.progressDialog.isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.yalantis.ucrop.R.id.message);
        assertEquals(activity.getString(R.string.login_error_blacklist), message.getText().toString());
        assertFalse(activity.isFinishing());
        assertFalse(UserHelper.getInstance().isLoggedIn());
    }
}
