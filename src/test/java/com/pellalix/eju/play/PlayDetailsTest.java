/*
 * Tests the ride details flow against the backend, using PlayTestSupport's login, tap, await and
 * get helpers. DetailsActivity loads the ride named by the PlayEntity id under "data". Its main
 * button's label and action depend on who is logged in and where the ride stands. A member signs
 * up through a clause dialog and then finds the ride in MyEntryActivity, while the owner extends
 * or cancels through EditActivity. Rides with chosen times are added through Activity/Add, so the
 * button states for open, cancelled, ended and evaluated rides can all be reached.
 */
package com.pellalix.eju.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.PlayEntity;
import com.pellalix.eju.mall.MallTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayDetailsTest {

    /** Opens a ride's details as the play list does: the row's PlayEntity under "data". */
    static DetailsActivity open(int id) throws Exception {
        // Only the id is set, and the screen fetches the rest. open returns once playBean holds
        // the loaded ride and the progress dialog is gone, so fields can be read straight away.
        PlayEntity row = new PlayEntity();
        row.id = id;
        // The intent has no component; buildActivity fills it in for DetailsActivity.
        Intent intent = new Intent().putExtra("data", row);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        PlayTestSupport.await(() -> activity.playBean instanceof PlayEntity && !activity.progressDialog.isShowing());
        return activity;
    }

    @Test
    public void aMemberSignsUpAndFindsTheRideUnderMySignUps() throws Exception {
        PlayTestSupport.login("13800000003");
        DetailsActivity details = open(2);
        // The first description paragraph and the sign-up label come from seeded ride 2 as this
        // member sees it.
        assertEquals("控车基础与安全装备。", details.paragraphAdapter.getItem(0).value);
        assertEquals("我要报名", details.btn_positive.getText().toString());
        PlayTestSupport.tap(details.btn_positive);
        // The clause dialog comes first. The main looper is advanced six seconds before its
        // agreement box is ticked and confirm is tapped.
        Dialog clause = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ((CheckBox) clause.findViewById(R.id.agreementBox)).setChecked(true);
        PlayTestSupport.tap(clause.findViewById(R.id.confirmButton));
        // no insurance with this ride: the safety notice, then the sign-up request
        PlayTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.negative));
        // The wait ends on either the success dialog or the screen finishing. Tapping that
        // dialog's negative button then finishes the details screen with RESULT_OK.
        PlayTestSupport.await(() -> details.isFinishing() || "报名成功".equals(title(ShadowDialog.getLatestDialog())));
        PlayTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.negative));
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());

        MyEntryActivity entries = Robolectric.buildActivity(MyEntryActivity.class).setup().get();
        RecyclerView list = entries.findViewById(R.id.list_view);
        // After this sign-up the member's list holds two rides. The pending tab shows that count,
        // and the row at position 1 is checked by title.
        PlayTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("待进行(2)", entries.tab_layout.getTabAt(0).getText().toString());
        assertEquals("初级安驾培训", ((MyEntryAdapter) list.getAdapter()).getItem(1).title);
    }

    static String title(Dialog dialog) {
        // Returns null when the dialog has no title view, so the await above can test any dialog
        // without failing.
        android.widget.TextView title = dialog.findViewById(R.id.title);
        return title == null ? null : title.getText().toString();
    }

    /** The owner publishes a one-day ride on that day, sign-up closing the evening of signUpDay; returns its id. */
    static int addRide(String owner, String name, String day, String signUpDay) throws Exception {
        // Collection, begin and end times all fall on day, and sign-up closes on signUpDay. The
        // new ride's Id is read from the answer.
        return MallTestSupport.call("Activity/Add", "{\"Type\":0,\"Name\":\"" + name + "\",\"CollectionTime\":\"" + day + " 07:30:00\","
                + "\"BeginTime\":\"" + day + " 08:00:00\",\"EndTime\":\"" + day + " 18:00:00\",\"SignUpEndTime\":\"" + signUpDay + " 20:00:00\"}", owner)
                .getAsJsonObject().get("Id").getAsInt();
    }

    /** Picks the reason at that position in the editor's reason dialog. */
    static void pickReason(EditActivity edit, int position) {
        PlayTestSupport.tap(edit.tv_reason);
        // The list is measured and laid out by hand because a RecyclerView creates no view holders
        // until it has been laid out. Without that, findViewHolderForAdapterPosition returns null.
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_2);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 1000);
        PlayTestSupport.tap(reasons.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void theOwnerExtendsTheRide() throws Exception {
        PlayTestSupport.login("13800000002");
        DetailsActivity details = open(2);
        // For the owner, the same button offers extending or cancelling. id_button_dialog leads to
        // the extend editor and id_button_dialog_2 to the cancel editor.
        assertEquals("延期或取消", details.btn_positive.getText().toString());
        PlayTestSupport.tap(details.btn_positive);
        PlayTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_button_dialog));
        Intent extend = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(EditActivity.class.getName(), extend.getComponent().getClassName());

        EditActivity edit = Robolectric.buildActivity(EditActivity.class, extend).setup().get();
        // Submit checks three things in order: a reason, then a description, then an end time.
        // Each missing one stops the submit with its own toast.
        PlayTestSupport.tap(edit.findViewById(R.id.btn_submit));
        assertEquals("请选择活动延期原因", ShadowToast.getTextOfLatestToast());
        pickReason(edit, 2);
        PlayTestSupport.tap(edit.findViewById(R.id.btn_submit));
        assertEquals("请补充描述具体原因", ShadowToast.getTextOfLatestToast());
        edit.content.setText("路面结冰");
        PlayTestSupport.tap(edit.findViewById(R.id.btn_submit));
        assertEquals("请选择活动结束时间", ShadowToast.getTextOfLatestToast());
        PlayTestSupport.tap(edit.tv_date);
        // button1 is the date dialog's positive button. It accepts the preset date, which becomes
        // playEdit.endTime.
        PlayTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        String endTime = edit.playEdit.endTime;
        PlayTestSupport.tap(edit.findViewById(R.id.btn_submit));
        PlayTestSupport.await(edit::isFinishing);
        // The backend must now hold exactly the end time the editor sent.
        assertEquals(endTime, PlayTestSupport.get("Activity/GetActivityDetail?ActivityId=2").getAsJsonObject().get("EndTime").getAsString());
    }

    @Test
    public void theOwnerCancelsARideStillOpenForSignUp() throws Exception {
        String owner = PlayTestSupport.login("13800000002").getToken();
        // The ride lies ahead and its sign-up is still open, so cancelling is offered.
        int id = addRide(owner, "雨天跑山", "2030-07-01", "2030-06-30");
        DetailsActivity details = open(id);
        PlayTestSupport.tap(details.btn_positive);
        PlayTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_button_dialog_2));
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, shadowOf(details).getNextStartedActivityForResult().intent).setup().get();
        PlayTestSupport.tap(edit.findViewById(R.id.btn_submit));
        assertEquals("请选择活动取消原因", ShadowToast.getTextOfLatestToast());
        pickReason(edit, 0);
        // Cancelling succeeds with only a reason; no description or date is asked for.
        PlayTestSupport.tap(edit.findViewById(R.id.btn_submit));
        PlayTestSupport.await(edit::isFinishing);
        // Reopening the ride shows the cancelled label on the main button.
        assertEquals("已取消", open(id).btn_positive.getText().toString());
    }

    @Test
    public void anEndedRideTheUserJoinedOffersItsEvaluationUntilDone() throws Exception {
        String owner = PlayTestSupport.login("13800000002").getToken();
        // This ride is already over, and the member joins it directly through the API.
        int id = addRide(owner, "去年跑山", "2024-05-01", "2024-04-30");
        String member = PlayTestSupport.login("13800000003").getToken();
        MallTestSupport.call("Activity/SignUpActivity", "{\"ActivityId\":" + id + "}", member);
        // An ended ride the member joined offers an evaluation. Once the evaluation is added, the
        // button reads as done.
        assertEquals("评价", open(id).btn_positive.getText().toString());
        MallTestSupport.call("ActivityEvaluate/Add", "{\"ActivityId\":" + id + ",\"OrganizedScore\":5,\"CyclingScore\":5,\"ServiceScore\":5}", member);
        assertEquals("已完成", open(id).btn_positive.getText().toString());
    }

    @Test
    public void theMembersOfARideAreListed() throws Exception {
        PlayTestSupport.login("13800000001");
        DetailsActivity details = open(1);
        // Tapping the members row starts PlayMemberActivity with the ride id under "id".
        PlayTestSupport.tap(details.findViewById(R.id.ll_member));
        Intent members = shadowOf(details).getNextStartedActivity();
        assertEquals(1, members.getIntExtra("id", 0));
        PlayMemberActivity activity = Robolectric.buildActivity(PlayMemberActivity.class, members).setup().get();
        // The member list loads asynchronously, and its first entry is checked by name.
        PlayTestSupport.await(() -> activity.adapter.getItemCount() > 0);
        assertEquals("小雨", activity.adapter.getItem(0).getUserName());
    }
}
