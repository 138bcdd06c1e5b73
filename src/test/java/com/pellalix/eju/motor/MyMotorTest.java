/*
 * Covers adding, defaulting and deleting the signed-in user's vehicles, and the chat button on a
 * used car's details. Screens are built with MotorJobsTest.start and driven with MallTestSupport's
 * click, row and waitFor. stored reads the user's vehicles straight from the backend, so each
 * check compares what the screen shows with what was saved, in the same order.
 */
package com.pellalix.eju.motor;

import static com.pellalix.eju.motor.MotorJobsTest.start;
import static com.pellalix.eju.mall.MallTestSupport.call;
import static com.pellalix.eju.mall.MallTestSupport.click;
import static com.pellalix.eju.mall.MallTestSupport.login;
import static com.pellalix.eju.mall.MallTestSupport.newUser;
import static com.pellalix.eju.mall.MallTestSupport.row;
import static com.pellalix.eju.mall.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easemob.helpdesk.ui.IMChatActivity;
import com.easemob.helpdesk.ui.IMChatFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellalix.eju.R;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.mall.MallTestSupport;
import com.pellalix.eju.motor.used.MotorActivity;
import com.pellalix.eju.motor.used.MotorDetailsActivity;
import com.pellalix.eju.observer.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My vehicles' add, default and delete, and the used-motorcycle details' chat button. */
@RunWith(RobolectricTestRunner.class)
public class MyMotorTest {

    @Before
    public void setUp() throws Exception {
        // Every test runs against the backend started here before it.
        MallTestSupport.startBackend();
    }

    private static JsonArray stored() throws Exception {
        // Reads the list for the signed-in user's id, with no body and no token.
        return call("UserModelLibrary/GetList?UserId=" + UserHelper.getInstance().getUser().getUserId(), null, null).getAsJsonArray();
    }

    private static String shown(MyMotorActivity mine, int position, int id) {
        // Text of the given view in the given row of the vehicle list, laid out first by row.
        return ((TextView) row((RecyclerView) mine.findViewById(R.id.list_view), position).findViewById(id)).getText().toString();
    }

    @Test
    public void myVehiclesAddSetDefaultAndDelete() throws Exception {
        newUser();
        MyMotorActivity mine = start(new Intent(), MyMotorActivity.class);
        // Adds two vehicles, taking brand position 1, then 2; count is the number expected before
        // each add (0, then 1), copied into an effectively final local for the lambda.
        for (int brand = 1; brand <= 2; brand++) {
            int count = brand - 1;
            waitFor(() -> mine.adapter.getRealCount() == count && !mine.progressDialog.isShowing());
            // The menu item starts the brand picker for a result, which is answered below with the
            // picker's own result intent.
            shadowOf(mine).clickMenuItem(R.id.more);
            Intent pick = shadowOf(mine).getNextStartedActivityForResult().intent;
            BrandActivity brands = start(pick, BrandActivity.class);
            // More than two items, so position 2 exists on the second pass.
            waitFor(() -> brands.brandAdapter.getItemCount() > 2);
            RecyclerView brandList = brands.findViewById(R.id.list_view);
            brandList.scrollToPosition(brand);
            // tapped as laid out, before the looper runs the list's next refresh
            row(brandList, brand).findViewById(android.R.id.content).performClick();
            // Hands the brand screen's result back to the vehicle list, as if the picker had
            // returned.
            shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, shadowOf(brands).getResultIntent());
            // the brand's models are offered in a list picker
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(2131363957) != null);
            Dialog models = ShadowDialog.getLatestDialog();
            // Picks the first model, which adds the vehicle.
            click(row(models.findViewById(2131363957), 0));
        }
        waitFor(() -> mine.adapter.getRealCount() == 2 && !mine.progressDialog.isShowing());
        // The stored order is expected to match the shown order row for row.
        JsonArray vehicles = stored();
        assertEquals(2, vehicles.size());
        String first = vehicles.get(0).getAsJsonObject().get("Model").getAsString();
        String second = vehicles.get(1).getAsJsonObject().get("Model").getAsString();
        assertEquals(first, shown(mine, 0, android.R.id.text2));
        assertEquals(second, shown(mine, 1, android.R.id.text2));
        // The first vehicle added became the default on its own.
        assertTrue(vehicles.get(0).getAsJsonObject().get("IsDefault").getAsBoolean());

        // a tap makes the second the default
        click(row((RecyclerView) mine.findViewById(R.id.list_view), 1));
        // The flag on adapter item 1 and the stored flags must both move to the second vehicle.
        waitFor(() -> mine.adapter.getItem(1).isDefault && !mine.progressDialog.isShowing());
        vehicles = stored();
        assertTrue(vehicles.get(1).getAsJsonObject().get("IsDefault").getAsBoolean());
        assertEquals(false, vehicles.get(0).getAsJsonObject().get("IsDefault").getAsBoolean());
        // The default row's text1 ends with a string resource the code names only by a raw id.
        assertTrue(shown(mine, 1, android.R.id.text1).endsWith(mine.getString(2131886691)));

        // deleting the default hands the default to the one left
        click(row((RecyclerView) mine.findViewById(R.id.list_view), 1).findViewById(android.R.id.button1));
        // After deleting the default, one vehicle is left, the first one added, and it is the
        // default again.
        waitFor(() -> mine.adapter.getRealCount() == 1 && !mine.progressDialog.isShowing());
        vehicles = stored();
        assertEquals(1, vehicles.size());
        JsonObject left = vehicles.get(0).getAsJsonObject();
        assertEquals(first, left.get("Model").getAsString());
        assertTrue(left.get("IsDefault").getAsBoolean());
        assertEquals(first, shown(mine, 0, android.R.id.text2));
    }

    @Test
    public void usedMotorDetailsChatButtonOpensTheChatAboutTheCar() throws Exception {
        login("13800000001");
        // Started with no extras; the list loads cars by itself.
        MotorActivity list = start(new Intent(), MotorActivity.class);
        waitFor(() -> list.listAdapter.getRealCount() > 0);
        click(row(list.list_view, 0));
        MotorDetailsActivity details = start(shadowOf(list).getNextStartedActivity(), MotorDetailsActivity.class);
        // The chat button needs the loaded car, so the test waits for motorDetails first.
        waitFor(() -> details.motorDetails != null);
        click(details.findViewById(R.id.btn_chat));
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), intent.getComponent().getClassName());
        IMChatActivity screen = start(intent, IMChatActivity.class);
        // The chat screen's fragment is cast to reach its title bar.
        IMChatFragment chat = (IMChatFragment) screen.chatFragment;
        // the chat is with the seller, and its car button opens the chat about this car
        waitFor(() -> details.motorDetails.getUserName().equals(chat.titleBar.titleView.getText().toString()));
        // The car button sends the seller's id as ChatId and the car as a Parcelable CarInfo
        // extra.
        chat.titleBar.rightImage.performClick();
        Intent car = shadowOf(screen).getNextStartedActivity();
        assertEquals(details.motorDetails.getUserIdStr(), car.getStringExtra("ChatId"));
        assertEquals(details.motorDetails.id, ((MotorEntity) car.getParcelableExtra("CarInfo")).id);
    }
}
