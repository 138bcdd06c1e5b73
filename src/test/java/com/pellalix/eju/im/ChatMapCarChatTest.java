/*
 * Tests the car chat screen against the IM client. Each run creates two fresh chat accounts, logs
 * in as one and opens a chat with the other, optionally carrying a car in the CarInfo extra. With
 * a car, the card shows and can be sent, texts follow, an incoming message arrives already read,
 * and the card in the list opens the car's details. Without a car or a chat login, nothing is
 * sent. After logging out and closing the screen, a message still reaches the conversation store.
 * idle advances the main looper so posted callbacks run.
 */
package com.pellalix.eju.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.pellalix.eju.R;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.mall.MallTestSupport;
import com.pellalix.eju.observer.UserHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatMapCarChatTest {
    /**
     * me and seller are the two chat account names set in setUp, and the saved app user's id
     * equals me.
     */
    String me;
    String seller;

    @Before
    public void setUp() throws Exception {
        // Earlier tests' screens stop observing the user, and a click that ended one no longer
        // swallows the first click here.
        MallTestSupport.startBackend();
        EMClient.getInstance().logout(true, null);
        // Ids come from the clock so each run creates new accounts. For example, a nanoTime ending
        // in 1234567 gives me 234567 and seller 234568.
        int id = (int) (System.nanoTime() % 1000000);
        me = String.valueOf(id);
        seller = String.valueOf(id + 1);
        // Both accounts share one password, so the tests can log in as me again later.
        EMClient.getInstance().createAccount(me, "123456");
        EMClient.getInstance().createAccount(seller, "123456");
        EMClient.getInstance().login(me, "123456", new com.pellalix.eju.bean.EMCallback() {
            @Override
            public void onComplete(com.pellalix.eju.bean.ErrorException e, String msg) {
            }
        });
        UserInfo user = new UserInfo();
        user.userId = id;
        // The app's own user is stored with the same id, so the app and the chat login agree on
        // who me is.
        UserHelper.getInstance().saveUser(user);
    }

    /** As the IM chat's right button opens it. */
    Intent carChat(boolean withCar) {
        // The chat is opened with seller, whose display name the screen gets as ToNickName.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("ChatId", seller).putExtra("ChatType", 0).putExtra("ToNickName", "卖家");
        if (withCar) {
            MotorEntity car = new MotorEntity();
            car.id = 7;
            car.brandName = "本田";
            car.model = "CB400";
            car.price = 3.5;
            // The price is printed followed by 万, so 3.5 shows as 3.5万.
            intent.putExtra("CarInfo", car);
        }
        return intent;
    }

    static void idle() {
        // Runs the main-looper tasks that fall due within 100 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void carChatSendsTheCarAndTexts() {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, carChat(true)).setup().get();
        assertEquals(View.VISIBLE, activity.llGoods.getVisibility());
        assertEquals("本田-CB400", activity.goodsName.getText().toString());
        assertEquals("3.5万", activity.goodsPrice.getText().toString());

        // Tapping the card sends the car as the chat's first message.
        activity.llGoods.performClick();
        idle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        activity.edit_input.setText("这台车还在吗");
        assertTrue(activity.btn_send.isEnabled());
        activity.btn_send.performClick();
        idle();
        // The car message and the text make two items, with the text at index 1.
        assertEquals(2, activity.chatAdapter.getItemCount());
        assertEquals("这台车还在吗", activity.chatAdapter.getItem(1).getBody().toString());

        // The seller's answer comes in and is read at once.
        EMMessage answer = EMMessage.createTxtSendMessage("在的", me);
        answer.setFrom(seller);
        EMClient.getInstance().chatManager().sendMessage(answer);
        idle();
        assertEquals(3, activity.chatAdapter.getItemCount());
        // The conversation is open on screen, so the new message is marked read on arrival.
        assertFalse(activity.chatAdapter.getItem(2).isUnread());

        // The car card in the chat opens the car's details.
        activity.list_view.scrollToPosition(0);
        idle();
        activity.list_view.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.message_layout).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        // The details intent carries the car id 7 from the CarInfo extra.
        assertEquals(7, details.getIntExtra("id", 0));
    }

    @Test
    public void carChatWithoutCarOrChatLogin() {
        // Logging out before the screen opens covers the case with no chat login.
        EMClient.getInstance().logout(true, null);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, carChat(false)).setup().get();
        assertEquals(View.GONE, activity.llGoods.getVisibility());
        // Send stays disabled while the input is empty.
        assertFalse(activity.btn_send.isEnabled());
        // Not logged in to chat: the text stays and is not sent.
        activity.edit_input.setText("你好");
        activity.btn_send.performClick();
        idle();
        assertEquals("你好", activity.edit_input.getText().toString());
        assertEquals(0, activity.chatAdapter.getItemCount());
    }

    @Test
    public void carChatLeftAfterChatLogout() {
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, carChat(true)).setup();
        // The user logs out of chat while the screen is open, leaves it and logs in again.
        EMClient.getInstance().logout(true, null);
        // The whole lifecycle is driven to destroy, so the screen's teardown runs while logged
        // out.
        screen.pause().stop().destroy();
        EMClient.getInstance().login(me, "123456", new com.pellalix.eju.bean.EMCallback() {
            @Override
            public void onComplete(com.pellalix.eju.bean.ErrorException e, String msg) {
            }
        });
        // The seller's next message reaches no closed screen.
        EMMessage answer = EMMessage.createTxtSendMessage("在的", me);
        answer.setFrom(seller);
        EMClient.getInstance().chatManager().sendMessage(answer);
        idle();
        // The conversation store, not the closed screen, must hold the message as its last one.
        assertEquals("在的", EMClient.getInstance().chatManager().getConversation(seller).getLastMessage().getBody().toString());
    }
}
