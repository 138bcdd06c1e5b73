/*
 * Tests the customer-service ChatActivity opened through IntentBuilder, the way the order details,
 * goods details and VIP centre open it. setUp saves a fresh app user, creates its chat account and
 * logs it in through UserHelper.loginChat. open passes an optional Parcelable card under
 * "kefu_zixun", and card parses a JSON attribute of the last message in the service conversation.
 * The test checks the order card, a typed message and the goods track card, and that opening with
 * no card adds no message.
 */
package com.easemob.helpdesk.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.entity.GoodsDetails;
import com.pellalix.eju.entity.OrderEntity;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.observer.UserHelper;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.helpdesk.ChatInfoFactory;

@RunWith(RobolectricTestRunner.class)
public class ChatMapServiceChatTest {
    /**
     * Used both to build the intent and to look up the service conversation.
     */
    static final String SERVICE = "kefuchannelimid_000001";

    @Before
    public void setUp() throws HyphenateException {
        EMClient.getInstance().logout(true, null);
        UserInfo user = new UserInfo();
        // A new id per run keeps createAccount from meeting an existing account.
        user.userId = (int) (System.nanoTime() % 1000000);
        user.nick = "骑士";
        UserHelper.getInstance().saveUser(user);
        EMClient.getInstance().createAccount(user.getUserIdStr(), "123456");
        UserHelper.getInstance().loginChat(user.getUserIdStr(), "123456", new com.pellalix.eju.bean.EMCallback() {
            @Override
            public void onComplete(com.pellalix.eju.bean.ErrorException e, String msg) {
            }
        });
    }

    /** As the order details, the goods details and the VIP centre open the service chat. */
    static ChatActivity open(Parcelable card) {
        Context context = RuntimeEnvironment.getApplication();
        IntentBuilder builder = new IntentBuilder(context).setServiceIMNumber(SERVICE).setTargetClass(ChatActivity.class)
                .setVisitorInfo(ChatInfoFactory.createVisitorInfo()).setShowUserNick(true);
        if (card != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("kefu_zixun", card);
            builder.setBundle(bundle);
        }
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, builder.build()).setup().get();
        // Gives the activity 100 ms of looper time to send the card before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    static JSONObject card(String name) throws JSONException {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(SERVICE);
        // The attribute holds a JSON string, parsed here into an object.
        return new JSONObject(conversation.getLastMessage().getStringAttribute(name, null));
    }

    @Test
    public void serviceChatCarriesTheOrderOrTheGoods() throws JSONException {
        Context context = RuntimeEnvironment.getApplication();
        OrderEntity order = new OrderEntity();
        order.orderId = "E2024001";
        order.amount = 99.5;
        CartEntity oil = new CartEntity();
        oil.title = "机油";
        oil.cover = "/oil.jpg";
        order.goods.add(oil);
        ChatActivity activity = open(ChatInfoFactory.createOrderInfo(context, order));
        JSONObject orderCard = card("order");
        assertEquals("订单号：E2024001", orderCard.getString("title"));
        assertEquals("机油", orderCard.getString("orderTitle"));
        assertEquals("¥99.50", orderCard.getString("price"));

        // The visitor writes to the service.
        ChatFragment chat = (ChatFragment) activity.chatFragment;
        // The send button is taken as the second child of the input's parent.
        chat.inputView.setText("什么时候发货");
        ((ViewGroup) chat.inputView.getParent()).getChildAt(1).performClick();
        assertEquals("什么时候发货", EMClient.getInstance().chatManager().getConversation(SERVICE).getLastMessage().getBody().toString());

        GoodsDetails helmet = new GoodsDetails();
        helmet.title = "头盔";
        helmet.price = 299;
        helmet.cover = "/helmet.jpg";
        open(ChatInfoFactory.createVisitorTrack(context, helmet));
        JSONObject track = card("track");
        assertEquals("头盔", track.getString("title"));
        assertEquals("¥299", track.getString("price"));
        // The cover path is expected joined onto the shop's base URL.
        assertEquals("https://api.shop.example/helmet.jpg", track.getString("imageUrl"));

        // The VIP centre sends no card.
        int count = EMClient.getInstance().chatManager().getConversation(SERVICE).getAllMessages().size();
        // With no card, the message count must stay at what it was before opening.
        open(null);
        assertEquals(count, EMClient.getInstance().chatManager().getConversation(SERVICE).getAllMessages().size());
    }
}
