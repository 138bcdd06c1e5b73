// Stand-in for the Hyphenate (Easemob) chat SDK's EMMessage: a message with its body, attributes and state.
package com.hyphenate.chat;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage implements Parcelable, Cloneable {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CUSTOM }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis());

    String msgId = String.valueOf(SEQ.incrementAndGet());
    String from;
    String to;
    long msgTime = System.currentTimeMillis();
    Type type;
    ChatType chatType = ChatType.Chat;
    Direct direct = Direct.SEND;
    Status status = Status.CREATE;
    boolean unread;
    EMMessageBody body;
    Map<String, Object> attributes = new HashMap<>();
    EMCallBack callback;

    protected EMMessage(Type type) {
        this.type = type;
    }

    static <T extends EMMessage> T build(T message, EMMessageBody body, String to) {
        message.body = body;
        message.to = to;
        return message;
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type);
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return build(new EMMessage(Type.TXT), new EMTextMessageBody(content), to);
    }

    public static EMMessage createImageSendMessage(Uri imageUri, boolean sendOriginalImage, String to) {
        // sendOriginalImage is ignored here; in the SDK it chooses whether the full-size image is
        // sent instead of a compressed one.
        return build(new EMMessage(Type.IMAGE), new EMImageMessageBody(imageUri), to);
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String to) {
        return build(new EMMessage(Type.VIDEO), new EMVideoMessageBody(Uri.fromFile(new File(videoPath)), thumbPath, timeLength), to);
    }

    public static EMMessage createFileSendMessage(String filePath, String to) {
        return build(new EMMessage(Type.FILE), new EMFileMessageBody(Uri.fromFile(new File(filePath))), to);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String address, String to) {
        return build(new EMMessage(Type.LOCATION), new EMLocationMessageBody(address, latitude, longitude), to);
    }

    /** The recipient's copy: same id and content, received and unread. */
    EMMessage receivedCopy() {
        try {
            EMMessage copy = (EMMessage) clone();
            copy.attributes = new HashMap<>(attributes);
            copy.direct = Direct.RECEIVE;
            copy.unread = true;
            copy.callback = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    /** Set by sendMessage to the logged-in user when unset; another sender name delivers that user's message. */
    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    /** The peer for a one-to-one chat, else the group or room id. */
    public String conversationId() {
        return chatType == ChatType.Chat && direct == Direct.RECEIVE ? from : to;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public void setAttribute(String key, String value) {
        if (value == null) attributes.remove(key);
        else attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public int getIntAttribute(String key, int defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    @Override
    public String toString() {
        return from + ": " + body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Only the id travels; the reader finds the message in the logged-in user's conversations. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel source) {
            String id = source.readString();
            for (EMConversation c : EMClient.getInstance().chatManager().getAllConversations().values())
                for (EMMessage m : c.getAllMessages()) if (m.msgId.equals(id)) return m;
            return null;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
