/*
 * Drives the play tab and its ride filter screen together. After a user signs in and the month
 * calendar moves to the seeded ride's month, the tab lists one ride. Picking a model restriction
 * on the filter screen drops both the screen's count and the tab's list to zero. The reset button
 * brings both back to one.
 */
package com.pellalix.eju.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.pellalix.eju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayFilterTest {
    @Test
    public void theRideFilterNarrowsThePlayListAndCountsTheRides() throws Exception {
        PlayTestSupport.login("13800000003");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlayFragment fragment = new PlayFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits until the first tab is selected and the first load has finished; the calendar and
        // list are only driven after that.
        PlayTestSupport.await(() -> fragment.tab_layout.getSelectedTabPosition() == 0 && !fragment.progressDialog.isShowing());
        fragment.calendar_view.scrollToCalendar(2030, 5, 1, false);
        PlayTestSupport.await(() -> fragment.list_view.getAdapter().getItemCount() == 1);

        // the play tab's filter menu opens the filter screen
        fragment.mToolbar.getMenu().findItem(R.id.item_filter).getActionView().performClick();
        Intent filter = shadowOf(host).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, filter).setup().get();
        // The find button counts the rides that the current filter matches; with no restriction
        // that is the single May ride.
        assertEquals("找到1个活动", activity.btn_find.getText().toString());

        // a model restriction: the seeded ride restricts no model, so none is left this month
        activity.list_view.measure(0, 0);
        activity.list_view.layout(0, 0, 1000, 2000);
        // The first filter row holds a nested list of models, and laying the outer list out first
        // is what gives that row a view holder to search.
        androidx.recyclerview.widget.RecyclerView models = activity.list_view.findViewHolderForAdapterPosition(0).itemView.findViewById(android.R.id.list);
        PlayPublishTest.clickRow(models, 0);
        PlayTestSupport.await(() -> "找到0个活动".equals(activity.btn_find.getText().toString()));
        // The tab's list follows the filter while the filter screen is still open.
        assertEquals(0, fragment.list_view.getAdapter().getItemCount());

        PlayTestSupport.tap(activity.findViewById(R.id.btn_reset));
        PlayTestSupport.await(() -> "找到1个活动".equals(activity.btn_find.getText().toString()));
        assertEquals(1, fragment.list_view.getAdapter().getItemCount());
    }
}
