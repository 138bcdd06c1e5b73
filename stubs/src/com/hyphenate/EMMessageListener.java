// Stand-in for the Hyphenate (Easemob) chat SDK: listener of incoming messages and their state.
package com.hyphenate;

import com.hyphenate.chat.EMGroupReadAck;
import com.hyphenate.chat.EMMessage;

import app.chat.listener.MessageListeners;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);

    default void onGroupMessageRead(List<EMGroupReadAck> groupReadAcks) {
        MessageListeners.$default$onGroupMessageRead(this, groupReadAcks);
    }

    default void onReadAckForGroupMessageUpdated() {
        MessageListeners.$default$onReadAckForGroupMessageUpdated(this);
    }
}
