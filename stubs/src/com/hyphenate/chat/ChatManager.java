// Stand-in for the Easemob helpdesk (kefu) SDK's ChatManager: helpdesk messages go through EMClient's chat store.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {
    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageStatusUpdate();

        void onMessageSent();
    }

    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    /** Passes received helpdesk messages on to the helpdesk listeners. */
    private final EMMessageListener bridge = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            List<Message> list = new ArrayList<>();
            for (EMMessage m : messages) if (m instanceof Message) list.add((Message) m);
            if (!list.isEmpty()) for (MessageListener l : listeners) l.onMessage(list);
        }

        // This stub does not pass command messages on, so onCmdMessage is never called; the
        // helpdesk SDK delivers them to its listeners.
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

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
    };

    ChatManager() {
        EMClient.getInstance().chatManager().addMessageListener(bridge);
    }

    public void addMessageListener(MessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public Map<String, EMConversation> getAllConversations() {
        return EMClient.getInstance().chatManager().getAllConversations();
    }

    public void saveMessage(Message message) {
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    public void sendMessage(Message message) {
        EMClient.getInstance().chatManager().sendMessage(message);
        // Here listeners hear of a send only once, right after EMChatManager marks it SUCCESS, and
        // onMessageStatusUpdate is never called.
        if (message.status() == EMMessage.Status.SUCCESS) for (MessageListener l : listeners) l.onMessageSent();
    }
}
