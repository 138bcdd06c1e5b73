// Stand-in for the Hyphenate (Easemob) chat SDK's EMChatRoomManager: chat rooms by id, in memory.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMChatRoomManager {
    private final Map<String, EMChatRoom> rooms = new ConcurrentHashMap<>();

    public EMChatRoom getChatRoom(String roomId) {
        return roomId == null ? null : rooms.get(roomId);
    }

    /** EMError 700: no such chat room. */
    public void asyncFetchChatRoomFromServer(String roomId, EMValueCallBack<EMChatRoom> callback) {
        EMChatRoom room = getChatRoom(roomId);
        if (room != null) callback.onSuccess(room);
        else callback.onError(700, "Chat room not exist");
    }
}
