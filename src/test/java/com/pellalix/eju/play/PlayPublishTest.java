/*
 * Exercises the ride publishing form end to end. The fill helper walks the form as a user would:
 * title, theme, time pickers confirmed with their defaults, a meeting place returned from the
 * location screen, a people count and an intro text. It stops before the agreement box. One test
 * submits, picks a cover, dismisses the final dialog, then finds the ride under My Plays with a
 * working chat button. The other checks that the form reports its first missing field in a fixed
 * order, and that a failed chat group keeps the form open.
 */
package com.pellalix.eju.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.LocationInfo;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.map.LocationActivity;
import com.pellalix.eju.observer.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayPublishTest {

    /**
     * Taps a view inside a dialog by id, then drains the main looper through tap.
     */
    static void click(Dialog dialog, int id) {
        PlayTestSupport.tap(dialog.findViewById(id));
    }

    /**
     * Lays the list out first, because before layout no view holder exists and
     * findViewHolderForAdapterPosition returns null.
     */
    public static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        PlayTestSupport.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Fills the ride form as a user does, up to the agreement box. */
    static void fill(ActivityActivity activity) throws Exception {
        activity.edit_title.setText("周末环湖骑行");
        clickRow(activity.grid_theme, 0);
        PlayTestSupport.tap(activity.tv_time_range);
        // Confirms the picker dialog with its default values.
        click(ShadowDialog.getLatestDialog(), android.R.id.button1);
        // the range is checked against the user's other rides, then the fee setting loads
        PlayTestSupport.await(() -> activity.playBean.entryFeeMin > 0 && !activity.progressDialog.isShowing());
        PlayTestSupport.tap(activity.tv_time_muster);
        click(ShadowDialog.getLatestDialog(), android.R.id.button1);
        PlayTestSupport.tap(activity.tv_time_close);
        click(ShadowDialog.getLatestDialog(), android.R.id.button1);
        PlayTestSupport.tap(activity.tv_position_muster);
        // The meeting place is picked on the location screen, which is started for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LocationActivity.class.getName(), pick.getComponent().getClassName());
        LocationInfo place = new LocationInfo();
        place.setLocation("天河体育中心");
        place.setCity("广州市");
        // Hands the place back as that screen's result under the data extra.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", place));
        activity.edit_people.setText("10");
        PlayTestSupport.tap(activity.findViewById(R.id.switch_left));
        PlayTestSupport.tap(activity.findViewById(R.id.btn_add_text));
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.edit_input)).setText("环湖一圈，中午聚餐。");
        click(text, R.id.btnPositive);
    }

    @Test
    public void publishingARideStoresItAndListsItUnderMyPlays() throws Exception {
        UserInfo user = PlayTestSupport.login("13800000001");
        try {
            // The publish path creates a chat group, which needs a chat account for this user; if
            // the account already exists the call throws, and that is ignored.
            EMClient.getInstance().createAccount(user.getUserIdStr(), user.getPassword());
        } catch (Exception alreadyThere) {
            // the chat stand-in keeps its accounts for the whole run
        }
        ActivityActivity activity = Robolectric.buildActivity(ActivityActivity.class).setup().get();
        fill(activity);
        activity.cbx_agree.setChecked(true);
        PlayTestSupport.tap(activity.findViewById(R.id.btn_submit));
        // Submitting first shows the cover choices in a dialog that holds a list; the wait ends
        // once that dialog is up.
        PlayTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.list) != null);
        Dialog covers = ShadowDialog.getLatestDialog();
        clickRow(covers.findViewById(android.R.id.list), 0);
        click(covers, android.R.id.button1);
        // The identity check against covers keeps the wait from ending on the cover dialog itself;
        // the closing dialog is recognised by its negative button.
        PlayTestSupport.await(() -> ShadowDialog.getLatestDialog() != covers && ShadowDialog.getLatestDialog().findViewById(R.id.negative) != null);
        click(ShadowDialog.getLatestDialog(), R.id.negative);
        // Dismissing that dialog finishes the form with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        MyPlayActivity mine = Robolectric.buildActivity(MyPlayActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.list_view);
        PlayTestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        int listed = -1;
        // Looks the new ride up by title, since other rides of this user can come before it;
        // listed stays -1 if it is absent.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if ("周末环湖骑行".equals(((MyEntryAdapter) list.getAdapter()).getItem(i).title)) listed = i;
        }
        assertTrue(listed >= 0);
        // the row's group chat button opens the ride's chat group
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        PlayTestSupport.tap(list.findViewHolderForAdapterPosition(listed).itemView.findViewById(R.id.btn_join));
        Intent chat = shadowOf(mine).getNextStartedActivity();
        // The chat screen opens for the ride's group id, passed as the userId extra.
        assertEquals(((MyEntryAdapter) list.getAdapter()).getItem(listed).groupId, chat.getStringExtra("userId"));
    }

    @Test
    public void theFormIsCheckedInOrderAndAFailedChatGroupStopsTheSubmit() throws Exception {
        PlayTestSupport.login("13800000003");
        // Signing out of chat makes the group creation fail later in the submit.
        UserHelper.getInstance().logoutChat(null);
        ActivityActivity activity = Robolectric.buildActivity(ActivityActivity.class).setup().get();
        View submit = activity.findViewById(R.id.btn_submit);
        PlayTestSupport.tap(submit);
        // Each tap reports only the first check that fails, in the order title, theme, people
        // count, agreement.
        assertEquals("请填写活动主题名称", ShadowToast.getTextOfLatestToast());
        activity.edit_title.setText("夜骑");
        PlayTestSupport.tap(submit);
        assertEquals("请选择活动主题", ShadowToast.getTextOfLatestToast());

        fill(activity);
        // One person is below the minimum of two, so the count check fails even with every other
        // field filled.
        activity.edit_people.setText("1");
        PlayTestSupport.tap(submit);
        assertEquals("参加人数至少2人", ShadowToast.getTextOfLatestToast());
        activity.edit_people.setText("10");
        PlayTestSupport.tap(submit);
        assertEquals(String.format("请阅读并同意%s", activity.getString(R.string.protocol_play)), ShadowToast.getTextOfLatestToast());

        // user 3 has no chat account: the group cannot be created and nothing is sent
        activity.cbx_agree.setChecked(true);
        PlayTestSupport.tap(submit);
        PlayTestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.list) != null);
        Dialog covers = ShadowDialog.getLatestDialog();
        clickRow(covers.findViewById(android.R.id.list), 0);
        click(covers, android.R.id.button1);
        PlayTestSupport.await(() -> !activity.progressDialog.isShowing());
        // The chat error text is shown as the toast and the form stays open.
        assertEquals("User is not logged in", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
