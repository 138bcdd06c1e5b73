package com.pellalix.eju.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.ModuleType;
import com.pellalix.eju.greendao.GreenDaoManager;
import com.pellalix.eju.shop.ShopTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Global search as the club tab opens it, and the keyword search the motorcycle lists open for result 200. */
@RunWith(RobolectricTestRunner.class)
public class SearchAreaTest {

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.startBackend();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void globalSearchListsTheShownTabsResultsForTheKeyword() throws Exception {
        GlobalSearchActivity search = open(GlobalSearchActivity.class,
                new Intent().putExtra("type", ModuleType.CLUB.getModule()).putExtra("data", "蓉城"));
        ShopTestSupport.waitFor(() -> search.currentFragment instanceof ClubFragment
                && ((ClubFragment) search.currentFragment).clubAdapter.getRealCount() == 1);
        ClubFragment clubs = (ClubFragment) search.currentFragment;
        assertEquals("蓉城摩旅", clubs.clubAdapter.getItem(0).name);

        // Typing searches again once the 300 ms pause is over.
        search.edit_search.setText("羊城");
        ShopTestSupport.waitFor(() -> "羊城骑士会".equals(clubs.clubAdapter.getItem(0).name));

        // Another tab searches its own module with the same keyword.
        search.edit_search.setText("川西");
        search.tab_layout.getTabAt(ModuleType.FORUM.ordinal()).select();
        ForumFragment forums = (ForumFragment) search.currentFragment;
        ShopTestSupport.waitFor(() -> forums.forumAdapter != null && forums.forumAdapter.getRealCount() == 1);
        assertEquals("川西环线游记", forums.forumAdapter.getItem(0).title);

        // A blank keyword asks nothing and empties the list.
        search.edit_search.setText("  ");
        ShopTestSupport.waitFor(() -> forums.forumAdapter.getRealCount() == 0);
        search.edit_search.setText("川西环线游记川西环线游记川西环线游记川西环线游记川西环线游记川西环线游记");
        assertEquals(30, search.edit_search.length());
    }

    @Test
    public void keywordSearchReturnsTheKeywordsAndKeepsThemInTheHistory() throws Exception {
        SearchActivity first = open(SearchActivity.class, new Intent().putExtra("data", ""));
        first.edit_search.setText("宝马/R1250GS/");
        first.edit_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertEquals("宝马/R1250GS", shadowOf(first).getResultIntent().getStringExtra("data"));
        assertTrue(first.isFinishing());

        // Next time the history row offers it; a tap returns it again and counts it.
        SearchActivity second = open(SearchActivity.class, new Intent());
        RecyclerView list = second.list_view;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.<android.view.ViewGroup>findViewById(R.id.tag_group).getChildAt(0).performClick();
        assertEquals("宝马/R1250GS", shadowOf(second).getResultIntent().getStringExtra("data"));
        assertEquals(2, GreenDaoManager.getInstance().getSession().getSearchEntityDao().loadAll().get(0).getCount());

        // Typing narrows the list to matching history; a popular brand is returned by name.
        SearchActivity third = open(SearchActivity.class, new Intent());
        third.edit_search.setText("R12");
        assertEquals(1, third.searchAdapter.getItemCount());
        third.edit_search.setText("");
        RecyclerView brands = third.list_view;
        brands.measure(0, 0);
        brands.layout(0, 0, 1080, 1920);
        RecyclerView popular = brands.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list);
        popular.getChildAt(0).performClick();
        assertEquals("宝马", shadowOf(third).getResultIntent().getStringExtra("data"));
    }
}
