package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A main-thread Handler that hands each message to one callback. Both handleMessage and
 * onHandleMessage implementations receive the messages.
 */
public class MessageHandler extends Handler {

    public interface MessageCallback {
        default void handleMessage(int what, Message msg) {
            onHandleMessage(what, msg);
        }

        default void onHandleMessage(int what, Message msg) {
        }
    }

    public interface Callback extends MessageCallback {
    }

    @Nullable
    private MessageCallback callback;

    public MessageHandler() {
        super(Looper.getMainLooper());
    }

    public void setCallback(@Nullable MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        MessageCallback callback = this.callback;
        if (callback != null) {
            callback.handleMessage(msg.what, msg);
        }
    }

    /**
     * Drops every pending message and runnable; the callback stays.
     */
    public void clear() {
        removeCallbacksAndMessages(null);
    }

    /**
     * Drops every pending message and the callback.
     */
    public void release() {
        clear();
        callback = null;
    }
}
