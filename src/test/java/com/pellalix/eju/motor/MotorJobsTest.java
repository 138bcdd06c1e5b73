/*
 * Drives the motorcycle screens end to end under Robolectric, each against the backend that setUp
 * starts. A test signs in or creates a user, reaches a screen the way the app does (home grid, tab
 * button, list row), then replays the captured Intent through start to build the real Activity and
 * checks what it shows or what the backend stored. row and click lay out a RecyclerView and idle
 * the main looper, so taps and the work they post run synchronously. next and nextForResult skip
 * started intents that carry no component. Shared singletons (AreaObservable, MotorFilter) are
 * reset by the tests that change them, because their state outlives a single screen.
 */
package com.pellalix.eju.motor;

import static com.pellalix.eju.shop.ShopTestSupport.dialogOpenedBy;
import static com.pellalix.eju.shop.ShopTestSupport.get;
import static com.pellalix.eju.shop.ShopTestSupport.login;
import static com.pellalix.eju.shop.ShopTestSupport.newUser;
import static com.pellalix.eju.shop.ShopTestSupport.openFromTab;
import static com.pellalix.eju.shop.ShopTestSupport.photo;
import static com.pellalix.eju.shop.ShopTestSupport.pick;
import static com.pellalix.eju.shop.ShopTestSupport.post;
import static com.pellalix.eju.shop.ShopTestSupport.tab;
import static com.pellalix.eju.shop.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.Module;
import com.pellalix.eju.bean.MotorFilter;
import com.pellalix.eju.bean.TabHome;
import com.pellalix.eju.bean.LocationInfo;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.home.HomeFragment;
import com.pellalix.eju.home.MotorFragment;
import com.pellalix.eju.motor.boost.JumpStartActivity;
import com.pellalix.eju.motor.maintain.MaintainActivity;
import com.pellalix.eju.motor.newest.MotorNewActivity;
import com.pellalix.eju.motor.newest.MotorNewDetailsActivity;
import com.pellalix.eju.motor.newest.MyMotorDiscountActivity;
import com.pellalix.eju.motor.tyre.TyreChangeActivity;
import com.pellalix.eju.motor.used.FilterActivity;
import com.pellalix.eju.motor.used.MotorActivity;
import com.pellalix.eju.motor.used.MotorDetailsActivity;
import com.pellalix.eju.motor.used.MotorEditActivity;
import com.pellalix.eju.motor.used.MotorSellActivity;
import com.pellalix.eju.motor.wash.WashActivity;
import com.pellalix.eju.picture.ImageFragment;

import java.lang.reflect.Field;

