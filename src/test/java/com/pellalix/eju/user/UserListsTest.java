/*
 * Covers the user's list screens after UserTestSupport.start(): favourites with a swipe-menu
 * delete, the VIP centre's expiry line, the play-level list and the browsing records. Where a
 * screen needs data, the test first creates or reads it through UserRequest or ActivityRequest. It
 * waits on a one-element array that the BaseObserver callback fills, and only then builds the
 * activity, so the screen's own load runs after that call. Rows are found by forcing a measure and
 * layout of the RecyclerView.
 */
package com.pellalix.eju.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.entity.UserEntity;
import com.pellalix.eju.okhttp.BaseObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.network.api.ActivityRequest;
import app.network.api.UserRequest;

/** Favourites, VIP centre, play levels and the browsing records, as the Mine tab and user space open them. */
@RunWith(RobolectricTestRunner.class)
public class UserListsTest {

    @Before
    public void setUp() throws Exception {
        UserTestSupport.start();
    }

    private static View row(RecyclerView list, int position) {
        // The list is laid out at 1000 by 5000 so the holder at the given position is bound. For
        // an unbound position findViewHolderForAdapterPosition returns null, and reading itemView
        // would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view under root showing this text (a swipe menu item's label). */
    @Nullable
    private static View withText(View root, String text) {
        // Depth-first search. A TextView matches when its text equals the label; otherwise the
        // children are searched in order and the first hit wins. Null means no view shows the
        // text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void favouriteIsListedAndDeletedFromItsSwipeMenu() throws Exception {
        // A fresh user makes the favourite added here the only one, which the expected count of 1
        // relies on.
        UserTestSupport.newUser();
        Map<String, Object> collect = new HashMap<>();
        collect.put("Type", 1);
        collect.put("MerchandiseId", 4);
        // A one-element array lets the anonymous observer set a flag that the await lambda can
        // read.
        boolean[] done = new boolean[1];
        // addCollect is the facade call that posts Collect/Insert
        new UserRequest().addCollect(collect, new BaseObserver<Integer>() {
            @Override
            public void onResponse(@Nullable Integer result) {
                done[0] = true;
            }
        });
        UserTestSupport.await(() -> done[0]);
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        UserTestSupport.await(() -> activity.collectionsAdapter.getItemCount() == 1);
        // The label is the delete string from the easeui resources. The click goes to the label's
        // parent view rather than to the label itself.
        View delete = withText(row(activity.list_view, 0), activity.getString(com.hyphenate.easeui.R.string.delete));
        ((View) delete.getParent()).performClick();
        UserTestSupport.await(() -> activity.collectionsAdapter.getItemCount() == 0);
    }

    @Test
    public void vipCentreShowsTheExpiry() throws Exception {
        UserTestSupport.login("13800000002");
        VIPCenterActivity centre = Robolectric.buildActivity(VIPCenterActivity.class).setup().get();
        // The validity text is compared only after the progress dialog closes.
        UserTestSupport.await(() -> !centre.progressDialog.isShowing());
        assertEquals("有效期至2030.01.01", centre.tv_validity.getText().toString());
    }

    @Test
    public void playLevelsAndRecordsListTheRides() throws Exception {
        UserTestSupport.login("13800000003");
        UserEntity[] user = new UserEntity[1];
        // User 3's profile is fetched first because PlayLevelActivity takes a UserEntity as its
        // "data" extra.
        new UserRequest().getUserInfo(3, new BaseObserver<UserEntity>() {
            @Override
            public void onResponse(@Nullable UserEntity result) {
                user[0] = result;
            }
        });
        UserTestSupport.await(() -> user[0] != null);
        PlayLevelActivity levels = Robolectric.buildActivity(PlayLevelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayLevelActivity.class).putExtra("data", user[0])).setup().get();
        UserTestSupport.await(() -> levels.playAdapter.getItemCount() > 0);
        // Clicking the first level row starts a screen whose "data" PlayEntity must have that
        // row's id.
        row(levels.list_view, 0).performClick();
        Intent ride = shadowOf(levels).getNextStartedActivity();
        assertEquals(levels.playAdapter.getItem(0).id, ((PlayEntity) ride.getParcelableExtra("data")).id);

        PlayEntity[] seen = new PlayEntity[1];
        // Play 1 is read before the records open, and the test then expects it as the first
        // record, with the same title.
        new ActivityRequest().getPlay(1, new BaseObserver<PlayEntity>() {
            @Override
            public void onResponse(@Nullable PlayEntity result) {
                seen[0] = result;
            }
        });
        UserTestSupport.await(() -> seen[0] != null);
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        UserTestSupport.await(() -> records.adapter.getItemCount() > 0);
        assertEquals(seen[0].title, records.adapter.getItem(0).getTitle());
        row(records.list_view, 0).performClick();
        // A record row starts its next screen with the play id as the int "id" extra.
        assertEquals(1, shadowOf(records).getNextStartedActivity().getIntExtra("id", 0));
    }
}
