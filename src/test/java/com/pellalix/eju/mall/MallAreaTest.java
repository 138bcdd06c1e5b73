/*
 * Robolectric tests drive the mall screens against the backend that setUp starts: the mall tab,
 * goods details, goods list and filter, cart, goods selection and the member purchase limit.
 * Network answers arrive on io threads, so each check waits through waitFor, which runs the main
 * looper until a condition holds or about 20 seconds pass. Clicks go through click, which idles
 * the looper around them, and list rows through row, which lays the RecyclerView out first. Server
 * state is read directly with call and the user's token; the cart and quantity helpers wrap that
 * for use inside waitFor lambdas. Each test signs in either a fresh user through newUser or a
 * seeded account through login.
 */
package com.pellalix.eju.mall;

import static com.pellalix.eju.mall.MallTestSupport.call;
import static com.pellalix.eju.mall.MallTestSupport.click;
import static com.pellalix.eju.mall.MallTestSupport.login;
import static com.pellalix.eju.mall.MallTestSupport.newUser;
import static com.pellalix.eju.mall.MallTestSupport.row;
import static com.pellalix.eju.mall.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.evaluation.EvaluationListActivity;
import com.pellalix.eju.order.mall.OrderActivity;
import com.pellalix.eju.user.LoginActivity;
import com.pellalix.eju.widget.FilterActionProvider;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.app.AppCompatActivity;

