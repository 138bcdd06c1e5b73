/*
 * Shared observable that broadcasts a payment result to every registered observer. It passes the
 * PayResult as the notification argument, which PayObserverAdapter unpacks for
 * PayObserver.onPayResult.
 */
package app.observer;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.PayResult;

import java.util.Observable;

/**
 * 支付 - 全局订阅.
 */
public class PayObservable extends Observable {

    public static final class PayHolder {
        public static PayObservable instance = new PayObservable();

        public static PayObservable getInstance() {
            return instance;
        }
    }

    public static PayObservable getInstance() {
        return PayHolder.getInstance();
    }

    public void notifyPayResult(@NonNull PayResult payResult) {
        // Observable only notifies while the changed flag is set, so it is set first.
        setChanged();
        notifyObservers(payResult);
    }
}
