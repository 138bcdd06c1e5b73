/*
 * Tests the long-press menu of the helpdesk ChatFragment. A sent text opens ContextMenuActivity,
 * whose result code tells the fragment what to do: 1 copies the text to the clipboard and 2
 * deletes the message. setUp logs out and registers a fresh visitor account. The second test shows
 * that an image message gets a menu with a single button, the one that returns 2.
 */
package com.easemob.helpdesk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatMapHelpdeskTest {
    @Before
    public void logIn() throws HyphenateException {
        // nanoTime gives a new user name each run, so createAccount never meets an existing
        // account.
        String user = "visitor" + System.nanoTime();
        EMClient.getInstance().logout(true, null);
        EMClient.getInstance().createAccount(user, "pw");
        // The login outcome is ignored.
        EMClient.getInstance().login(user, "pw", new com.pellalix.eju.bean.EMCallback() {
            @Override
            public void onComplete(com.pellalix.eju.bean.ErrorException e, String msg) {
            }
        });
    }

    @Test
    public void longPressOffersCopyAndDelete() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatFragment chat = new ChatFragment();
        Bundle args = new Bundle();
        args.putString("extra_service_im_number", "kefu");
        chat.setArguments(args);
        // commitNow attaches the fragment synchronously, so messageList exists on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        chat.sendTextMessage("我的订单什么时候发货");
        // Lets the refresh posted after sending run before the list is counted.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = chat.messageList;
        assertEquals(1, list.getCount());

        // Calls the listener directly for row 0. The fragment answers by starting
        // ContextMenuActivity, which the shadow captures.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        Intent menu = shadowOf(host).getNextStartedActivity();
        ContextMenuActivity contextMenu = Robolectric.buildActivity(ContextMenuActivity.class, menu).setup().get();
        android.view.ViewGroup buttons = (android.view.ViewGroup) ((android.view.ViewGroup) contextMenu.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("复制", ((Button) buttons.getChildAt(0)).getText().toString());
        buttons.getChildAt(0).performClick();
        // The copy button finishes the menu with result code 1.
        assertEquals(1, shadowOf(contextMenu).getResultCode());
        assertTrue(contextMenu.isFinishing());
        // Robolectric does not route the menu's result back, so it is handed to the host by hand.
        shadowOf(host).receiveResult(menu, 1, null);
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我的订单什么时候发货", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Delete (2) takes the message out of the conversation and the list.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        // The menu is not opened this time; result code 2 is fed back directly.
        menu = shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(menu, 2, null);
        assertEquals(0, list.getCount());
        assertEquals(0, chat.conversation().getAllMessages().size());
    }

    @Test
    public void contextMenuOfOtherMessagesOnlyDeletes() {
        // Pictures, places and voice messages have no text to copy.
        EMMessage image = new com.hyphenate.chat.Message(EMMessage.Type.IMAGE) {
        };
        // The menu reads the message from the "message" extra.
        Intent intent = new Intent().putExtra("message", image);
        ContextMenuActivity menu = Robolectric.buildActivity(ContextMenuActivity.class, intent).setup().get();
        android.view.ViewGroup buttons = (android.view.ViewGroup) ((android.view.ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        // A single button means no copy entry; that button returns 2.
        assertEquals(1, buttons.getChildCount());
        buttons.getChildAt(0).performClick();
        assertEquals(2, shadowOf(menu).getResultCode());
    }
}
