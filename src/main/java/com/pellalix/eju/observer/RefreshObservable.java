/*
 * Shared broadcaster of refresh signals, with no state beyond its observer list. notifyTag marks
 * the Observable changed and passes the Tag to each registered observer. Delivery goes through
 * Observer.update with the tag as the argument; this class does not invoke onTagChanged.
 */
package com.pellalix.eju.observer;

import androidx.annotation.NonNull;

import java.util.Observable;
import java.util.Observer;

public final class RefreshObservable extends Observable {
    public static final class RefreshObservableHolder {
        public static RefreshObservable instance = new RefreshObservable();

        @NonNull
        public static RefreshObservable getInstance() {
            return instance;
        }
    }

    public static RefreshObservable getInstance() {
        return RefreshObservableHolder.getInstance();
    }

    public enum Tag {
        MOTOR_DEFAULT,
        ADDRESS_DEFAULT,
        MOTOR_USED,
        PLAY,
        PLAY_MINE,
        FANS_COUNT,
        FOCUS_COUNT,
        PRAISED_COUNT,
        TOPIC,
        DAILY,
        CLUB, TOPIC_LIKE,
        POINTS_COUNT,
        RECORDS_COUNT,
        CART_COUNT,
        COLLECT_COUNT,
        ORDER_COUNT
    }

    public RefreshObservable() {
        super();
    }

    public interface RefreshObserver extends Observer {
        void onTagChanged(@NonNull Tag tag);
    }

    public final void notifyTag(@NonNull Tag tag) {
        // Without setChanged, notifyObservers would skip every observer.
        setChanged();
        notifyObservers(tag);
    }
}
