// Stand-in for EaseUI's EaseCommonUtils: chat type numbers as EaseUI passes them (1 single, 2 group, 3 room).
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMConversation;

public class EaseCommonUtils {
    public static int getChatType(EMConversation.EMConversationType type) {
        return type == EMConversation.EMConversationType.GroupChat ? 2 : type == EMConversation.EMConversationType.ChatRoom ? 3 : 1;
    }

    public static EMConversation.EMConversationType getConversationType(int chatType) {
        return chatType == 2 ? EMConversation.EMConversationType.GroupChat
                : chatType == 3 ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
    }
}
