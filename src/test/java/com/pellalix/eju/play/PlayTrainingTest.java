/*
 * Walks a training through My Plays. The menu item with id 2 opens the training form, whose save
 * button reports missing fields. Once the form is complete, save opens a preview on the details
 * screen with type 1. Publishing then goes through the cover dialog and the closing dialog.
 * Finally the backend's owner list is read to confirm a stored play of Type 1 with the training's
 * name.
 */
package com.pellalix.eju.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.LocationInfo;
import com.pellalix.eju.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayTrainingTest {
    @Test
    public void aTrainingIsCheckedPreviewedAndPublishedFromMyPlays() throws Exception {
        UserInfo user = PlayTestSupport.login("13800000001");
        try {
            EMClient.getInstance().createAccount(user.getUserIdStr(), user.getPassword());
        } catch (Exception alreadyThere) {
            // the chat stand-in keeps its accounts for the whole run
        }
        MyPlayActivity mine = Robolectric.buildActivity(MyPlayActivity.class).setup().get();
        // Calls the menu handler directly with a menu item of id 2 rather than opening the options
        // menu.
        mine.onOptionsItemSelected(new RoboMenuItem(2));
        Intent start = shadowOf(mine).getNextStartedActivity();
        TrainingActivity activity = Robolectric.buildActivity(TrainingActivity.class, start).setup().get();
        // Waits for the form's first load to finish before any field is touched.
        PlayTestSupport.await(() -> !activity.progressDialog.isShowing());

        PlayTestSupport.tap(activity.findViewById(R.id.btn_save));
        assertEquals("请填写活动主题名称", ShadowToast.getTextOfLatestToast());
        activity.edit_title.setText("弯道控车培训");
        PlayTestSupport.tap(activity.tv_time_range);
        // Accepts the time range picker's defaults; unlike the ride form, nothing is awaited after
        // it.
        PlayTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        PlayTestSupport.tap(activity.tv_time_muster);
        PlayTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        PlayTestSupport.tap(activity.tv_position_muster);
        LocationInfo place = new LocationInfo();
        place.setLocation("天河训练场");
        // Delivers a meeting place back to the location request that the tap started.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", place));
        activity.edit_people.setText("80");
        // Replacing both characters of 80 leaves 8; the appended 1.2. is then refused, so the
        // field keeps 8.
        activity.edit_people.getText().replace(0, 2, "8"); // typed over the selected 80
        activity.edit_people.getText().append("1.2."); // pasted, not a number
        assertEquals("8", activity.edit_people.getText().toString());
        PlayTestSupport.tap(activity.findViewById(R.id.btn_save));
        // With title, times, place and people filled in, the introduction is the next check that
        // fails.
        assertEquals("请添加培训介绍", ShadowToast.getTextOfLatestToast());
        PlayTestSupport.tap(activity.findViewById(R.id.details_text));
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.edit_input)).setText("低速绕桩与紧急制动。");
        PlayTestSupport.tap(text.findViewById(R.id.btnPositive));

        // A complete form saves into a preview rather than publishing, and the details screen
        // opens with type 1.
        PlayTestSupport.tap(activity.findViewById(R.id.btn_save));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("type", 0));
        DetailsActivity shown = Robolectric.buildActivity(DetailsActivity.class, preview).setup().get();
        assertEquals("弯道控车培训", shown.tv_title.getText().toString());
        // The preview shows the training's title and the training intro heading.
        assertEquals("培训介绍", shown.tv_title_desc.getText().toString());

        activity.cbx_agree.setChecked(true);
        // Publishing needs the agreement box, then runs the same cover and closing dialogs as a
        // ride.
        PlayTestSupport.tap(activity.findViewById(R.id.btn_publish));
        PlayTestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.list) != null);
        Dialog covers = ShadowDialog.getLatestDialog();
        PlayPublishTest.clickRow(covers.findViewById(android.R.id.list), 0);
        PlayTestSupport.tap(covers.findViewById(android.R.id.button1));
        PlayTestSupport.await(() -> ShadowDialog.getLatestDialog() != covers && ShadowDialog.getLatestDialog().findViewById(R.id.negative) != null);
        PlayTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.negative));
        assertTrue(activity.isFinishing());
        boolean stored = false;
        // Reads the owner list straight from the backend and looks for a play with the training's
        // name and Type 1.
        for (com.google.gson.JsonElement play : PlayTestSupport.get("Activity/GetOwnerList").getAsJsonArray()) {
            com.google.gson.JsonObject x = play.getAsJsonObject();
            stored |= "弯道控车培训".equals(x.get("Name").getAsString()) && x.get("Type").getAsInt() == 1;
        }
        assertTrue(stored);
    }
}
