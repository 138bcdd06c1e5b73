package app.observer;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.PayResult;

import java.util.Observable;
import java.util.Observer;

/**
 * 支付订阅.
 */
public interface PayObserver extends Observer {

    /**
     * 支付结果回调
     */
    void onPayResult(@NonNull Observable observable, @NonNull PayResult payResult);
}
