/*
 * Drives the order confirmation screen against the test backend. Each test opens OrderActivity
 * with cart lines under "data" and an order type under "type". It waits for the screen's
 * asynchronous loads to reach orderInfo, payment and the views, then taps submit. It checks both
 * the intent that starts the pay screen and the order the backend stored. Mall orders (type 1)
 * need a delivery address, and store orders (type 2) need a store, which is picked through
 * StoreSelectActivity when LocationService has no location. Every test calls newUser, so each one
 * starts from a fresh account.
 */
package com.pellalix.eju.order.mall;

import static com.pellalix.eju.mall.MallTestSupport.call;
import static com.pellalix.eju.mall.MallTestSupport.click;
import static com.pellalix.eju.mall.MallTestSupport.newUser;
import static com.pellalix.eju.mall.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.ReceiveAddress;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.mall.MallTestSupport;
import com.pellalix.eju.pay.PayActivity;
import com.pellalix.eju.shop.StoreSelectActivity;
import com.pellalix.eju.user.ReceiveAddressEditActivity;

import java.util.ArrayList;

import app.location.LocationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MallOrderConfirmTest {

    /**
     * Runs before every test, so the calls each test makes through MallTestSupport have a started
     * backend to reach.
     */
    @Before
    public void setUp() throws Exception {
        MallTestSupport.startBackend();
    }

    /** The order screen as the cart opens it: a mall order of the checked-out lines. */
    static OrderActivity open(int stock) {
        // One line of goods 2: two units at 1299, or 1199 for VIP. The stock comes from the
        // caller, and open(0) is how the test reaches the out-of-stock refusal.
        CartEntity line = new CartEntity();
        line.goodsId = 2;
        line.title = "Dainese 夏季网眼骑行服";
        line.price = 1299;
        line.vipPrice = 1199;
        line.count = 2;
        line.stock = stock;
        ArrayList<CartEntity> lines = new ArrayList<>();
        lines.add(line);
        // Type 1 selects the mall flow, which needs an address. setup() runs create, start and
        // resume, so the screen's loading has already begun when this returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("type", 1).putParcelableArrayListExtra("data", lines);
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    @Test
    public void confirmOrderShowsTheDefaultAddressAndSubmitsToThePayScreen() throws Exception {
        // A fresh user has no address, so the one inserted next as default is the only one the
        // screen can pick up.
        String token = newUser();
        int address = call("UserAddress/InsertUserAddress", "{\"UserName\":\"阿明\",\"Telephone\":\"13800000009\","
                + "\"Address\":\"体育西路1号\",\"IsDefault\":true}", token).getAsInt();
        OrderActivity activity = open(12);
        // The address and the item count both load asynchronously. Waiting on both keeps
        // tv_contact_name from being read too early. The count reads 2 items because the single
        // line has count 2.
        waitFor(() -> activity.orderInfo.getReceiveId() == address && "共2件商品".equals(activity.tv_total_count.getText().toString()));
        assertEquals("阿明", activity.tv_contact_name.getText().toString());

        // orderId becomes non-null only after the backend answers the submit, and only then is the
        // pay screen started.
        click(activity.findViewById(R.id.tv_submit));
        waitFor(() -> activity.orderInfo.orderId != null);
        // The test pins the pay screen's request code, the order number under "data" and the
        // screen's own amount under "amount". A change to any of these extras must be matched in
        // PayActivity.
        ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(800, pay.requestCode);
        assertEquals(activity.orderInfo.orderId, pay.intent.getStringExtra("data"));
        assertEquals(activity.orderInfo.amount, pay.intent.getDoubleExtra("amount", 0), 0.001);
        // Status 1 is what a just-submitted, unpaid order reads, and MallPayTest expects 2 once it
        // is paid. The stored address must be the default one the screen showed.
        JsonObject order = call("Order/GetOrder?OrderNumber=" + activity.orderInfo.orderId, null, token).getAsJsonObject();
        assertEquals(1, order.get("Status").getAsInt());
        assertEquals(address, order.get("UserAddressId").getAsInt());
    }

    @Test
    public void storeOrderStoresAndChargesWhatItsScreenShowed() throws Exception {
        String token = newUser();
        // as the tyre change opens it: a maintenance of the picked front tyre (560, VIP 520, fee 60)
        CartEntity tyre = new CartEntity();
        tyre.goodsId = 5;
        tyre.price = 560;
        tyre.vipPrice = 520;
        tyre.stock = 10;
        ArrayList<CartEntity> lines = new ArrayList<>();
        lines.add(tyre);
        // With no location the screen cannot choose a store itself, so it opens
        // StoreSelectActivity. The rest of the test relies on that picker being the next activity
        // started.
        LocationService.getInstance().location = null;
        // Type 2 is the store flow, which needs a store rather than a delivery address.
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderActivity.class).putExtra("type", 2).putParcelableArrayListExtra("data", lines).putExtra("vehicle", 1)).setup().get();
        // no fix: the store picker opens, and a store is picked there
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StoreSelectActivity.class.getName(), picker.intent.getComponent().getClassName());
        ShopEntity shop = new ShopEntity();
        shop.id = 1;
        // The reply copies what the picker returns: the store id under "id" and a ShopEntity under
        // "data", with only its id set.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("id", 1).putExtra("data", shop));
        // Once a store is known, its service fee arrives as one row and the non-member total
        // becomes 560 + 60 = 620.
        waitFor(() -> activity.serviceFeeAdapter.getRealCount() == 1 && activity.payment.getTotalAmount() == 620);
        // a non-member reads what VIP would save
        assertEquals("开通VIP本单可省40元", activity.tv_vip_tips.getText().toString());

        // The VIP tip above is the goods saving, 560 − 520 = 40. Submitting must then store an
        // ActualPaymentAmount equal to the 620 the screen showed.
        click(activity.findViewById(R.id.tv_submit));
        waitFor(() -> activity.orderInfo.orderId != null);
        JsonObject order = call("Order/GetOrder?OrderNumber=" + activity.orderInfo.orderId, null, token).getAsJsonObject();
        assertEquals(620, order.get("ActualPaymentAmount").getAsDouble(), 0.001);
    }

    @Test
    public void platformPointsGrowWithTheServiceFeeAddedAfterThem() throws Exception {
        // No token is kept here, because the points checked are the ones the screen computes and
        // hands to PayActivity.
        newUser();
        // an oil change (89, fee 30) that a new user's 2000 points pay in full
        CartEntity oil = new CartEntity();
        oil.goodsId = 4;
        oil.price = 89;
        oil.vipPrice = 79;
        oil.stock = 100;
        ArrayList<CartEntity> lines = new ArrayList<>();
        lines.add(oil);
        // As in the tyre order, clearing the location makes the store picker open.
        LocationService.getInstance().location = null;
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderActivity.class).putExtra("type", 2).putParcelableArrayListExtra("data", lines).putExtra("vehicle", 1)).setup().get();
        // Before any store is picked, the points cover the goods alone: 89 yuan at 10 points a
        // yuan is 890.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null && activity.orderInfo.points == 890);
        ShopEntity shop = new ShopEntity();
        shop.id = 1;
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("id", 1).putExtra("data", shop));
        // The store's fee of 30 raises the total to 89 + 30 = 119.
        waitFor(() -> activity.payment.getTotalAmount() == 119);

        click(activity.findViewById(R.id.tv_submit));
        waitFor(() -> activity.orderInfo.orderId != null);
        // The points handed on grow with the fee to 119 × 10 = 1190. That is still within the new
        // user's 2000, so no cash is left to pay and the amount is 0.
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(1190, pay.getLongExtra("points", 0));
        assertEquals(0, pay.getDoubleExtra("amount", -1), 0.001);
    }

    @Test
    public void confirmOrderAsksForAnAddressAndStockBeforeSubmitting() throws Exception {
        // No address yet: the address editor opens, and submitting asks for an address.
        String token = newUser();
        // open() carries no address and this user has none, so the screen opens the address editor
        // for result straight away.
        OrderActivity activity = open(12);
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ReceiveAddressEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The test pins the editor's request code, so the screen's result handling must use the
        // same one.
        assertEquals(204, edit.requestCode);
        // With no address, submit only shows the "please choose a delivery address" toast and
        // creates no order. That check runs before any request, so the toast can be read right
        // after the click.
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // The editor hands back the new address as the address pickers do: id and address.
        int id = call("UserAddress/InsertUserAddress", "{\"UserName\":\"小雨\",\"Telephone\":\"13800000003\","
                + "\"Address\":\"春熙路2号\",\"IsDefault\":true}", token).getAsInt();
        // Only name, phone and address are set on the bean, and the id travels separately under
        // "id". orderInfo's receive id must follow that id.
        ReceiveAddress address = new ReceiveAddress();
        address.name = "小雨";
        address.phone = "13800000003";
        address.address = "春熙路2号";
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("id", id).putExtra("data", address));
        waitFor(() -> activity.orderInfo.getReceiveId() == id);
        assertEquals("小雨", activity.tv_contact_name.getText().toString());

        // Out of stock: the count drops to 0 and submitting is refused.
        OrderActivity empty = open(0);
        waitFor(() -> empty.orderInfo.getReceiveId() == id);
        click(empty.findViewById(R.id.tv_submit));
        assertEquals("没有库存，请重新选择商品", ShadowToast.getTextOfLatestToast());
        // orderId stays null, which shows that no order was created.
        assertEquals(null, empty.orderInfo.orderId);
    }
}
