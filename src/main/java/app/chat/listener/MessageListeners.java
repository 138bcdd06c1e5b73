package app.chat.listener;

import com.hyphenate.EMMessageListener;

import java.util.List;

/**
 * 消息监听接口方法的默认空实现
 */
public final class MessageListeners {
    /**
     * 群组消息已读的回调
     * @param list **/
    public static void $default$onGroupMessageRead(EMMessageListener listener, List list) {
    }

    /**
     * 群组消息已读回执状态更新
     */
    public static void $default$onReadAckForGroupMessageUpdated(EMMessageListener listener) {
    }
}
