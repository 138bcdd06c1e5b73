/*
 * Tests IMChatActivity for a one-to-one chat between the app user and a seller, opened the way the
 * used-motorcycle details open it. setUp logs out of chat, creates chat accounts for two
 * consecutive numeric ids and saves an app user with the first id, which the activity logs in
 * with. The first test sends a text, a place and a video, and shows that a place without an
 * address is refused. The second test follows the car-chat button, then shows that a failed chat
 * login still opens the screen and sends nothing.
 */
package com.easemob.helpdesk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.bean.LocationInfo;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.map.LocationActivity;
import com.pellalix.eju.map.LocationShowActivity;
import com.pellalix.eju.observer.UserHelper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatMapImChatTest {
    String me;
    String seller;

    @Before
    public void setUp() throws HyphenateException {
        EMClient.getInstance().logout(true, null);
        // The id comes from nanoTime mod 1,000,000, so each run usually gets unused accounts. The
        // seller is id + 1.
        int id = (int) (System.nanoTime() % 1000000);
        me = String.valueOf(id);
        seller = String.valueOf(id + 1);
        EMClient.getInstance().createAccount(me, "123456");
        EMClient.getInstance().createAccount(seller, "123456");
        UserInfo user = new UserInfo();
        user.userId = id;
        user.nick = "骑士";
        user.head = "/head.png";
        UserHelper.getInstance().saveUser(user);
    }

    /** As the used-motorcycle details' chat button sends it (its MotorDetails is a MotorEntity). */
    Intent fromMotorEntity() {
        // Only id 7 is checked later, after the car travels to the car chat.
        MotorEntity car = new MotorEntity();
        car.id = 7;
        car.brandName = "本田";
        car.model = "CB400";
        car.price = 3.5;
        return new Intent(RuntimeEnvironment.getApplication(), IMChatActivity.class)
                .putExtra("userId", seller)
                .putExtra("chatType", EaseCommonUtils.getChatType(EMConversation.EMConversationType.Chat))
                .putExtra("ToNickName", "卖家")
                .putExtra("CarInfo", car);
    }

    static IMChatActivity open(Intent intent) {
        IMChatActivity activity = Robolectric.buildActivity(IMChatActivity.class, intent).setup().get();
        // Runs 100 ms of main-looper time so the work the activity posts during setup finishes
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    @Test
    public void imChatSendsTextAndPlaces() throws Exception {
        IMChatActivity activity = open(fromMotorEntity());
        IMChatFragment chat = (IMChatFragment) activity.chatFragment;
        // Logged in to chat with the app user's id.
        assertEquals(me, EMClient.getInstance().getCurrentUser());
        assertEquals("卖家", chat.titleBar.titleView.getText().toString());

        // Sending relies on the send button being the second child of the input's parent.
        chat.inputView.setText("车还在吗");
        ((ViewGroup) chat.inputView.getParent()).getChildAt(1).performClick();
        // The message is looked up in the seller's conversation, not through the UI.
        EMMessage text = EMClient.getInstance().chatManager().getConversation(seller).getLastMessage();
        assertEquals("车还在吗", text.getBody().toString());
        // The sent text carries the app user's avatar and the caller's nickname as message
        // attributes.
        assertEquals("https://app.example/head.png", text.getStringAttribute("avatar", null));
        assertEquals("卖家", text.getStringAttribute("ToNickName", null));

        // The place item picks a location (request 5) and sends it.
        chat.extendMenu.getChildAt(4).performClick();
        // Extend-menu item 4 must start LocationActivity for a result.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), pick.intent.getComponent().getClassName());
        LocationInfo place = new LocationInfo();
        place.setLocation("广州塔");
        place.setLatitude(23.112223);
        place.setLongitude(113.331084);
        // The picked place comes back as a LocationInfo under "data".
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", place));
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(seller).getLastMessage();
        assertEquals(23.112223, ((EMLocationMessageBody) sent.getBody()).getLatitude(), 1e-6);
        assertEquals("[Location] 广州塔", sent.getBody().toString());

        // Tapping the place shows it on the map.
        chat.messageList.performItemClick(null, chat.messageList.getCount() - 1, 0);
        // Clicking the last row, the location message, must start LocationShowActivity with type
        // true and the place as a LatLng.
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationShowActivity.class.getName(), show.getComponent().getClassName());
        assertTrue(show.getBooleanExtra("type", false));
        assertEquals(113.331084, ((LatLng) show.getParcelableExtra("data")).longitude, 1e-6);

        // A recorded video is sent, also where no thumbnail can be made of it.
        chat.extendMenu.getChildAt(2).performClick();
        // Item 2 starts the video picker. Its result is built with PictureSelector.putIntentResult
        // around an empty .mp4 temp file, from which no thumbnail can be made.
        LocalMedia video = new LocalMedia();
        video.setPath(File.createTempFile("clip", ".mp4").getAbsolutePath());
        video.setMimeType("video/mp4");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(video))));
        sent = EMClient.getInstance().chatManager().getConversation(seller).getLastMessage();
        assertEquals(EMMessage.Type.VIDEO, sent.getType());

        // A picked place without an address is not sent.
        chat.extendMenu.getChildAt(4).performClick();
        // The same LocationInfo is reused with an empty address.
        pick = shadowOf(activity).getNextStartedActivityForResult();
        place.setLocation("");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", place));
        assertEquals("无法获取到您的位置信息", ShadowToast.getTextOfLatestToast());
        // The last message is still the video.
        assertEquals(sent, EMClient.getInstance().chatManager().getConversation(seller).getLastMessage());
    }

    @Test
    public void imChatOpensTheCarChatAndSurvivesAFailedLogin() {
        IMChatActivity activity = open(fromMotorEntity());
        IMChatFragment chat = (IMChatFragment) activity.chatFragment;
        // The title bar's right button opens the car chat with the car the caller sent.
        chat.titleBar.rightImage.performClick();
        // The right image of the title bar must start the car ChatActivity with the seller as
        // ChatId and the MotorEntity passed in.
        Intent car = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.pellalix.eju.im.ChatActivity.class.getName(), car.getComponent().getClassName());
        assertEquals(seller, car.getStringExtra("ChatId"));
        assertEquals(7, ((MotorEntity) car.getParcelableExtra("CarInfo")).id);

        // An app user the chat server does not know: the screen still opens, nothing is sent.
        EMClient.getInstance().logout(true, null);
        // Seller + 1 is an id that setUp never registered, so the chat login fails.
        UserHelper.getInstance().getUser().userId = Integer.parseInt(seller) + 1;
        activity = open(fromMotorEntity());
        chat = (IMChatFragment) activity.chatFragment;
        assertEquals("卖家", chat.titleBar.titleView.getText().toString());
        chat.inputView.setText("车还在吗");
        ((ViewGroup) chat.inputView.getParent()).getChildAt(1).performClick();
        // Nobody is logged in to chat, and the list stays empty after pressing send.
        assertNull(EMClient.getInstance().getCurrentUser());
        assertEquals(0, chat.messageList.getCount());
    }
}
