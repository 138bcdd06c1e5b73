// Stand-in for EaseUI's EaseChatFragment: a plain chat screen (title bar, message list, input, extend menu) on EMClient.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.lib.app.BaseFragment;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends BaseFragment implements EMMessageListener {
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        /**
         * This stub's list has no avatars, so onAvatarClick and onAvatarLongClick are never
         * called; EaseUI calls them when a row's avatar is clicked or long-pressed.
         */
        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        void onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    /** Extend menu items; their ids 1..5 are what onExtendMenuItemClick receives. */
    private static final String[] EXTEND_ITEMS = {"拍照", "相册", "视频", "文件", "位置"};

    public Bundle fragmentArgs;
    public int chatType;
    public String toChatUsername;
    public EaseTitleBar titleBar;
    public ListView messageList;
    public EditText inputView;
    public LinearLayout extendMenu;
    public EaseChatFragmentHelper chatFragmentHelper;
    private ArrayAdapter<EMMessage> adapter;

    public void setChatFragmentHelper(EaseChatFragmentHelper helper) {
        chatFragmentHelper = helper;
    }

    @Override
    public int contentLayoutId() {
        // Layout id 0: the views are built in code in onCreateView, whereas EaseUI inflates the
        // chat screen from its own layout resource.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContentLayout == null) {
            Context context = inflater.getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(titleBar = new EaseTitleBar(context));
            root.addView(messageList = new ListView(context), new LinearLayout.LayoutParams(-1, 0, 1));
            LinearLayout inputRow = new LinearLayout(context);
            inputRow.addView(inputView = new EditText(context), new LinearLayout.LayoutParams(0, -2, 1));
            Button send = new Button(context);
            send.setText("发送");
            send.setOnClickListener(v -> {
                sendTextMessage(inputView.getText().toString().trim());
                inputView.setText(null);
            });
            inputRow.addView(send);
            root.addView(inputRow);
            root.addView(extendMenu = new LinearLayout(context));
            mContentLayout = root;
        }
        return mContentLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        readArguments();
        initView();
        setUpView();
    }

    public void readArguments() {
        chatType = fragmentArgs.getInt("chatType", 1);
        toChatUsername = fragmentArgs.getString("userId");
    }

    public void initView() {
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        messageList.setAdapter(adapter);
        messageList.setOnItemClickListener((parent, v, position, id) -> {
            if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleClick(adapter.getItem(position));
        });
        messageList.setOnItemLongClickListener((parent, v, position, id) -> {
            if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleLongClick(adapter.getItem(position));
            return true;
        });
        titleBar.setRightLayoutClickListener(v -> {
            if (chatFragmentHelper != null) chatFragmentHelper.onEnterToChatDetails();
        });
        extendMenu.removeAllViews();
        registerExtendMenuItem();
    }

    public void registerExtendMenuItem() {
        for (int i = 0; i < EXTEND_ITEMS.length; i++) {
            final int itemId = i + 1;
            Button item = new Button(getContext());
            item.setText(EXTEND_ITEMS[i]);
            item.setOnClickListener(v -> {
                if (chatFragmentHelper != null) chatFragmentHelper.onExtendMenuItemClick(itemId, v);
            });
            extendMenu.addView(item, new LinearLayout.LayoutParams(0, -2, 1));
        }
    }

    public void setUpView() {
        titleBar.setTitle(toChatUsername);
        // The returned provider is discarded and each row is plain text from EMMessage.toString,
        // unlike EaseUI, whose message list draws custom rows from it.
        if (chatFragmentHelper != null) chatFragmentHelper.onSetCustomChatRowProvider();
        refreshList();
    }

    public EMConversation conversation() {
        return EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
    }

    /** Shows the conversation's messages, now all read. */
    public void refreshList() {
        EMConversation conversation = conversation();
        if (adapter == null || conversation == null) return;
        conversation.markAllMessagesAsRead();
        adapter.clear();
        adapter.addAll(conversation.getAllMessages());
        messageList.setSelection(adapter.getCount() - 1);
    }

    public void sendTextMessage(String content) {
        if (!content.isEmpty()) sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    public void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(Uri.fromFile(new File(imagePath)), false, toChatUsername));
    }

    public void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    public void sendFileMessage(String filePath) {
        sendMessage(EMMessage.createFileSendMessage(filePath, toChatUsername));
    }

    public void sendLocationMessage(double latitude, double longitude, String locationAddress) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, toChatUsername));
    }

    public void sendMessage(EMMessage message) {
        if (chatFragmentHelper != null) chatFragmentHelper.onSetMessageAttributes(message);
        message.setChatType(chatType == 2 ? EMMessage.ChatType.GroupChat : chatType == 3 ? EMMessage.ChatType.ChatRoom : EMMessage.ChatType.Chat);
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshList();
    }

    public void onBackPressed() {
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        refreshList();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Refreshes on every incoming message, whichever conversation it belongs to, unlike
        // EaseUI, which refreshes only for messages of the open chat.
        if (messageList != null) messageList.post(this::refreshList);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    /**
     * Empty here, so read receipts and delivery acks do not redraw the list as they do in EaseUI.
     */
    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }
}
