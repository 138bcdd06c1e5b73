/*
 * Forwards an Observer update to UserObserver.onStatusChanged when the notification argument is a
 * UserHelper.Status. Updates with any other argument, or a null one, are ignored.
 */
package app.observer;

import com.pellalix.eju.observer.UserHelper;

import java.util.Observable;

/**
 * 观察者加持类.
 */
public final class UserStatusObserverAdapter {

    public static void dispatchStatusUpdate(UserHelper.UserObserver userObserver,
                                            Observable observable,
                                            Object arg) {
        if (arg instanceof UserHelper.Status) {
            UserHelper.Status status = (UserHelper.Status) arg;
            userObserver.onStatusChanged(status);
        }
    }

}
