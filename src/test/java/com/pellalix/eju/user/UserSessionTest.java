package com.pellalix.eju.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.TabHome;
import com.pellalix.eju.entity.LoginEntity;
import com.pellalix.eju.home.TabHomeActivity;
import com.pellalix.eju.observer.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A call the server refuses as logged out ends the session; the main screen restarts and asks for a login. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void expiredTokenLogsOutAndReopensLogin() throws Exception {
        // start() resets the session, the observers and the cached Retrofits, so the login below
        // is the only one in place.
        UserTestSupport.start();
        UserHelper.getInstance().login2(new Gson().fromJson("{\"UserId\":1,\"AccessToken\":\"expired\"}", LoginEntity.class));
        ActivityController<TabHomeActivity> controller = Robolectric.buildActivity(TabHomeActivity.class).setup();
        TabHomeActivity home = controller.get();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // The MINE tab is picked by its TabHome ordinal, so the tabs must be added in that enum's
        // order; loading this tab makes the refused call.
        tabs.selectTab(tabs.getTabAt(TabHome.MINE.ordinal()));
        // await runs the main looper while it polls, so the failed reply is delivered and handled
        // there.
        UserTestSupport.await(() -> !UserHelper.getInstance().isLoggedIn());
        // One second of looper time lets delayed work posted by the logout run before the started
        // screens are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent restart = UserTestSupport.started(TabHomeActivity.class);
        assertTrue(restart.getBooleanExtra("restart", false));
        // The restart intent is handed back to the same activity; the toast and the login screen
        // are only checked after that.
        controller.newIntent(restart);
        assertEquals(home.getString(R.string.tip_token_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), UserTestSupport.started(LoginActivity.class).getComponent().getClassName());
        assertFalse(UserHelper.getInstance().isLoggedIn());
        // closed, so it stops listening to the location service other tests use
        controller.pause().stop().destroy();
    }
}
