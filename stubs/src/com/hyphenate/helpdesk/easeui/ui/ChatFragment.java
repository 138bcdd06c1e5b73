// Stand-in for the Easemob helpdesk (kefu) EaseUI ChatFragment: the plain EaseUI chat with the service number.
package com.hyphenate.helpdesk.easeui.ui;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.easeui.ui.EaseChatFragment;

public class ChatFragment extends EaseChatFragment {
    @Override
    public void readArguments() {
        chatType = 1;
        toChatUsername = fragmentArgs.getString("extra_service_im_number");
    }

    /** Text only: the helpdesk chat has no extend menu. */
    @Override
    public void registerExtendMenuItem() {
    }

    @Override
    public void sendTextMessage(String content) {
        if (content.isEmpty()) return;
        ChatClient.getInstance().chatManager().sendMessage(Message.createTxtSendMessage(content, toChatUsername));
        refreshList();
    }
}