import com.pellalix.eju.MyApp;
import com.pellalix.eju.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MallAreaTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test: it re-enables ButterKnife's click flag, starts the backend,
        // clears cached Retrofit instances, drops observers left by earlier screens and saves a
        // null user. As a result, each test starts signed out.
        MallTestSupport.startBackend();
    }

    @Test
    public void mallTabShowsGroupsTypesAndGoodsAndOpensATypeList() throws Exception {
        // A bare AppCompatActivity hosts the fragment, and commitNow attaches it synchronously, so
        // its views and adapters exist before the wait.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MallFragment fragment = new MallFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The goods and the group's types load separately, so the test waits for both adapters to
        // hold items.
        waitFor(() -> fragment.goodsAdapter.getRealCount() > 0 && fragment.groupTypeAdapter.getRealCount() > 0);

        // The backend serves two groups; the first group, id 1, is selected, and its first type is
        // named 头盔.
        assertEquals(2, fragment.groupAdapter.getRealCount());
        assertEquals(1, fragment.currentGroupId);
        assertEquals("头盔", fragment.groupTypeAdapter.getItem(0).name);
        assertEquals(View.GONE, fragment.empty_view.getVisibility());

        // row measures the grid so the view holder at position 0 exists. Tapping it must start
        // GoodsListActivity with the type's id in "type" and its name in "data".
        row(fragment.grid_type, 0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("头盔", next.getStringExtra("data"));

        // A failed group load shows the empty view; tapping it loads again.
        fragment.onGroupsLoaded(new Exception("offline"), null);
        // onGroupsLoaded is called directly with an error and null data to reach the failure
        // branch without the network.
        assertEquals(View.VISIBLE, fragment.empty_view.getVisibility());
        assertEquals("暂无数据，点击刷新", fragment.empty_view.titleView.getText().toString());
        // click idles the looper before and after, so ButterKnife's debounce does not swallow this
        // tap; the reload then hides the empty view again.
        click(fragment.empty_view);
        waitFor(() -> fragment.empty_view.getVisibility() == View.GONE);
    }

    @Test
    public void goodsDetailsAddsTheChosenSpecToTheCartAndBuysNow() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("id", 1);
        GoodsDetailsActivity activity = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        // The details and the stock are two separate requests; the test continues only when both
        // fields are set.
        waitFor(() -> activity.goodsDetails != null && activity.stockDetails != null);
        assertEquals("LS2 全盔 FF353", activity.tv_title.getText().toString());
        // On sale: no 商品过期不存在.
        assertEquals(View.INVISIBLE, activity.empty_view.getVisibility());

        // Logged out: adding asks for the login first.
        click(activity.btn_add);
        // With no user signed in, btn_add starts LoginActivity for a result under request code 100
        // instead of opening the spec dialog.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(100, login.requestCode);

        // newUser signs up a fresh user by sms code, so the cart starts empty. Its token is kept
        // for reading the cart from the server later.
        String token = newUser();
        // The login reloads the goods' collect state first.
        waitFor(() -> !activity.progressDialog.isShowing());
        // Collect, then cancel it again.
        click(activity.btn_collect);
        // A collected goods has a positive collectId; a second tap cancels the collection and sets
        // it back to 0.
        waitFor(() -> activity.goodsDetails.collectId > 0);
        assertEquals("已收藏", activity.btn_collect.getText().toString());
        click(activity.btn_collect);
        waitFor(() -> activity.goodsDetails.collectId == 0);
        assertEquals("收藏", activity.btn_collect.getText().toString());

        click(activity.btn_add);
        // The dialog's own content (its window also holds the framework's unused button1).
        View dialog = (View) ShadowDialog.getLatestDialog().findViewById(R.id.minusView).getParent().getParent();
        // Confirming before any attribute value is chosen only raises the toast checked below;
        // nothing is added.
        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals("请选择规格属性", ShadowToast.getTextOfLatestToast());

        RecyclerView specs = dialog.findViewById(android.R.id.list);
        // Row 0 of the spec list is the first attribute group. Its child 1, the second value, is
        // the one stored as detail id "12" in the cart line checked below.
        ViewGroup values = row(specs, 0).findViewById(R.id.attributes);
        values.getChildAt(1).performClick();
        dialog.findViewById(android.R.id.button1).performClick();
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cart is read from the server with the user's token, not from the screen, so the
        // assertion shows what the add request saved.
        JsonArray cart = call("ShoppingCart/GetList", null, token).getAsJsonObject().getAsJsonArray("ShoppingCartList");
        assertEquals(1, cart.size());
        assertEquals("12", cart.get(0).getAsJsonObject().get("MerchandiseSpecificationDetailIds").getAsString());

        // btn_check opens the evaluation list with the goods id, 1, in the "data" extra.
        click(activity.findViewById(R.id.btn_check));
        Intent evaluations = shadowOf(activity).getNextStartedActivity();
        assertEquals(EvaluationListActivity.class.getName(), evaluations.getComponent().getClassName());
        assertEquals(1, evaluations.getIntExtra("data", 0));

        // Buy now on a single-spec item opens the order screen with that item.
        Intent intent2 = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("id", 2);
        // Goods 2 is used here. No spec is picked before the submit, and the order screen opens at
        // once with one line of count 1.
        GoodsDetailsActivity single = Robolectric.buildActivity(GoodsDetailsActivity.class, intent2).setup().get();
        waitFor(() -> single.goodsDetails != null && single.stockDetails != null);
        click(single.btn_submit);
        ShadowActivity.IntentForResult order = shadowOf(single).getNextStartedActivityForResult();
        assertEquals(OrderActivity.class.getName(), order.intent.getComponent().getClassName());
        // Request code 300 is the order screen's request from the details screen; the order lines
        // travel as a Parcelable list under "data".
        assertEquals(300, order.requestCode);
        ArrayList<CartEntity> lines = order.intent.getParcelableArrayListExtra("data");
        assertEquals(2, lines.get(0).goodsId);
        assertEquals(1, lines.get(0).count);
    }

    @Test
    public void goodsListShowsTheGroupsGoodsAndFiltersThemByBrand() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("id", 1);
        GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        // Group 1 yields two goods and one banner item before the filter narrows the list.
        waitFor(() -> activity.adapter.getRealCount() == 2 && activity.banner.getRealCount() == 1);
        assertEquals("商品列表", activity.getTitle().toString());

        // The filter: brands of the group, then LS2 picked and confirmed.
        FilterActionProvider provider = (FilterActionProvider) MenuItemCompat.getActionProvider(
                shadowOf(activity).getOptionsMenu().findItem(R.id.menu_filter));
        // The action provider's listener is called directly with a null view, the same as tapping
        // the filter menu item.
        provider.clickListener.onClick(null);
        // The filter dialog appears only after the brands of the group have loaded.
        waitFor(() -> activity.brands != null && ShadowDialog.getLatestDialog() != null);
        // The confirm button's grandparent is the dialog's content root, from which the brand rows
        // are found.
        View filter = (View) ShadowDialog.getLatestDialog().findViewById(R.id.confirm).getParent().getParent();
        RecyclerView rows = filter.findViewById(android.R.id.list);
        // Row 1 of the filter rows is the brand section; its arrow expands it, and only then is
        // its nested brand list laid out.
        row(rows, 1).findViewById(R.id.arrow).performClick();
        RecyclerView brands = row(rows, 1).findViewById(android.R.id.list);
        TextView brand = (TextView) row(brands, 0);
        assertEquals("LS2", brand.getText().toString());
        brand.performClick();
        filter.findViewById(R.id.confirm).performClick();
        // After the filter is confirmed, the list reloads with only the LS2 goods, so the count
        // drops from 2 to 1.
        waitFor(() -> activity.adapter.getRealCount() == 1);
        assertEquals("LS2 全盔 FF353", activity.adapter.getItem(0).title);
    }

    @Test
    public void cartListsTheLinesTotalsTheSelectionAndChecksOut() throws Exception {
        String token = newUser();
        // The line is added through the API before the screen opens, so the cart's first load
        // already shows goods 2 with quantity 2.
        call("ShoppingCart/Add", "{\"MerchandiseId\":2,\"Quantity\":2}", token);
        CartActivity activity = Robolectric.buildActivity(CartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CartActivity.class)).setup().get();
        waitFor(() -> activity.adapter.getRealCount() == 1);
        assertEquals("Dainese 夏季网眼骑行服", ((TextView) row(activity.list_view, 0).findViewById(android.R.id.title)).getText().toString());

        // Nothing selected: checking out does nothing.
        click(activity.findViewById(R.id.tv_ok));
        // A null next-started activity proves that nothing was opened while no line was selected.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Checking the selection box totals the selected line: goods 2 at quantity 2 comes to
        // 2598.0. The points label shows MyApp.getPoints of that same total.
        activity.checkbox.setChecked(true);
        assertEquals(2598.0, activity.totalPrice, 0.001);
        assertEquals(String.valueOf(MyApp.getPoints(2598.0)), activity.tv_points.getText().toString());
        click(activity.findViewById(R.id.tv_ok));
        ShadowActivity.IntentForResult order = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OrderActivity.class.getName(), order.intent.getComponent().getClassName());
        // The order screen gets type 1 and the selected lines with their count of 2.
        assertEquals(1, order.intent.getIntExtra("type", 0));
        ArrayList<CartEntity> lines = order.intent.getParcelableArrayListExtra("data");
        assertEquals(2, lines.get(0).count);

        // Plus saves the new count; the swipe menu's delete removes the line.
        row(activity.list_view, 0).findViewById(R.id.plus).performClick();
        // The plus button saves the new count on the server, so the test polls the server's
        // quantity until it reads 3.
        waitFor(() -> quantity(token) == 3);
        // The presenter's delete is called directly with the line's id and position 0, in place of
        // swiping the row.
        activity.presenter.deleteItemById(activity.adapter.getItem(0).id, 0);
        waitFor(() -> activity.adapter.getRealCount() == 0);
        assertEquals(0, cart(token).size());
    }

    @Test
    public void vipCartTotalsTheMemberPrices() throws Exception {
        // Signs in a seeded account with the fixed password. That account is priced at member
        // prices, as the total below shows.
        String token = login("13800000002");
        call("ShoppingCart/Add", "{\"MerchandiseId\":4,\"Quantity\":2}", token);
        CartActivity activity = Robolectric.buildActivity(CartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CartActivity.class)).setup().get();
        waitFor(() -> activity.adapter.getRealCount() == 1);
        activity.checkbox.setChecked(true);
        // two oils at the member price of 79
        assertEquals("合计：¥158", activity.tv_total.getText().toString());
    }

    /**
     * Checked exceptions from call are wrapped in AssertionError so that this helper can run
     * inside a BooleanSupplier lambda, which cannot throw them.
     */
    static JsonArray cart(String token) {
        try {
            return call("ShoppingCart/GetList", null, token).getAsJsonObject().getAsJsonArray("ShoppingCartList");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static int quantity(String token) {
        // Reads the first cart line's quantity. If the cart is empty, get(0) throws an
        // IndexOutOfBoundsException, and that escapes waitFor instead of being polled again.
        return cart(token).get(0).getAsJsonObject().get("Quantity").getAsInt();
    }

    @Test
    public void goodsSelectListsTheTypesGoodsAndReturnsTheTappedOne() throws Exception {
        // Extras: "data" 7, "type" 2 and "vehicle" 1. The returned goods carries type 7, taken
        // from "data", as the assertions below show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSelectActivity.class)
                .putExtra("data", 7).putExtra("type", 2).putExtra("vehicle", 1);
        GoodsSelectActivity activity = Robolectric.buildActivity(GoodsSelectActivity.class, intent).setup().get();
        waitFor(() -> activity.adapter.getRealCount() == 2);

        // Tapping the row body opens the goods details for a result and passes "vehicle" on.
        // Tapping the logo instead returns the goods at once.
        row(activity.list_view, 0).performClick();
        ShadowActivity.IntentForResult details = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GoodsDetailsActivity.class.getName(), details.intent.getComponent().getClassName());
        assertEquals(1, details.intent.getIntExtra("vehicle", 0));

        row(activity.list_view, 0).findViewById(R.id.iv_logo).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        GoodsEntity picked = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        assertEquals(3, picked.id);
        assertEquals(7, picked.type);
    }

    @Test
    public void vipBuyingOverTheLimitIsWarnedAndMayContinue() throws Exception {
        // A signed-in member account, whose purchase the server checks against the goods' limit.
        login("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("id", 1);
        GoodsDetailsActivity activity = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        waitFor(() -> activity.goodsDetails != null && activity.stockDetails != null);
        click(activity.btn_submit);
        View dialog = (View) ShadowDialog.getLatestDialog().findViewById(R.id.minusView).getParent().getParent();
        RecyclerView specs = dialog.findViewById(android.R.id.list);
        ((ViewGroup) row(specs, 0).findViewById(R.id.attributes)).getChildAt(0).performClick();
        // The quantity starts at 1, so two plus taps make 3, which is more than goods 1 allows in
        // one purchase.
        dialog.findViewById(R.id.plusView).performClick();
        dialog.findViewById(R.id.plusView).performClick();
        dialog.findViewById(android.R.id.button1).performClick();

        // Goods 1 allows 2 a time: the server's answer is shown, and continuing buys anyway.
        waitFor(() -> !activity.vipAllowed);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals("限购2件", message.getText().toString());
        ((View) message.getParent()).findViewById(R.id.positive).performClick();
        ShadowActivity.IntentForResult order = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OrderActivity.class.getName(), order.intent.getComponent().getClassName());
        ArrayList<CartEntity> lines = order.intent.getParcelableArrayListExtra("data");
        assertEquals(3, lines.get(0).count);
        // The order line keeps the 3 units and stock id "11", the first value of the first
        // attribute group chosen above.
        assertEquals("11", lines.get(0).stockId);
    }
}
