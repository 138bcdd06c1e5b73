/*
 * Robolectric tests for picking, showing and searching locations, for LocationService and for the
 * home screen's located-city question, run against the Baidu location and map classes. Before each
 * test, setUp installs a fresh LocationService singleton and sets LocationClient's last known fix
 * to TOWER in 广东省 广州市, so every test starts from that fix unless it sets another. fix builds such
 * a BDLocation, and idle advances the main looper's clock. pick opens LocationActivity and
 * confirms the current point, which leads to the address dialog once the geocoding answer arrives.
 * Later tests reuse that flow, and the last test also writes an area row to the database, then
 * deletes it.
 */
package com.pellalix.eju.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.AddressBean;
import com.pellalix.eju.bean.AreaType;
import com.pellalix.eju.bean.LocationInfo;
import com.pellalix.eju.entity.AreaEntity;
import com.pellalix.eju.greendao.GreenDaoManager;
import com.pellalix.eju.home.TabHomeActivity;
import com.pellalix.eju.shop.ShopTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Observer;

import app.location.LocationService;
import app.util.PrefsUtils;
import app.observer.AreaObservable;

@RunWith(RobolectricTestRunner.class)
public class ChatMapLocationTest {
    // The Canton Tower, one of the places the geocoding stand-in knows.
    static final LatLng TOWER = new LatLng(23.112223, 113.331084);

    @Before
    public void setUp() {
        // Replacing the holder's instance drops the fix, observers and client that an earlier test
        // left in the singleton.
        LocationService.LocationServiceHolder.instance = new LocationService();
        LocationClient.setLastKnownLocation(fix(TOWER, "广东省", "广州市"));
    }

    static BDLocation fix(LatLng at, String province, String city) {
        BDLocation location = new BDLocation();
        location.setLatitude(at.latitude);
        location.setLongitude(at.longitude);
        // Only the province and city are set; the two remaining address parts are empty strings.
        location.setAddress(province, city, "", "");
        return location;
    }

    static void idle(long millis) {
        // idleFor moves the looper's clock forward and runs the tasks due within that time; 0 runs
        // only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static LocationActivity pick(boolean details) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class);
        // The "details" extra is put only when asked for; without it the screen behaves as the
        // chat's request.
        if (details) intent.putExtra("details", true);
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        // Confirming the map point starts a reverse geocode. The 200 ms idle lets its answer
        // arrive and open the input dialog.
        activity.findViewById(R.id.btnPositive).performClick();
        idle(200);
        return activity;
    }

