/*
 * Checks that dialogs hand their result back to the screen that opened them: Mine's share entry,
 * the ride editor's time picker, and the used-motor editor's upload guides and model list. Tests
 * that need data start the backend through UserTestSupport and log a seeded user in. The item
 * helper measures and lays out a RecyclerView at a fixed size, so that view holders exist for the
 * positions the tests click.
 */
package com.pellalix.eju.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureMimeType;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.BikeType;
import com.pellalix.eju.bean.PopularModule;
import com.pellalix.eju.bean.TabHome;
import com.pellalix.eju.home.MineFragment;
import com.pellalix.eju.motor.used.MotorEditActivity;
import com.pellalix.eju.motor.used.MotorSellActivity;
import com.pellalix.eju.play.EditActivity;
import com.pellalix.eju.shop.ShopTestSupport;
import com.pellalix.eju.user.UserTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefsUtils;

/** The dialogs' jobs: each one's result reaches the screen that opened it. */
@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest {

    /**
     * Exact 1000 by 5000 px measure and layout bind the rows that fit in that area, so a clicked
     * position must lie within it.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Mine's share entry: the share-rewards tips (until "don't show again"), then the WeChat share sheet. */
    @Test
    public void shareEntryShowsTheRewardTipsThenSharesToWeChat() throws Exception {
        UserTestSupport.start();
        UserTestSupport.login("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow attaches MineFragment at once, so its views and progress dialog exist before
        // the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Loading is over when the progress dialog is gone or was never made.
        UserTestSupport.await(() -> mine.progressDialog == null || !mine.progressDialog.isShowing());
        int share = mine.popularAdapter.getData().indexOf(PopularModule.SHARE);

        UserTestSupport.click(item(mine.grid_module, share));
        Dialog tips = ShadowDialog.getLatestDialog();
        // Ticking the box stores Share_App_Tips as false right away.
        UserTestSupport.click(tips.findViewById(R.id.check_box));
        assertFalse(PrefsUtils.getBoolean("User_Prefs", "Share_App_Tips", true));
        // Closing the tips with negative leads straight to the share sheet.
        UserTestSupport.click(tips.findViewById(R.id.negative));
        assertFalse(tips.isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        UserTestSupport.click(item(sheet.findViewById(R.id.recycler_view), 0));
        // The share link comes back and goes to WeChat, which is not installed here.
        UserTestSupport.await(() -> "您还没有安装微信".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // With the pref cleared, the second tap skips the tips: the dialog has the recycler but no
        // check box.
        UserTestSupport.click(item(mine.grid_module, share));
        Dialog again = ShadowDialog.getLatestDialog();
        assertNull(again.findViewById(R.id.check_box));
        assertNotNull(again.findViewById(R.id.recycler_view));
    }

    /** The ride editor's postponement: the picked end time (on a 10-minute mark) is shown and kept. */
    @Test
    public void timePickerGivesThePickedTimeToTheEditor() {
        // Ride 1 ends at 10:29:00; confirming the picker's preset gives the next 10-minute mark,
        // 10:30:00.
        Intent intent = new Intent().putExtra("data", 1).putExtra("type", 1).putExtra("other", "2030-05-01 10:29:00");
        // setClassName gives the intent a component in the app's package, as a real launch
        // carries.
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent.setClassName("com.pellalix.eju", EditActivity.class.getName())).setup().get();
        UserTestSupport.click(editor.tv_date);
        Dialog picker = ShadowDialog.getLatestDialog();
        UserTestSupport.click(picker.findViewById(android.R.id.button1));
        assertFalse(picker.isShowing());
        assertEquals("2030-05-01 10:30:00", editor.tv_date.getText().toString());
    }

    /** The used-motor editor: each upload guide's button opens the picker for its request; the picked model is shown. */
    @Test
    public void motorEditorGuidesLeadToThePickerAndThePickedModelIsShown() throws Exception {
        UserTestSupport.start();
        UserTestSupport.login("13800000001");
        MotorSellActivity sell = ShopTestSupport.openFromTab(TabHome.MOTOR, R.id.sell, MotorSellActivity.class);
        UserTestSupport.await(() -> sell.motorAdapter.getItemCount() > 0);
        // Clicking the view with this raw id in the first row must open MotorEditActivity, which
        // opened then returns.
        UserTestSupport.click(item(sell.list_view, 0).findViewById(2131362857));
        MotorEditActivity editor = ShopTestSupport.opened(MotorEditActivity.class);
        // Guides and request codes pair by index: cover with 1101, pictures with 1102, video with
        // 1103.
        AlertDialog[] guides = {new UploadCoverDialog(editor), new UploadPicturesDialog(editor), new UploadVideoDialog(editor)};
        int[] requests = {1101, 1102, 1103};
        for (int i = 0; i < guides.length; i++) {
            // the picker ignores a second opening within 800 ms (real time)
            if (i > 0) Thread.sleep(850);
            // showGuide gets the dialog, the image mime type, 1 and the request code; that code
            // comes back on the picker it starts.
            editor.showGuide(guides[i], PictureMimeType.ofImage(), 1, requests[i]);
            assertTrue(guides[i].isShowing());
            // the guide's picture or video leaves its button on the screen
            View button = guides[i].findViewById(R.id.btnPositive);
            UserTestSupport.await(button::isLaidOut);
            assertTrue(button.getHeight() > 0);
            UserTestSupport.click(button);
            assertFalse(guides[i].isShowing());
            ShadowActivity.IntentForResult picker;
            // Started intents without a component are discarded until the picker's own request is
            // reached.
            do {
                picker = shadowOf(editor).getNextStartedActivityForResult();
            } while (picker != null && picker.intent.getComponent() == null);
            // The picker's request must carry the guide's code, for example 1102 for the pictures
            // guide.
            assertEquals(requests[i], picker.requestCode);
        }

        Dialog models = ShopTestSupport.dialogOpenedBy(editor.tvType, R.id.recycler_view);
        // Model rows follow BikeType order, so TOURING's ordinal is its row.
        UserTestSupport.click(item(models.findViewById(R.id.recycler_view), BikeType.TOURING.ordinal()));
        assertFalse(models.isShowing());
        assertEquals(BikeType.TOURING.name(editor), editor.tvType.getText().toString());
        // The pick shows TOURING's name for this context and stores its type value in motorInfo.
        assertEquals(BikeType.TOURING.type, editor.motorInfo.type);
    }
}
