/*
 * Forwards an Observer update to RefreshObserver.onTagChanged when the notification argument is a
 * RefreshObservable.Tag. Any other argument, null included, is dropped, and the observable is not
 * passed on.
 */
package app.observer;

import com.pellalix.eju.observer.RefreshObservable;

import java.util.Observable;

/**
 * 观察者加持类.
 */
public final class RefreshObserverAdapter {

    public static void dispatchRefreshUpdate(RefreshObservable.RefreshObserver refreshObserver,
                                             Observable observable,
                                             Object arg) {
        if (arg instanceof RefreshObservable.Tag) {
            RefreshObservable.Tag tag = (RefreshObservable.Tag) arg;
            refreshObserver.onTagChanged(tag);
        }
    }
}
