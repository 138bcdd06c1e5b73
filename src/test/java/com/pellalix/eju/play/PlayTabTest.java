/*
 * Checks the play tab's list by calendar day. The seeded ride appears when the calendar moves to
 * May 2030, June shows no rides on this tab, and moving back restores it. Tapping the row opens
 * the details screen with the ride as the data extra, and the add button opens My Plays.
 */
package com.pellalix.eju.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.pellalix.eju.entity.PlayEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTabTest {
    @Test
    public void playTabListsTheRidesOfTheChosenDayAndOpensThem() throws Exception {
        PlayTestSupport.login("13800000003");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlayFragment fragment = new PlayFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PlayTestSupport.await(() -> fragment.tab_layout.getSelectedTabPosition() == 0 && !fragment.progressDialog.isShowing());
        // The weather strip holds seven entries once the first load is done.
        assertEquals(7, fragment.weather.getAdapter().getItemCount());

        // the seeded ride starts on 2030-05-01: the month calendar goes there
        fragment.calendar_view.scrollToCalendar(2030, 5, 1, false);
        PlayTestSupport.await(() -> fragment.list_view.getAdapter().getItemCount() == 1);
        // The month label follows the calendar as year, 年, month, 月.
        assertEquals("2030年5月", fragment.tv_month.getText().toString());
        // Lays the list out so that position 0 has a view holder to read and tap.
        fragment.list_view.measure(0, 0);
        fragment.list_view.layout(0, 0, 1000, 2000);
        PlayEntity ride = ((com.pellalix.eju.adapter.PlayAdapter) fragment.list_view.getAdapter()).getItem(0);
        assertEquals("从化周末跑山", ride.title);
        // June holds the seeded training only: the ride tab (Type 0) lists none.
        fragment.calendar_view.scrollToCalendar(2030, 6, 10, false);
        PlayTestSupport.await(() -> "2030年6月".equals(fragment.tv_month.getText().toString()) && !fragment.progressDialog.isShowing());
        assertEquals(0, fragment.list_view.getAdapter().getItemCount());
        // Back in May the list holds the ride again, so its row can be tapped.
        fragment.calendar_view.scrollToCalendar(2030, 5, 1, false);
        PlayTestSupport.await(() -> fragment.list_view.getAdapter().getItemCount() == 1);

        PlayTestSupport.tap(fragment.list_view.findViewHolderForAdapterPosition(0).itemView);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the whole ride as a parcelable under data; the seeded ride
        // has id 1.
        assertEquals(1, ((PlayEntity) details.getParcelableExtra("data")).id);

        PlayTestSupport.tap(fragment.getView().findViewById(com.pellalix.eju.R.id.btn_add));
        assertEquals(MyPlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
