/*
 * Drives the global search screen as the tabs open it. Each module tab is a fragment that searches
 * its own module with the keyword in the shared search box. Typing searches again after a pause,
 * and a blank keyword clears the list without asking. Switching tabs searches the new module with
 * the current keyword, and the box holds at most 30 characters.
 */
package com.pellalix.eju.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.ModuleType;
import com.pellalix.eju.bean.TabHome;
import com.pellalix.eju.shop.ShopTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Global search as the club and home tabs open it. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchTest {

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.startBackend();
    }

    /**
     * Points the intent at the screen class, so callers pass only extras.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void globalSearchListsTheShownTabsResultsForTheKeyword() throws Exception {
        GlobalSearchActivity search = ShopTestSupport.openFromTab(TabHome.CLUB, R.id.search, GlobalSearchActivity.class);
        search.edit_search.setText("蓉城");
        // Waits for the club fragment to be current and to hold exactly one result for the
        // keyword.
        ShopTestSupport.waitFor(() -> search.currentFragment instanceof ClubFragment
                && ((ClubFragment) search.currentFragment).clubAdapter.getRealCount() == 1);
        ClubFragment clubs = (ClubFragment) search.currentFragment;
        assertEquals("蓉城摩旅", clubs.clubAdapter.getItem(0).name);

        // Typing searches again once the 300 ms pause is over.
        search.edit_search.setText("羊城");
        ShopTestSupport.waitFor(() -> "羊城骑士会".equals(clubs.clubAdapter.getItem(0).name));

        // Another tab searches its own module with the same keyword.
        search.edit_search.setText("川西");
        // The forum tab searches the keyword already in the box once it is selected; its adapter
        // can still be null right after the switch, hence the null check.
        search.tab_layout.getTabAt(ModuleType.FORUM.ordinal()).select();
        ForumFragment forums = (ForumFragment) search.currentFragment;
        ShopTestSupport.waitFor(() -> forums.forumAdapter != null && forums.forumAdapter.getRealCount() == 1);
        assertEquals("川西环线游记", forums.forumAdapter.getItem(0).title);

        // A blank keyword asks nothing and empties the list.
        search.edit_search.setText("  ");
        ShopTestSupport.waitFor(() -> forums.forumAdapter.getRealCount() == 0);
        // The keyword is six repeats of a six-character title, 36 characters, and the box keeps
        // only the first 30.
        search.edit_search.setText("川西环线游记川西环线游记川西环线游记川西环线游记川西环线游记川西环线游记");
        assertEquals(30, search.edit_search.length());
    }

    @Test
    public void homeTabSearchOpensItOnThePlayTab() {
        GlobalSearchActivity search = ShopTestSupport.openFromTab(TabHome.MAIN, R.id.search, GlobalSearchActivity.class);
        // Opened from the home tab, the screen starts on the play fragment.
        assertTrue(search.currentFragment instanceof PlayFragment);
    }

    @Test
    public void mallAndPlayTabsListTheCurrentKeywordsRowsWhenShownAgain() throws Exception {
        // The type extra makes the mall tab the first one shown.
        GlobalSearchActivity search = open(GlobalSearchActivity.class,
                new Intent().putExtra("type", ModuleType.MALL.getModule()));
        search.edit_search.setText("全盔");
        MallFragment goods = (MallFragment) search.currentFragment;
        ShopTestSupport.waitFor(() -> goods.goodsAdapter.getRealCount() == 1);
        assertEquals("LS2 全盔 FF353", goods.goodsAdapter.getItem(0).title);

        search.tab_layout.getTabAt(ModuleType.PLAY.ordinal()).select();
        PlayFragment plays = (PlayFragment) search.currentFragment;
        search.edit_search.setText("跑山");
        ShopTestSupport.waitFor(() -> plays.playAdapter != null && plays.playAdapter.getRealCount() == 1);
        search.edit_search.setText("机油");
        // A keyword that matches no play empties the play list.
        ShopTestSupport.waitFor(() -> plays.playAdapter.getRealCount() == 0);

        // The mall tab shown again searches the keyword typed meanwhile.
        search.tab_layout.getTabAt(ModuleType.MALL.ordinal()).select();
        ShopTestSupport.waitFor(() -> goods.goodsAdapter.getItem(0).title.startsWith("嘉实多"));
    }
}
