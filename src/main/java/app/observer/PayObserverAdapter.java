package app.observer;

import com.pellalix.eju.bean.PayResult;

import java.util.Observable;

/**
 * 观察者加持类.
 */
public final class PayObserverAdapter {

    /**
     * 分发支付结果回调
     *
     * @param payObserver 观察者
     * @param observable  被观察对象
     * @param arg         回调参数
     */
    public static void dispatchPayUpdate(PayObserver payObserver,
                                         Observable observable, Object arg) {
        // Non-PayResult arguments, including null, are ignored; the source observable is passed
        // along with the result.
        if (arg instanceof PayResult) {
            PayResult payResult = (PayResult) arg;
            payObserver.onPayResult(observable, payResult);
        }
    }

}
