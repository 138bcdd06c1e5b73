package com.pellalix.eju.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.TabHome;
import com.pellalix.eju.greendao.GreenDaoManager;
import com.pellalix.eju.shop.ShopTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The keyword search the motorcycle lists open for result 200 ("data" the current keywords). */
@RunWith(RobolectricTestRunner.class)
public class KeywordSearchTest {

    /** The used-motorcycle tab's search box opens it. */
    static SearchActivity open() {
        return ShopTestSupport.openFromTab(TabHome.MOTOR, R.id.search, SearchActivity.class);
    }

    @Test
    public void keywordSearchReturnsTheKeywordsAndKeepsThemInTheHistory() throws Exception {
        SearchActivity first = open();
        first.edit_search.setText("宝马/R1250GS/");
        first.edit_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertEquals("宝马/R1250GS", shadowOf(first).getResultIntent().getStringExtra("data"));
        assertTrue(first.isFinishing());

        // Next time the history row offers it; a tap returns it again and counts it.
        SearchActivity second = open();
        RecyclerView list = second.list_view;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.<android.view.ViewGroup>findViewById(R.id.tag_group).getChildAt(0).performClick();
        assertEquals("宝马/R1250GS", shadowOf(second).getResultIntent().getStringExtra("data"));
        assertEquals(2, GreenDaoManager.getInstance().getSession().getSearchEntityDao().loadAll().get(0).getCount());

        // Typing narrows the list to matching history; a popular brand is returned by name.
        SearchActivity third = open();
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
