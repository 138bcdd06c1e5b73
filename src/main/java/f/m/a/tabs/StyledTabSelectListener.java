/*
 * Tab listener that restyles a tab's custom view as selection changes. A selected tab shows its
 * background and selected-icon views and uses 16sp text; an unselected tab hides them, keeping
 * their space, and drops to 14sp. Every tab therefore needs a custom view with these three ids.
 * Subclasses react through selectTab, which is called only on selection, with select true;
 * reselection does nothing.
 */
package f.m.a.tabs;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public abstract class StyledTabSelectListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        view.findViewById(android.R.id.background).setVisibility(View.VISIBLE);
        view.findViewById(android.R.id.selectedIcon).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(android.R.id.text1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
        selectTab(tab, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        view.findViewById(android.R.id.background).setVisibility(View.INVISIBLE);
        view.findViewById(android.R.id.selectedIcon).setVisibility(View.INVISIBLE);
        ((TextView) view.findViewById(android.R.id.text1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F);
    }

    public abstract void selectTab(TabLayout.Tab tab, boolean select);
}
