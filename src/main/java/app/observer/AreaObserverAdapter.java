/*
 * Forwards an Observer update to AreaObserver.onAreaChanged when the source is an AreaObservable.
 * It tests the observable rather than arg because updateArea notifies with a null argument.
 */
package app.observer;

import java.util.Observable;

/**
 * 观察者加持类.
 */
public final class AreaObserverAdapter {

    public static void dispatchAreaUpdate(AreaObservable.AreaObserver observer,
                                          Observable observable,
                                          Object arg) {
        if (observable instanceof AreaObservable) {
            AreaObservable areaObservable = ((AreaObservable) observable);
            observer.onAreaChanged(areaObservable);
        }
    }
}
