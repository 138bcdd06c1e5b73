/*
 * Tests the store picker, which lists stores near the last known location fix and returns the
 * chosen store's id as its result. The first test grants location, storage and phone permissions
 * and plants a fix before the screen starts. It then picks a list row and confirms, and checks the
 * map route: the menu item starts the map screen, and the store that screen returns is passed on
 * as the picker's own result. The second test starts with no fix and expects a failure toast and
 * an empty list.
 */
package com.pellalix.eju.shop;

import static com.pellalix.eju.shop.ShopTestSupport.click;
import static com.pellalix.eju.shop.ShopTestSupport.start;
import static com.pellalix.eju.shop.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.pellalix.eju.R;
import com.pellalix.eju.entity.ShopEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopStoreSelectTest {

    @Before
    public void setUp() throws Exception {
        ShopTestSupport.startBackend();
    }

    @Test
    public void storesNearTheFixArePickedFromTheListOrTheMap() throws Exception {
        // Granted on the application before the screen is created, since start runs creation,
        // start and resume in one go.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        BDLocation fix = new BDLocation();
        fix.setLatitude(23.13);
        fix.setLongitude(113.33);
        // The fix must be set before start, because the screen reads it while being created; the
        // second test's toast, checked with no wait, shows the same.
        LocationClient.setLastKnownLocation(fix);
        StoreSelectActivity activity = start(StoreSelectActivity.class);
        // At least two stores come back near the fix; the first row's store has id 2, as the
        // result check below shows.
        waitFor(() -> activity.listAdapter.getRealCount() >= 2);

        click(ShopAreaTest.row(activity.list_view, 0));
        click(activity.findViewById(R.id.confirm));
        // The confirm click alone sets RESULT_OK and the chosen id.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("id", 0));

        // the menu opens the map picker, whose store is handed on
        StoreSelectActivity again = start(StoreSelectActivity.class);
        // action_right is the toolbar menu item that starts the map screen.
        shadowOf(again).clickMenuItem(R.id.action_right);
        Intent map = shadowOf(again).getNextStartedActivity();
        assertEquals(StoreMapActivity.class.getName(), map.getComponent().getClassName());
        ShopEntity shop = new ShopEntity();
        shop.id = 1;
        // The map's answer is a ShopEntity under "data" with only its id set; the picker hands
        // that id on as its own "id" result, with no confirm click.
        shadowOf(again).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("data", shop));
        assertEquals(1, shadowOf(again).getResultIntent().getIntExtra("id", 0));
    }

    @Test
    public void withoutALocationTheListStaysEmpty() throws Exception {
        // With no fix, the list gets no stores and its count stays at zero.
        LocationClient.setLastKnownLocation(null);
        StoreSelectActivity activity = start(StoreSelectActivity.class);
        assertEquals(activity.getString(R.string.failed_location), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.listAdapter.getRealCount());
    }
}