    @Test
    public void pickLocationReturnsTheConfirmedAddress() {
        LocationActivity activity = pick(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edit_input);
        // startsWith is used because the offered address may go on after the street part.
        assertTrue(input.getText().toString().startsWith("广东省广州市海珠区阅江西路222号"));

        // An empty input is refused: the dialog stays open and the activity keeps running.
        input.setText("");
        dialog.findViewById(R.id.btnPositive).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        input.setText("广州塔东门");
        dialog.findViewById(R.id.btnPositive).performClick();
        // The result keeps the typed text as the location, but the city and coordinates come from
        // the located point.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LocationInfo info = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        assertEquals("广州塔东门", info.getLocation());
        assertEquals("广州市", info.getCity());
        assertEquals(TOWER.latitude, info.getLatitude(), 1e-6);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDraggedPointIsOfferedItsOwnAddress() {
        LocationActivity activity = pick(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is dismissed, and the map is dragged to a new point. Confirming again
        // reverse-geocodes that point and refills the same dialog, whose input is read afterwards.
        dialog.findViewById(R.id.btnNegative).performClick();
        activity.map_view.getMap().drag(new LatLng(30.248565, 120.150946));
        activity.findViewById(R.id.btnPositive).performClick();
        idle(200);
        EditText input = dialog.findViewById(R.id.edit_input);
        assertTrue(input.getText().toString().startsWith("浙江省杭州市西湖区龙井路1号"));
    }

    @Test
    public void pickLocationRules() {
        // Without "details" (the chat's request) only province and city are offered.
        pick(false);
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.edit_input);
        // The fix carries 广东省 and 广州市, but the offered text is "广东 广州", the names without their
        // suffixes, joined by a space.
        assertEquals("广东 广州", input.getText().toString());

        // A point no geocoding result covers opens no dialog.
        ShadowDialog.reset();
        LocationClient.setLastKnownLocation(fix(new LatLng(-40, -100), "", ""));
        // A new service is needed so the new last-known point is read instead of the fix kept in
        // the earlier instance.
        LocationService.LocationServiceHolder.instance = new LocationService();
        pick(true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void showLocationMarksTheTargetAndNavigates() {
        LatLng lake = new LatLng(30.248565, 120.150946);
        // A true "type" with a LatLng in "data" shows that point directly; the next test passes a
        // String, which is looked up by address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationShowActivity.class)
                .putExtra("type", true).putExtra("data", lake);
        LocationShowActivity activity = Robolectric.buildActivity(LocationShowActivity.class, intent).setup().get();
        assertEquals(lake.latitude, activity.targetMarker.getPosition().latitude, 1e-6);
        // No navigation engine on this device: its init reports the failure.
        assertEquals("百度导航引擎初始化失败", ShadowToast.getTextOfLatestToast());

        // A planned route opens the navigation screen towards the target.
        activity.mHandler.sendEmptyMessage(8000);
        idle(0);
        Intent navi = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaiduNaviActivity.class.getName(), navi.getComponent().getClassName());
        // The started navigation screen receives the target as a BNRoutePlanNode at the lake's
        // longitude.
        BNRoutePlanNode node = (BNRoutePlanNode) navi.getSerializableExtra("data");
        assertEquals(lake.longitude, node.longitude, 1e-6);
        BaiduNaviActivity naviActivity = Robolectric.buildActivity(BaiduNaviActivity.class, navi).setup().get();
        // The back press finishes the navigation screen.
        naviActivity.onBackPressed();
        assertTrue(naviActivity.isFinishing());

        // A failed route planning tells so and closes the screen.
        activity.mHandler.sendEmptyMessage(1003);
        // idle(0) runs the posted failure message, which shows the toast and finishes the screen.
        idle(0);
        assertEquals("算路失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showLocationByAddress() {
        // The address "西湖" resolves to the lake's latitude; a name that cannot be found leaves
        // targetMarker null.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationShowActivity.class).putExtra("data", "西湖");
        LocationShowActivity activity = Robolectric.buildActivity(LocationShowActivity.class, intent).setup().get();
        idle(0);
        assertEquals(30.248565, activity.targetMarker.getPosition().latitude, 1e-6);

        // The same intent is reused with new "data" for a second, separate activity.
        intent.putExtra("data", "没有这个地方");
        activity = Robolectric.buildActivity(LocationShowActivity.class, intent).setup().get();
        idle(0);
        assertNull(activity.targetMarker);
    }

    @Test
    public void pickNearbyAddress() {
        // The screen lists addresses near the fix; after 200 ms, it has the single result 广州塔.
        MyLocationActivity activity = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        idle(200);
        RecyclerView list = activity.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(android.R.id.text1);
        assertEquals("广州塔", name.getText().toString());

        // Nothing chosen yet: confirming returns nothing.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_select));
        assertFalse(activity.isFinishing());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_select));
        AddressBean address = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        // The tapped row's AddressBean comes back under "data" with its district.
        assertEquals("海珠区", address.district());

        // Keywords are searched within the located city only; a found list replaces the old one
        // and clears the choice.
        LocationAdapter<?> adapter = (LocationAdapter<?>) list.getAdapter();
        ((EditText) activity.findViewById(R.id.edit_search)).setText("深圳");
        idle(200);
        assertEquals(0, adapter.selectedPosition);
        ((EditText) activity.findViewById(R.id.edit_search)).setText("广州");
        idle(200);
        assertEquals("广州塔", ((AddressBean) adapter.getItem(0)).name());
        // A found list replaces the old one and resets selectedPosition to -1.
        assertEquals(-1, adapter.selectedPosition);
    }

    @Test
    public void clearingTheSearchBeforeAnyFixKeepsTheScreen() {
        // With no last known location, clearing the search must leave the screen open and the list
        // empty.
        LocationClient.setLastKnownLocation(null);
        MyLocationActivity activity = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.edit_search);
        search.setText("广州");
        search.setText("");
        idle(200);
        assertFalse(activity.isFinishing());
        assertEquals(0, activity.list_view.getAdapter().getItemCount());
    }

