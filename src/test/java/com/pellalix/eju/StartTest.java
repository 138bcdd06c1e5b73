/*
 * Walks through the app's start screens under Robolectric, from LauncherActivity through the
 * clauses dialog and GuideActivity to TabHomeActivity. Before each test the backend is started and
 * BaseRetrofit.mRetrofits is emptied. The User_Prefs Is_First flag links the screens: it decides
 * whether the launcher shows the clauses or the advert, and accepting the clauses clears it. Small
 * static helpers support the tests. next takes the intent an activity started, so the following
 * screen is built from it. idle drains the main looper, and show prints the visible texts.
 */
package com.pellalix.eju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.bean.TabHome;
import com.pellalix.eju.greendao.GreenDaoManager;
import com.pellalix.eju.home.TabHomeActivity;
import com.pellalix.eju.okhttp.BaseRetrofit;
import com.pellalix.eju.shop.ShopTestSupport;
import com.pellalix.eju.system.GuideActivity;
import com.pellalix.eju.system.LauncherActivity;

import java.time.Duration;

import app.util.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start as a person meets it: launcher, clauses, guide, main tabs. It prints what each
 * screen shows, so `mvn -B test -Dtest=StartTest` is the start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * mRetrofits is emptied after the backend starts, so no entry left by an earlier test carries
     * into this one.
     */
    @Before
    public void setUp() throws Exception {
        ShopTestSupport.startBackend();
        BaseRetrofit.mRetrofits.clear();
    }

    /** Prints the texts of the visible views under root. */
    static void show(String screen, View root) {
        StringBuilder sb = new StringBuilder("== ").append(screen).append(':');
        collect(root, sb);
        System.out.println(sb);
    }

    /**
     * Depth-first, in child order. A view that is not VISIBLE is skipped with its whole subtree,
     * and an empty TextView adds nothing. For example, a visible layout holding a TextView "Hi"
     * appends " [Hi]".
     */
    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }

    /**
     * Returns the next started intent that names a component and checks that it targets expected.
     * Intents without a component are consumed, and the assertion fails once the queue is empty.
     */
    static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Skips the permission requests a screen makes on create.
        while (intent != null && intent.getComponent() == null) intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Runs the main-looper tasks that are due now, without moving its clock forward, so posted UI
     * work and delivered replies take effect.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunShowsTheClausesThenTheGuideThenTheTabs() throws Exception {
        // Nothing has set Is_First in this run, so the launcher opens the clauses dialog.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        show("launcher", launcher.getWindow().getDecorView());
        Dialog clauses = ShadowDialog.getLatestDialog();
        assertTrue(clauses.isShowing());
        // The title text arrives later, so the test polls for it before printing the dialog.
        ShopTestSupport.waitFor(() -> ((TextView) clauses.findViewById(R.id.titleView)).getText().length() > 0);
        show("clauses", clauses.getWindow().getDecorView());

        // Confirm stays off for five seconds and without the agreement box.
        View confirm = clauses.findViewById(R.id.confirmButton);
        // Six seconds of looper time passes the timed lock. The click that follows is then refused
        // only because the box is unchecked, and Is_First stays true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        confirm.performClick();
        assertTrue(PrefsUtils.getBoolean("User_Prefs", "Is_First", true));
        ((CheckBox) clauses.findViewById(R.id.agreementBox)).setChecked(true);
        confirm.performClick();
        // Accepting clears Is_First, the flag the launcher reads on later starts.
        assertFalse(PrefsUtils.getBoolean("User_Prefs", "Is_First", true));

        // The guide is built from the intent the launcher really started, so it gets the same
        // extras.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next(launcher, GuideActivity.class)).setup().get();
        // The guide fills the areas and brands on the way.
        ShopTestSupport.waitFor(() -> GreenDaoManager.getInstance().getSession().getAreaEntityDao().count() > 0
                && GreenDaoManager.getInstance().getSession().getBrandEntityDao().count() > 0);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // Index 3 is the last of the four pages, and the start button is clicked there.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        idle();
        show("guide, last page", guide.getWindow().getDecorView());
        // Turns ButterKnife's static debounce flag back on, because a click in an earlier test can
        // leave it off and the start click would then be ignored.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        guide.findViewById(R.id.btn_start).performClick();

        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class, next(guide, TabHomeActivity.class)).setup().get();
        idle();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // There is one tab per TabHome constant, indexed by ordinal, and PLAY is selected on
        // entry.
        assertEquals(TabHome.values().length, tabs.getTabCount());
        assertEquals(TabHome.PLAY.ordinal(), tabs.getSelectedTabPosition());
        for (TabHome tab : TabHome.values()) {
            tabs.selectTab(tabs.getTabAt(tab.ordinal()));
            idle();
            // Each tab's fragment is looked up by its TabHome tag, and it must be visible and an
            // instance of getResContent.
            Fragment page = home.getSupportFragmentManager().findFragmentByTag(tab.getTag());
            assertTrue(tab + " shows", page != null && page.isVisible() && tab.getResContent().isInstance(page));
            show("tab " + tab, home.getWindow().getDecorView());
        }
    }

    @Test
    public void laterRunsShowTheAdvertAndSkipToTheTabs() throws Exception {
        // With the first run marked done, the launcher skips the clauses.
        PrefsUtils.putBoolean("User_Prefs", "Is_First", false);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Either no dialog was ever shown in this process, or the latest one is closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        View countdown = launcher.findViewById(R.id.progressBar);
        // The countdown view turns visible asynchronously, hence the poll.
        ShopTestSupport.waitFor(() -> countdown.getVisibility() == View.VISIBLE);
        show("launcher with advert", launcher.getWindow().getDecorView());
        launcher.findViewById(R.id.btn_skip).performClick();
        next(launcher, TabHomeActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void decliningTheClausesLeavesAndAsksAgainNextTime() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Declining through the dialog's close button must finish the launcher and leave Is_First
        // true.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton).performClick();
        idle();
        assertTrue(launcher.isFinishing());
        assertTrue(PrefsUtils.getBoolean("User_Prefs", "Is_First", true));
        // A second launcher in the same test shows the clauses again, because Is_First was never
        // cleared.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
