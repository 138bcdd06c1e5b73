/*
 * Shared observable that relays a WeChat SDK response to registered observers, passing the
 * BaseResp itself as the notification argument. notifyWechatResult sets the changed flag before
 * notifying so that the call is not silently skipped.
 */
package app.observer;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Observable;

/**
 * 微信 - 全局订阅.
 */
public class WechatPayObservable extends Observable {

    public WechatPayObservable() {
    }

    public static final class WechatPayHolder {
        public static WechatPayObservable instance = new WechatPayObservable();

        public static WechatPayObservable getInstance() {
            return instance;
        }
    }

    public static WechatPayObservable getInstance() {
        return WechatPayHolder.getInstance();
    }

    public void notifyWechatResult(@NonNull BaseResp result) {
        setChanged();
        notifyObservers(result);
    }
}