    @Test
    public void locationServiceKeepsTheLastFix() {
        LocationService service = LocationService.getInstance();
        Object[] received = new Object[1];
        Observer observer = (o, arg) -> received[0] = arg;
        service.addObserver(observer);
        // The observer receives the BDLocation once the looper runs. The service then reports 广东
        // and 广州, which are the fix's names without 省 and 市.
        service.startLocating(RuntimeEnvironment.getApplication(), null);
        idle(0);
        assertTrue(received[0] instanceof BDLocation);
        assertEquals("广东", service.getProvince());
        assertEquals("广州", service.getCity());

        // The client keeps running while anyone observes.
        service.stopLocating();
        assertNotNull(service.client);
        service.deleteObserver(observer);
        service.stopLocating();
        assertNull(service.client);

        // A new service reads the fix back from the prefs.
        LocationService.LocationServiceHolder.instance = new LocationService();
        assertEquals("广州", LocationService.getInstance().getCity());
        // A point 0.001 degrees of latitude further north is about 111 metres away, which is the
        // value distanceTo must give.
        assertEquals(111, LocationService.getInstance().distanceTo(new LatLng(TOWER.latitude + 0.001, TOWER.longitude)));
    }

    @Test
    public void homeOffersTheLocatedCityOnce() throws Exception {
        // The shop tests' backend is started before the home screen opens.
        ShopTestSupport.startBackend();
        // A fresh AreaObservable ensures that the area name asserted below is set within this
        // test.
        AreaObservable.AreaHolder.instance = new AreaObservable();
        // The area table as the app keeps it: names without the 省/市 suffix the location carries.
        AreaEntity city = new AreaEntity();
        // A city row is inserted, code 920 of type CITY, named 广州 so that it matches the
        // location's city once the suffix is removed.
        city.setCode(920);
        city.setType(AreaType.CITY.getType());
        city.setName("广州");
        GreenDaoManager.getInstance().getSession().getAreaEntityDao().insertOrReplace(city);
        // The home screen's required permissions are granted and GPS is enabled, so its location
        // step is not held back by either.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new TabHomeActivity().getRequiredPermissions());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // A later start: the day's notices were seen already, so the location step follows at once.
        PrefsUtils.putBoolean("User_Prefs", "Notice_1", false);
        PrefsUtils.putBoolean("User_Prefs", "Notice_2", false);

        Robolectric.buildActivity(TabHomeActivity.class).setup();
        // Polls until a showing dialog's message mentions 广州; loading dialogs alone do not end the
        // wait.
        ShopTestSupport.waitFor(() -> cityQuestion() != null);
        Dialog question = cityQuestion();
        // After the negative button is pressed, the area name is 广州. LocationService is released
        // as well: it keeps no observers and no client.
        question.findViewById(R.id.negative).performClick();
        assertEquals("广州", AreaObservable.getInstance().getAreaName());
        assertEquals(0, LocationService.getInstance().countObservers());
        assertNull(LocationService.getInstance().client);
        // The database outlives the test: the row goes, so other tests' lookups stay unique.
        GreenDaoManager.getInstance().getSession().getAreaEntityDao().delete(city);
    }

    /** Loading dialogs show too, before or after it: the question is found by its text. */
    static Dialog cityQuestion() {
        // Each shown dialog is checked. Its message view is looked up by
        // com.yalantis.ucrop.R.id.message, and a dialog without that view gives null and is
        // skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(com.yalantis.ucrop.R.id.message);
            if (dialog.isShowing() && message != null && message.getText().toString().contains("广州")) return dialog;
        }
        // Returning null while no question is showing keeps waitFor polling.
        return null;
    }
}