import app.observer.AreaObservable;
import com.pellalix.eju.order.newest.OrderActivity;
import com.pellalix.eju.mall.MallTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** The motorcycle jobs, each started as its caller starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MotorJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test; the screens and the get/post helpers below all reach the backend
        // started here.
        MallTestSupport.startBackend();
    }

    /**
     * Package-visible so MyMotorTest reuses it. setClass overwrites the intent's component with
     * the given type, so an intent captured from a click can be replayed into a real Activity;
     * setup() drives it through create, start and resume. The passed intent is changed in place.
     */
    static <T extends Activity> T start(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Taps the module's entry in the home tab's first grid and builds the screen it starts. */
    private static <T extends Activity> T fromHome(Module module) throws Exception {
        HomeFragment home = tab(TabHome.MAIN);
        // The grid fills asynchronously, so the scan below waits until the adapter reports items.
        waitFor(() -> home.navigateAdapter1.getRealCount() > 0);
        // Scans the first grid for the entry whose code equals the module's; the index found is
        // also the row to lay out and tap.
        int position = 0;
        while (home.navigateAdapter1.getItem(position).code != module.code) position++;
        click(row(home.gridNavigate1, position));
        // The cast is unchecked: the screen class comes from the Module itself, so the caller's
        // expected type must match module.cls.
        return start(next(home.requireActivity()), (Class<T>) module.cls);
    }

    /** Lays a list out so its rows can be clicked. */
    private static View row(RecyclerView list, int position) {
        // Idles first so pending adapter updates are applied before measuring; otherwise the view
        // holders would reflect stale data.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        // An exact 1000x8000 measure gives the list room to bind many rows at once;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the row must fit in that height after the scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks and runs the main looper (ButterKnife re-enables clicks then); holders laid out just before stay valid. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextForResult(Activity activity) {
        Intent intent;
        // Skips started-for-result intents with no component and returns the first explicit one;
        // there is no null check, so at least one such intent must have been started.
        do {
            intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (intent.getComponent() == null);
        return intent;
    }

    private static Intent next(Activity activity) {
        Intent intent;
        // Skips component-less intents like nextForResult, but stops on null, so a caller gets
        // null once no more activities were started.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    @Test
    public void homeGridOpensTheMotorModules() throws Exception {
        // Signs in first, so the grid entries open their screens.
        login("13800000001");
        HomeFragment home = tab(TabHome.MAIN);
        Activity host = home.requireActivity();
        waitFor(() -> home.navigateAdapter1.getRealCount() > 0 && home.navigateAdapter2.getRealCount() > 0);
        // Expected screens for positions 0 to 3 of the first grid, in order; each tap must start
        // exactly that class.
        Class<?>[] first = {TyreChangeActivity.class, MaintainActivity.class, MotorActivity.class, MotorNewActivity.class};
        for (int i = 0; i < first.length; i++) {
            click(row(home.gridNavigate1, i));
            assertEquals(first[i].getName(), next(host).getComponent().getClassName());
        }
        // The second grid repeats MotorActivity and MaintainActivity but also holds
        // JumpStartActivity and WashActivity; each is built too, and a title view is required on
        // all four.
        Class<?>[] second = {MotorActivity.class, MaintainActivity.class, JumpStartActivity.class, WashActivity.class};
        for (int i = 0; i < second.length; i++) {
            click(row(home.gridNavigate2, i));
            Intent intent = next(host);
            assertEquals(second[i].getName(), intent.getComponent().getClassName());
            assertNotNull(start(intent, (Class<? extends Activity>) second[i]).findViewById(R.id.title));
        }
    }

    @Test
    public void homeListsTheCarsOfThePickedArea() throws Exception {
        HomeFragment home = tab(TabHome.MAIN);
        // the title's picker hands back the city 成都; a pull to refresh reloads the car sections
        home.onActivityResult(201, Activity.RESULT_OK, new Intent().putExtra("data", "成都").putExtra("code", 31).putExtra("type", 3));
        // SwipeRefreshLayout does not expose its listener, so reflection reads the private
        // mListener and calls onRefresh, as a pull gesture would.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(home.refresh_layout)).onRefresh();
        // Waits until both car sections have loaded and every grid car's city is "成都市"; the picked
        // value carried no trailing 市, so this also checks that the refresh used the picked area.
        waitFor(() -> home.motorGridAdapter.getRealCount() > 0 && home.motorListAdapter.getRealCount() > 0
                && home.motorGridAdapter.getData().stream().allMatch(car -> "成都市".equals(car.city)));
        assertEquals("本田-CB400F", home.motorListAdapter.getItem(0).getName());
        // Gives AreaHolder a fresh AreaObservable, dropping the city picked above so it does not
        // carry into later tests.
        AreaObservable.AreaHolder.instance = new AreaObservable();
    }

    @Test
    public void homeBannerShowsItsAdverts() throws Exception {
        HomeFragment home = tab(TabHome.MAIN);
        // A ViewPager2's first child is its inner RecyclerView; a page child with a non-zero
        // height means a banner page was laid out.
        RecyclerView pages = (RecyclerView) home.mBanner.getViewPager2().getChildAt(0);
        waitFor(() -> home.mBanner.getRealCount() > 0 && pages.getChildCount() > 0 && pages.getChildAt(0).getHeight() > 0);
    }

    @Test
    public void usedListFilterAndDetails() throws Exception {
        MotorActivity list = fromHome(Module.MOTOR_USED);
        waitFor(() -> list.listAdapter.getRealCount() > 0);
        click(list.btnFilter);
        // The filter button starts its screen for a result; this reads that intent directly rather
        // than through nextForResult.
        Intent filter = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        FilterActivity filterScreen = start(filter, FilterActivity.class);
        // With no choices made, the filter screen's find button is expected to name the same count
        // the list loaded.
        waitFor(() -> filterScreen.tvFind.getText().toString().contains(String.valueOf(list.listAdapter.getRealCount())));
        // measure(0, 0) is an UNSPECIFIED measure, so each group wraps its content; the layout
        // then gives them a phone-sized frame.
        filterScreen.mListFilter.measure(0, 0);
        filterScreen.mListFilter.layout(0, 0, 1080, 1920);
        RecyclerView models = filterScreen.mListFilter.findViewById(R.id.rv_model);
        // the filter groups show their choices
        assertEquals(models.getAdapter().getItemCount(), models.getChildCount());

        // the filter buttons share the bar above the cars: the price popup drops from under it
        click(list.btnPrice);
        // The popup's window y is compared with the bottom of btnSource, which sits in the same
        // bar as btnPrice, so the popup must open flush under the bar.
        int[] at = new int[2];
        list.btnSource.getLocationInWindow(at);
        assertEquals(at[1] + list.btnSource.getHeight(), ((WindowManager.LayoutParams) list.priceFilterPopup.getContentView().getRootView().getLayoutParams()).y);
        // The first car's id is read before the tap, so the details intent can be checked against
        // it.
        int id = list.listAdapter.getItem(0).id;
        waitFor(() -> list.list_view.getChildCount() > 0);
        click(list.list_view.getChildAt(0));
        // The used-car details take the id under the lower-case key "id".
        Intent details = next(list);
        assertEquals(id, details.getIntExtra("id", 0));
        MotorDetailsActivity screen = start(details, MotorDetailsActivity.class);
        // The details screen loads the car by itself; the wait passes once its name view contains
        // the list row's name.
        String name = list.listAdapter.getItem(0).getName();
        waitFor(() -> screen.tvName.getText().toString().contains(name));
    }

    @Test
    public void aReplyShowsUnderTheCarsComment() throws Exception {
        login("13800000002");
        MotorActivity list = fromHome(Module.MOTOR_USED);
        waitFor(() -> list.listAdapter.getRealCount() > 1);
        // Scans for the car with id 1; its first comment receives the reply.
        int position = 0;
        while (list.listAdapter.getItem(position).id != 1) position++;
        click(row(list.list_view, position));
        MotorDetailsActivity screen = start(next(list), MotorDetailsActivity.class);
        waitFor(() -> screen.commentAdapter.getRealCount() > 0);
        // The reply link on the first comment row opens the input dialog; the text is typed into
        // its input field and button1 submits it.
        Dialog input = dialogOpenedBy(row(screen.list_view, 0).findViewById(R.id.tv_reply), android.R.id.input);
        ((EditText) input.findViewById(android.R.id.input)).setText("最低四万");
        click(input.findViewById(android.R.id.button1));
        // The comment list reloads, so the test waits until the first comment's reply list holds
        // an entry with exactly the typed content.
        waitFor(() -> screen.commentAdapter.getItem(0).list != null && screen.commentAdapter.getItem(0).list.stream().anyMatch(r -> "最低四万".equals(r.content)));
        // The row is laid out again after the reload; the last reply's text only has to end with
        // the content, since the row shows more than the content.
        RecyclerView replies = row(screen.list_view, 0).findViewById(R.id.rv_reply);
        assertTrue(((TextView) row(replies, replies.getAdapter().getItemCount() - 1)).getText().toString().endsWith("最低四万"));
    }

    @Test
    public void brandPickerReturnsTheTappedBrand() throws Exception {
        MotorActivity list = fromHome(Module.MOTOR_USED);
        click(list.findViewById(R.id.btn_brand));
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        BrandActivity brands = start(intent, BrandActivity.class);
        // More than one item is needed because the tap goes to position 1, whose brand the test
        // calls first.
        waitFor(() -> brands.brandAdapter.getItemCount() > 1);
        BrandEntity first = brands.brandAdapter.getItem(1);
        // The tap lands on android.R.id.content inside the row; the picker then finishes with the
        // brand as the Parcelable "data" extra.
        click(row((RecyclerView) brands.findViewById(R.id.list_view), 1).findViewById(android.R.id.content));
        assertTrue(brands.isFinishing());
        BrandEntity picked = shadowOf(brands).getResultIntent().getParcelableExtra("data");
        assertEquals(first.name, picked.name);
    }

    @Test
    public void publishChecksItsInputThenEditShowsTheSavedCar() throws Exception {
        // a seller with no cars yet: the new car is the first in my sales
        String token = newUser();
        MotorFragment motor = tab(TabHome.MOTOR);
        Activity host = motor.requireActivity();
        click(motor.requireView().findViewById(R.id.sell));
        MotorSellActivity sell = start(next(host), MotorSellActivity.class);
        waitFor(() -> sell.motorAdapter.getItemCount() > 0);
        // A view in row 0, named by a raw id, starts the edit screen for a result; that request is
        // kept as add and answered at the end.
        click(row(sell.list_view, 0).findViewById(2131362857));
        Intent add = nextForResult(sell);
        MotorEditActivity edit = start(add, MotorEditActivity.class);

        // Submit checks brand, date, location and cover in that order and toasts about the first
        // one missing; the test fills them one by one and checks each toast.
        click(edit.findViewById(R.id.btn_submit));
        assertEquals(edit.getString(R.string.motor_edit_no_brand), ShadowToast.getTextOfLatestToast());
        BrandEntity brand = new BrandEntity();
        brand.name = "春风";
        click(edit.tvBrand);
        // The brand tap starts a picker for a result; receiveResult answers that exact intent with
        // a hand-made brand.
        shadowOf(edit).receiveResult(nextForResult(edit), Activity.RESULT_OK, new Intent().putExtra("data", brand));
        edit.editModel.setText("250SR");
        edit.editPrice.setText("2.3");
        click(edit.findViewById(R.id.btn_submit));
        assertEquals(edit.getString(R.string.motor_edit_no_date), ShadowToast.getTextOfLatestToast());
        // The date dialog's button1 accepts the date it shows, which is enough to pass the date
        // check.
        click(dialogOpenedBy(edit.tvDate, R.id.dateTimeView).findViewById(android.R.id.button1));
        click(edit.findViewById(R.id.btn_submit));
        assertEquals(edit.getString(R.string.motor_edit_no_location), ShadowToast.getTextOfLatestToast());
        LocationInfo place = new LocationInfo();
        place.location = "杭州市西湖区";
        click(edit.tvLocation);
        shadowOf(edit).receiveResult(nextForResult(edit), Activity.RESULT_OK, new Intent().putExtra("data", place));
        click(edit.findViewById(R.id.btn_submit));
        assertEquals(edit.getString(R.string.motor_edit_no_cover), ShadowToast.getTextOfLatestToast());
        // the cover: the shooting guide, then the picker, then the upload
        pick(edit, dialogOpenedBy(row(edit.mGridCover, 0).findViewById(R.id.add), 2131362935).findViewById(2131362935), photo());
        // cover stays null until the picked photo's upload finishes, so submit must wait for it.
        waitFor(() -> edit.motorInfo.cover != null);
        click(edit.findViewById(R.id.btn_submit));
        // A successful submit finishes the edit screen with RESULT_OK.
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // back in my sales the new car is listed; its edit button loads it into the form
        shadowOf(sell).receiveResult(add, Activity.RESULT_OK, null);
        waitFor(() -> sell.motorAdapter.getRealCount() > 0 && "250SR".equals(sell.motorAdapter.getItem(0).model));
        int id = sell.motorAdapter.getItem(0).id;
        // Row 1 shows adapter item 0, since row 0 is the entry tapped first; the raw-id button in
        // that row opens the car for editing.
        click(row(sell.list_view, 1).findViewById(2131362916));
        Intent editIntent = nextForResult(sell);
        // The edit screen takes the car id under "Id" with a capital I, unlike the details
        // screen's "id".
        assertEquals(id, editIntent.getIntExtra("Id", 0));
        MotorEditActivity again = start(editIntent, MotorEditActivity.class);
        waitFor(() -> "250SR".equals(again.editModel.getText().toString()));
        assertEquals("春风", again.tvBrand.getText().toString());
        again.editPrice.setText("2.1");
        click(again.findViewById(R.id.btn_submit));
        waitFor(again::isFinishing);
        // The new price is checked on the backend's stored car, not on the form.
        assertTrue(get("Car/GetById?Id=" + id, token).contains("\"Price\":2.1"));

        // its details show the uploaded cover: the stored path reaches a host the stand-in serves it on
        click(row(sell.list_view, 1));
        Intent open = next(sell);
        // The whole row opens details, which take the car under the lower-case "id".
        assertEquals(id, open.getIntExtra("id", 0));
        MotorDetailsActivity details = start(open, MotorDetailsActivity.class);
        // pagerAdapter is null until the car loads; the cover fragment then needs time for its
        // image to be fetched.
        waitFor(() -> details.pagerAdapter != null);
        ImageFragment cover = (ImageFragment) details.pagerAdapter.getItem(0);
        waitFor(() -> cover.icon != null && cover.icon.getDrawable() != null);
    }

    @Test
    public void mySalesShelvesACarAfterTheConfirm() throws Exception {
        String token = login("13800000003");
        // Inserts a car owned by the signed-in user with IsSeller false; the response is a quoted
        // id, so the quotes are stripped before parsing.
        int id = Integer.parseInt(post("Car/Insert", "{\"Model\":\"Z900\",\"BrandName\":\"川崎\",\"Price\":6.5,\"IsSeller\":false,\"OwnerSellerId\":"
                + com.pellalix.eju.observer.UserHelper.getInstance().getUser().getUserId() + "}", token).replace("\"", ""));
        MotorSellActivity sell = openFromTab(TabHome.MOTOR, R.id.sell, MotorSellActivity.class);
        waitFor(() -> sell.motorAdapter.getRealCount() > 0);
        // Starts at 1 because row n shows adapter item n-1; if the car is item 2, the loop stops
        // at position 3.
        int position = 1;
        while (sell.motorAdapter.getItem(position - 1).id != id) position++;
        // A raw-id button in the car's row opens the confirm dialog; its negative button is the
        // one that confirms.
        Dialog confirm = dialogOpenedBy(row(sell.list_view, position).findViewById(2131362939), R.id.negative);
        click(confirm.findViewById(R.id.negative));
        // Polls the stored car; an error counts as not yet, and the wait passes once it reports
        // IsSeller true.
        waitFor(() -> {
            try {
                return get("Car/GetById?Id=" + id, token).contains("\"IsSeller\":true");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void newListOpensTheTappedCarAndItsOrder() throws Exception {
        MotorNewActivity list = fromHome(Module.MOTOR_NEWEST);
        waitFor(() -> list.motorListAdapter.getRealCount() > 0);
        click(list.btnFilter);
        // The new-car filter is a different class from the used-car FilterActivity imported above,
        // hence the full name.
        com.pellalix.eju.motor.newest.FilterActivity filter = start(nextForResult(list), com.pellalix.eju.motor.newest.FilterActivity.class);
        waitFor(() -> filter.tvFind.getText().toString().contains(String.valueOf(list.motorListAdapter.getRealCount())));
        // row 0 is the header: row 1 is the first car
        click(row(list.list_view, 1));
        Intent details = next(list);
        // The new-car details take the id under "Id".
        int id = list.motorListAdapter.getItem(0).id;
        assertEquals(id, details.getIntExtra("Id", 0));
        MotorNewDetailsActivity screen = start(details, MotorNewDetailsActivity.class);
        // A button named by a raw id on the details screen starts the order for this car, carrying
        // the same Id.
        click(screen.findViewById(2131362963));
        Intent order = next(screen);
        assertEquals(id, order.getIntExtra("Id", 0));
        OrderActivity orderScreen = start(order, OrderActivity.class);
        String name = list.motorListAdapter.getItem(0).getName();
        waitFor(() -> name.equals(orderScreen.tvName.getText().toString()));
        click(orderScreen.findViewById(R.id.tv_discount));
        Intent discount = next(orderScreen);
        assertEquals(MyMotorDiscountActivity.class.getName(), discount.getComponent().getClassName());
        // The discount link opens a screen whose title is checked directly.
        assertEquals("我的购车优惠资格详情", start(discount, MyMotorDiscountActivity.class).getTitle().toString());
    }

    @Test
    public void tyreChangeListsTheDefaultVehiclesTyresAndMyVehiclesHandsOneBack() throws Exception {
        login("13800000001");
        TyreChangeActivity tyre = fromHome(Module.CHANGE_TYRE);
        // Both the user's vehicles and the tyre goods load asynchronously; the first vehicle is
        // the default.
        waitFor(() -> tyre.vehicles != null && tyre.goodsAdapter.getRealCount() > 0);
        assertEquals("CB400F", tyre.vehicles.get(0).model);
        // The front tyre that fits the CB400F (110/70-17), no other goods.
        assertEquals(1, tyre.goodsAdapter.getRealCount());
        assertEquals(5, tyre.goodsAdapter.getItem(0).id);

        // A brand picked in the filter is sent; cleared in a new filter, it is sent no more.
        Dialog filter = dialogOpenedBy(tyre.findViewById(R.id.btn_filter), R.id.confirm);
        RecyclerView rows = filter.findViewById(android.R.id.list);
        click(row(rows, 1).findViewById(com.hyphenate.easeui.R.id.arrow));
        click(row((RecyclerView) row(rows, 1).findViewById(android.R.id.list), 0));
        // Confirming puts Brands into requestParams; a fresh dialog confirmed with nothing picked
        // must remove the key again.
        click(filter.findViewById(R.id.confirm));
        assertTrue(tyre.requestParams.containsKey("Brands"));
        click(dialogOpenedBy(tyre.findViewById(R.id.btn_filter), R.id.confirm).findViewById(R.id.confirm));
        assertFalse(tyre.requestParams.containsKey("Brands"));

        // Built with no intent; the calling activity is set to the tyre screen, so the vehicle
        // tapped is handed back as a result.
        MyMotorActivity mine = Robolectric.buildActivity(MyMotorActivity.class).setup().get();
        shadowOf(mine).setCallingActivity(tyre.getComponentName());
        waitFor(() -> mine.adapter.getRealCount() > 0);
        click(row((RecyclerView) mine.findViewById(R.id.list_view), 0));
        VehicleEntity picked = shadowOf(mine).getResultIntent().getParcelableExtra("data");
        // The returned vehicle's modelId must match the tyre screen's default vehicle.
        assertEquals(tyre.vehicles.get(0).modelId, picked.modelId);
    }

    @Test
    public void usedListMatchesTheAreaAndEveryKeywordPartAndShowsTheCollect() throws Exception {
        String token = login("13800000002");
        // Collects car 1 first, so the filtered row later has a collectId.
        post("Collect/Insert", "{\"Type\":0,\"MerchandiseId\":1}", token);
        MotorActivity list = fromHome(Module.MOTOR_USED);
        // MotorFilter is a shared singleton, so the finally block clears it even when an assertion
        // fails.
        try {
            waitFor(() -> list.listAdapter.getRealCount() > 1);
            // The area picker's city (no 市), the search screen's keyword, then a picked brand: "MT-07/雅马哈".
            // Each answer is awaited, as a user waits for the list before the next pick.
            list.onActivityResult(201, Activity.RESULT_OK, new Intent().putExtra("data", "深圳").putExtra("code", 22).putExtra("type", 3));
            // Each answer triggers a reload that shows the progress dialog; waiting for it to
            // close keeps the answers in order.
            waitFor(() -> !list.progressDialog.isShowing());
            list.onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("data", "MT-07"));
            waitFor(() -> !list.progressDialog.isShowing());
            BrandEntity brand = new BrandEntity();
            brand.name = "雅马哈";
            list.onActivityResult(202, Activity.RESULT_OK, new Intent().putExtra("data", brand));
            // The keyword and the brand name are joined with a slash into one Keywords entry; its
            // parts and the area must all match.
            waitFor(() -> "MT-07/雅马哈".equals(MotorFilter.getInstance().get("Keywords")) && !list.progressDialog.isShowing());
            // Only car 1 matches all three, and it shows the collect made above.
            assertEquals(1, list.listAdapter.getRealCount());
            assertEquals(1, list.listAdapter.getItem(0).id);
            assertTrue(list.listAdapter.getItem(0).collectId > 0);
        } finally {
            MotorFilter.getInstance().clear();
        }
    }

    @Test
    public void missingOrUnknownCarsLeaveTheScreensEmpty() throws Exception {
        // With no id at all, the details screen finishes during setup.
        assertTrue(start(new Intent(), MotorDetailsActivity.class).isFinishing());
        login("13800000002");
        MotorEditActivity edit = start(new Intent().putExtra("Id", 99999), MotorEditActivity.class);
        // The progress dialog may never have been created, so null counts as finished.
        waitFor(() -> edit.progressDialog == null || !edit.progressDialog.isShowing());
        // An unknown id leaves motorInfo without a loaded car, and the form stays empty.
        assertFalse(edit.motorInfo instanceof com.pellalix.eju.entity.MotorEntity);
        assertEquals("", edit.editModel.getText().toString());
        OrderActivity order = start(new Intent().putExtra("Id", 99999), OrderActivity.class);
        waitFor(() -> order.progressDialog == null || !order.progressDialog.isShowing());
        assertEquals("", order.tvName.getText().toString());
    }
}
