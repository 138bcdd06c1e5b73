/*
 * Opens comment thread 1 as a logged-in account and taps the first row's content to open the reply
 * dialog. It then sends a reply with the dialog's first button and waits for the success toast.
 */
package com.pellalix.eju.im;

import static com.pellalix.eju.club.ClubForumSupport.await;
import static com.pellalix.eju.club.ClubForumSupport.click;
import static com.pellalix.eju.club.ClubForumSupport.start;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.pellalix.eju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The comment thread opened from the Mine tab's comments. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {

    @Test
    public void aReplyIsPostedFromTheThread() throws Exception {
        start("13800000002");
        CommentActivity thread = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("ChatId", 1)).setup().get();
        // Waits for the thread's detail and for its first row to be laid out, since the click
        // needs that row's view.
        await(() -> thread.adapter.detail != null && thread.list_view.findViewHolderForAdapterPosition(0) != null);
        click(thread.list_view.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(android.R.id.input)).setText("能便宜两百");
        click(input.findViewById(android.R.id.button1));
        // The reply's success is seen only through the toast; nothing else on the screen is
        // checked.
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
