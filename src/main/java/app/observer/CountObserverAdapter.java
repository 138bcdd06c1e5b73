/*
 * Lets a CountObserver's update method forward to onCountChanged. Notifications whose argument is
 * not a CountTag, a null argument included, are ignored, and the observable itself is not passed
 * on.
 */
package app.observer;

import com.pellalix.eju.observer.CountObservable;

import java.util.Observable;

/**
 * 观察者加持类.
 */
public final class CountObserverAdapter {

    public static void dispatchCountUpdate(CountObservable.CountObserver observer,
                                           Observable observable,
                                           Object arg) {
        if (arg instanceof CountObservable.CountTag) {
            CountObservable.CountTag tag = (CountObservable.CountTag) arg;
            observer.onCountChanged(tag);
        }
    }

}
