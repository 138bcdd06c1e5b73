// Stand-in for the Hyphenate (Easemob) chat SDK's EMChatManager: conversations per user and peer, in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** user -> (conversation id -> conversation): what the server keeps for every account. */
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Everything is held in memory already, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        String me = EMClient.getInstance().getCurrentUser();
        return me == null ? new LinkedHashMap<>() : new LinkedHashMap<>(store(me));
    }

    public EMConversation getConversation(String id) {
        return getConversation(id, EMConversation.EMConversationType.Chat, false);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null || id == null) return null;
        return createIfNotExists ? conversation(me, id, type) : store(me).get(id);
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        String me = EMClient.getInstance().getCurrentUser();
        // deleteMessages is ignored in this stub; the conversation and its messages are dropped
        // from memory either way.
        return me != null && store(me).remove(id) != null;
    }

    /** Stores a message in its conversation without sending it. */
    public synchronized void saveMessage(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null || message.getTo() == null) return;
        if (message.getFrom() == null) message.setFrom(me);
        conversation(me, message.conversationId(), type(message.getChatType())).add(message);
    }

    /**
     * Stores the message in the sender's conversation and a received copy in each recipient's (the
     * peer, or the group's other members); listeners hear of copies for the logged-in user.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.callback;
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null || message.getTo() == null) {
            message.status = EMMessage.Status.FAIL;
            if (callback != null) callback.onError(me == null ? 201 : 500, me == null ? "User is not logged in" : "Invalid recipient");
            return;
        }
        List<EMMessage> received = new ArrayList<>();
        synchronized (this) {
            if (message.getFrom() == null) message.setFrom(me);
            message.direct = EMMessage.Direct.SEND;
            message.status = EMMessage.Status.SUCCESS;
            message.msgTime = System.currentTimeMillis();
            EMConversation.EMConversationType type = type(message.getChatType());
            conversation(message.getFrom(), message.conversationId(), type).add(message);
            List<String> recipients = message.getChatType() == EMMessage.ChatType.Chat ? Collections.singletonList(message.getTo())
                    : message.getChatType() == EMMessage.ChatType.GroupChat ? EMClient.getInstance().groupManager().members(message.getTo())
                    : Collections.<String>emptyList();
            for (String user : recipients) {
                if (user.equals(message.getFrom()) || !EMClient.getInstance().hasAccount(user)) continue;
                EMMessage copy = message.receivedCopy();
                conversation(user, copy.conversationId(), type).add(copy);
                if (user.equals(me)) received.add(copy);
            }
        }
        // In this stub the callback runs on the sending thread before sendMessage returns, and
        // onProgress is never called; the SDK sends through its server and reports later from
        // another thread.
        if (callback != null) callback.onSuccess();
        if (!received.isEmpty()) for (EMMessageListener l : listeners) l.onMessageReceived(received);
    }

    /** Attachments are local files here: the download succeeds when the file exists. */
    public void downloadAttachment(EMMessage message) {
        // This stub never calls the message's callback; the SDK reports the download's progress
        // and result through it.
        if (message.getBody() instanceof EMFileMessageBody) {
            EMFileMessageBody body = (EMFileMessageBody) message.getBody();
            String path = body.getLocalUri() == null ? null : body.getLocalUri().getPath();
            body.downloadStatus = path != null && new File(path).exists() ? EMFileMessageBody.EMDownloadStatus.SUCCESSED
                    : EMFileMessageBody.EMDownloadStatus.FAILED;
        }
    }

    private Map<String, EMConversation> store(String user) {
        Map<String, EMConversation> map = stores.get(user);
        if (map == null) stores.put(user, map = new LinkedHashMap<>());
        return map;
    }

    private EMConversation conversation(String user, String id, EMConversation.EMConversationType type) {
        Map<String, EMConversation> map = store(user);
        EMConversation c = map.get(id);
        if (c == null) map.put(id, c = new EMConversation(id, type));
        return c;
    }

    private static EMConversation.EMConversationType type(EMMessage.ChatType chatType) {
        return chatType == EMMessage.ChatType.GroupChat ? EMConversation.EMConversationType.GroupChat
                : chatType == EMMessage.ChatType.ChatRoom ? EMConversation.EMConversationType.ChatRoom
                : EMConversation.EMConversationType.Chat;
    }
}
