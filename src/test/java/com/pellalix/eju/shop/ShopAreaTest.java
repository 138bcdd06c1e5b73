/*
 * Covers store screens against the test backend. The shop picker lists provinces that expand into
 * their shops, and returns the chosen shop's id and name. The store center leads to the store's
 * order list, whose badge and rows reflect an order that a customer placed and paid with points
 * just before. The store map lists stores near a preset location fix with one marker each, and the
 * cash-out records open on the store's current balance. Tests share one backend, so counts are
 * read relative to what is already there.
 */
package com.pellalix.eju.shop;

import static com.pellalix.eju.shop.ShopTestSupport.click;
import static com.pellalix.eju.shop.ShopTestSupport.get;
import static com.pellalix.eju.shop.ShopTestSupport.login;
import static com.pellalix.eju.shop.ShopTestSupport.openFromMine;
import static com.pellalix.eju.shop.ShopTestSupport.openFromTab;
import static com.pellalix.eju.shop.ShopTestSupport.opened;
import static com.pellalix.eju.shop.ShopTestSupport.post;
import static com.pellalix.eju.shop.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.google.gson.JsonParser;
import com.baidu.location.LocationClient;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.PopularModule;
import com.pellalix.eju.bean.TabHome;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.order.maintain.OrderDetailsActivity;

import app.util.NumberUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ShopAreaTest {

    /**
     * Each test starts the backend before opening any screen.
     */
    @Before
    public void setUp() throws Exception {
        ShopTestSupport.startBackend();
    }

    /** Lays the list out and returns the row at the position. */
    static View row(RecyclerView list, int position) {
        // Exact specs give the list a full-screen size so that its rows lay out and get view
        // holders; without layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The store's balance as the stand-in holds it now (other tests cash out), as the screens format it. */
    static String balance(String token) throws Exception {
        // Reads Balance from the store summary and formats it with NumberUtils, so the later text
        // comparison matches whatever other tests left.
        return NumberUtils.formatDecimal(JsonParser.parseString(get("Seller/GetStoreSummary", token))
                .getAsJsonObject().get("Balance").getAsDouble());
    }

    @Test
    public void pickShopByProvinceReturnsItsIdAndName() throws Exception {
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class)).setup().get();
        waitFor(() -> activity.adapter.getItemCount() >= 1);
        TextView province = row(activity.list_view, 0).findViewById(R.id.text);
        assertEquals("广东省", province.getText().toString());

        // the province opens on its two shops (shops other tests filed sit in other provinces)
        int groups = activity.adapter.getItemCount();
        // The tap on the province row inserts its shop rows under it, so afterwards position 1 is
        // the first shop, and its tap returns that shop as the result.
        click(row(activity.list_view, 0));
        assertEquals(groups + 2, activity.adapter.getItemCount());
        click(row(activity.list_view, 1));

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(1, shadow.getResultIntent().getIntExtra("id", 0));
        assertEquals("老王机车行", shadow.getResultIntent().getStringExtra("data"));
    }

    @Test
    public void storeOrdersListTheStoresOrdersAndOpenDetails() throws Exception {
        String customer = login("13800000003");
        // post hands back the order number as raw JSON text with its quotes, which is why it is
        // spliced into the next body without adding quotes.
        String number = post("Order/Add", "{\"StoreId\":1,\"Type\":2,\"ModelLibraryId\":1}", customer);
        // paid, the order waits for the store to install it
        post("Order/PayIntegral", "{\"OrderNumber\":" + number + "}", customer);
        // Switches to the store's user, who then sees the paid order.
        login("13800000002");

        StoreCenterActivity center = openFromMine(PopularModule.STORE, StoreCenterActivity.class);
        // installCount is positive once the store center has loaded the paid order.
        waitFor(() -> center.installCount > 0);
        click(center.findViewById(2131364904));
        OrderListActivity activity = opened(OrderListActivity.class);
        TextView installBadge = activity.tab_layout.getTabAt(1).getCustomView().findViewById(R.id.tv_count);
        // The install tab's badge counts the one waiting order, while the next tab's badge is
        // hidden.
        assertEquals("1", installBadge.getText().toString());
        assertEquals(View.INVISIBLE, activity.tab_layout.getTabAt(2).getCustomView().findViewById(R.id.tv_count).getVisibility());
        // progressDialog may never have been created, so null counts as done.
        waitFor(() -> activity.progressDialog == null || !activity.progressDialog.isShowing());

        activity.tab_layout.getTabAt(0).select();
        // Strips the quotes so the number compares equal to the orderId of the list rows.
        String ordered = number.replace("\"", "");
        waitFor(() -> activity.adapter.getData().stream().anyMatch(order -> ordered.equals(order.orderId)));
        // Finds the row by order number, since orders from other tests share the list.
        int position = activity.adapter.getData().indexOf(activity.adapter.getData().stream()
                .filter(order -> ordered.equals(order.orderId)).findFirst().get());
        click(row(activity.list_view, position).findViewById(android.R.id.button1));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());

        OrderDetailsActivity detailsActivity = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        TextView orderNumber = detailsActivity.findViewById(R.id.tv_order_number);
        waitFor(() -> orderNumber.getText().length() > 0);
        assertEquals(ordered, orderNumber.getText().toString());
    }

    @Test
    public void storeMapLoadsNearbyStoresAtTheFixAndReturnsTheChosenOne() throws Exception {
        BDLocation fix = new BDLocation();
        fix.setLatitude(22.54);
        fix.setLongitude(114.02);
        // Sets the location that the map screen reads, so nearby stores are fetched around it.
        LocationClient.setLastKnownLocation(fix);
        StoreMapActivity activity = Robolectric.buildActivity(StoreMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreMapActivity.class)).setup().get();
        waitFor(() -> activity.storeAdapter.getRealCount() >= 2);
        // Each listed store gets one marker.
        assertEquals(activity.storeAdapter.getRealCount(), activity.markers.size());

        // Choosing the first row and submitting returns that store as the data parcelable, and its
        // id is 1.
        click(row(activity.list_view, 0));
        click(activity.btn_submit);
        ShopEntity chosen = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        assertNotNull(chosen);
        assertEquals(1, chosen.id);

        // opened from the new-motor tab with type 1, the map also lists brands
        StoreMapActivity brands = openFromTab(TabHome.MOTOR_NEW, R.id.storeMapView, StoreMapActivity.class);
        // The brand row is shown for this entry point.
        assertEquals(View.VISIBLE, brands.llBrand.getVisibility());
    }

    @Test
    public void cashOutRecordsOpenOnTheStoresWallet() throws Exception {
        String balance = balance(login("13800000002"));
        StoreCenterActivity center = openFromMine(PopularModule.STORE, StoreCenterActivity.class);
        click(center.findViewById(R.id.btn_settled));
        CashOutRecordsActivity records = opened(CashOutRecordsActivity.class);
        assertEquals("提现记录", records.getTitle().toString());
        // The wallet's remaining amount matches the balance read before the screen opened.
        waitFor(() -> records.tv_surplus.getText().toString().equals(balance));
    }
}
