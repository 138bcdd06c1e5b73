/*
 * Drives the receive-address list and its editor under Robolectric, with the same seeded number
 * signed in before each test. list() opens ReceiveAddressActivity, adding the boolean "type" extra
 * only for the order path, and waits for its progress dialog to close. save() takes the editor
 * that the list started for result, fills it in and saves it, then hands the editor's result
 * intent back to the list. row() forces a layout so that row view holders exist. The tests cover
 * adding and picking an address from the order path, editing, setting a default and deleting from
 * the setting path, and the editor's own field checks.
 */
package com.pellalix.eju.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.Address;
import com.pellalix.eju.entity.ReceiveAddressEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The address list (from OrderActivity with "type", from Setting without) and its editor. */
@RunWith(RobolectricTestRunner.class)
public class UserAddressTest {

    @Before
    public void setUp() throws Exception {
        // Every test signs in the same number, so the tests work from counts read at the start
        // rather than from fixed list sizes.
        UserTestSupport.start();
        UserTestSupport.login("13800000002");
    }

    private static ReceiveAddressActivity list(boolean fromOrder) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveAddressActivity.class);
        // Only the order path adds this extra. The order test relies on it so that a row click
        // finishes the list with a result instead of opening the editor.
        if (fromOrder) intent.putExtra("type", true);
        ReceiveAddressActivity activity = Robolectric.buildActivity(ReceiveAddressActivity.class, intent).setup().get();
        // The adapter is read only after the dialog that covers the first load has closed.
        UserTestSupport.await(() -> !activity.progressDialog.isShowing());
        return activity;
    }

    /** Saves the editor the list started for result and hands its result back to the list. */
    private static Intent save(ReceiveAddressActivity activity, String name) throws Exception {
        // This takes the intent recorded when the add menu item or a row's edit button started the
        // editor for result. If nothing was started, started is null and the next line fails.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        ReceiveAddressEditActivity editor = Robolectric.buildActivity(ReceiveAddressEditActivity.class, started.intent).setup().get();
        ((EditText) editor.findViewById(R.id.edit_name)).setText(name);
        ((EditText) editor.findViewById(R.id.edit_phone)).setText("13800000002");
        ((EditText) editor.findViewById(R.id.edit_address)).setText("南山大道2号");
        ((CheckBox) editor.findViewById(R.id.cb_default)).setChecked(true);
        editor.findViewById(R.id.btn_save).performClick();
        // Saving completes asynchronously, so the result code is read only once the editor is
        // finishing, and only RESULT_OK is accepted.
        UserTestSupport.await(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        // Robolectric does not route the editor's result back by itself, so the list's result
        // callback is fired here with the original request intent. The wait that follows covers
        // the work the list shows its dialog for.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        UserTestSupport.await(() -> !activity.progressDialog.isShowing());
        return result;
    }

    private static RecyclerView.ViewHolder row(ReceiveAddressActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list_view);
        // The list is measured at 1000 by 20000 pixels and laid out, so enough rows are bound for
        // findViewHolderForAdapterPosition to return a holder. Without a layout pass it returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void orderAddsAnAddressAndPicksIt() throws Exception {
        ReceiveAddressActivity activity = list(true);
        // Counting before the add lets the check hold however many addresses the seeded user
        // already has.
        int before = activity.adapter.getItemCount();
        shadowOf(activity).clickMenuItem(R.id.more);
        Intent added = save(activity, "老王");
        // The editor's result carries the new record's id and the saved Address under "data". An
        // id of 0 or less means no record id came back.
        int id = added.getIntExtra("id", 0);
        assertTrue(id > 0);
        assertEquals("老王", ((Address) added.getParcelableExtra("data")).name());
        assertEquals(before + 1, activity.adapter.getItemCount());

        // The new address is expected last in the list, and marked default because save() ticks
        // cb_default.
        int position = activity.adapter.getItemCount() - 1;
        ReceiveAddressEntity last = activity.adapter.getItem(position);
        assertEquals(id, last.id);
        assertTrue(last.isDefault);
        // On the order path a row click picks that address: the list finishes and returns its id
        // in the result intent.
        row(activity, position).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra("id", 0));
    }

    @Test
    public void settingEditsSetsDefaultAndDeletes() throws Exception {
        // Two addresses are added so that the last two rows are known, whatever the seeded list
        // already holds.
        ReceiveAddressActivity activity = list(false);
        shadowOf(activity).clickMenuItem(R.id.more);
        save(activity, "甲");
        shadowOf(activity).clickMenuItem(R.id.more);
        save(activity, "乙");
        int count = activity.adapter.getItemCount();

        // button1 on a row opens the editor for that address. The result id must match the row
        // that was edited, and the name changes in place without adding a row.
        row(activity, count - 1).itemView.findViewById(android.R.id.button1).performClick();
        Intent edited = save(activity, "丙");
        assertEquals("丙", activity.adapter.getItem(count - 1).name());
        assertEquals(activity.adapter.getItem(count - 1).id, edited.getIntExtra("id", 0));

        ((CheckBox) row(activity, count - 2).itemView.findViewById(android.R.id.checkbox)).setChecked(true);
        // Ticking the second-to-last row makes it the default. The last row, default since its
        // save, must then lose the flag. The change lands asynchronously, hence the wait.
        UserTestSupport.await(() -> !activity.adapter.getItem(count - 1).isDefault);
        assertTrue(activity.adapter.getItem(count - 2).isDefault);

        // button2 deletes the row, and the only check is that the count drops by one.
        row(activity, count - 1).itemView.findViewById(android.R.id.button2).performClick();
        UserTestSupport.await(() -> activity.adapter.getItemCount() == count - 1);
    }

    @Test
    public void editorChecksItsFields() {
        // The editor is built with no intent, as a blank add. Each case fails a check, so it never
        // saves.
        ReceiveAddressEditActivity editor = Robolectric.buildActivity(ReceiveAddressEditActivity.class).setup().get();
        // Each case holds name, phone, address and the toast to expect: an empty name, a
        // seven-digit phone, and an address of one space, which is treated as empty.
        String[][] cases = {
                {"", "13800000002", "路1号", editor.getString(R.string.hint_input_addressee_name)},
                {"甲", "1380000", "路1号", editor.getString(R.string.hint_input_correct_phone)},
                {"甲", "13800000002", " ", editor.getString(R.string.hint_input_addressee_address)},
        };
        for (String[] c : cases) {
            ((TextView) editor.findViewById(R.id.edit_name)).setText(c[0]);
            ((TextView) editor.findViewById(R.id.edit_phone)).setText(c[1]);
            ((TextView) editor.findViewById(R.id.edit_address)).setText(c[2]);
            editor.findViewById(R.id.btn_save).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No case gets past the checks, so the editor must still be open.
        assertTrue(!editor.isFinishing());
    }
}
