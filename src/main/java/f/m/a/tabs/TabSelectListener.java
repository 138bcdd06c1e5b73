/*
 * Tab listener that forwards each selection to selectTab with select true, ignores reselection and
 * leaves unselection to subclasses.
 */
package f.m.a.tabs;

import com.google.android.material.tabs.TabLayout;

public abstract class TabSelectListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectTab(tab, true);
    }

    public abstract void selectTab(TabLayout.Tab tab, boolean select);
}
