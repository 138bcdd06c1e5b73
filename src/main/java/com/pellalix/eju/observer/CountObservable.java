/*
 * Single shared store of integer counters keyed by CountTag name and announced through
 * java.util.Observable. setCount and incrementCount write a value and then notify observers with
 * the tag as the argument. updateCounts and clear change the map without notifying.
 */
package com.pellalix.eju.observer;

import androidx.annotation.NonNull;

import com.pellalix.eju.entity.AboutEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public final class CountObservable extends Observable {

    public static final class CountObservableHolder {
        public static CountObservable instance = new CountObservable();

        @NonNull
        public static CountObservable getInstance() {
            return instance;
        }
    }

    public static CountObservable getInstance() {
        return CountObservableHolder.getInstance();
    }

    public enum CountTag {
        FANS,
        FOCUS,
        PRAISED,
        POINTS,
        RECORDS,
        CART,
        COLLECT,
        ORDER_PAY,
        ORDER_RECEIVE,
        ORDER_DONE
    }

    /**
     * Keys are tag names, not the enums, and the HashMap has no locking of its own.
     */
    @NonNull
    final
    public Map<String, Integer> counts = new HashMap<>(CountTag.values().length);

    public CountObservable() {
        super();
    }

    public interface CountObserver extends Observer {
        void onCountChanged(@NonNull CountTag tag);
    }

    public final int getCount(@NonNull CountTag tag) {
        Integer count = counts.get(tag.name());
        // A missing entry, for instance after clear, reads as 0.
        return (count == null) ? 0 : count;
    }

    public final void setCount(@NonNull CountTag tag, int count) {
        counts.put(tag.name(), count);
        // notifyObservers delivers nothing unless setChanged ran first; observers receive the tag
        // through update, and onCountChanged is not called here.
        setChanged();
        notifyObservers(tag);
    }

    public final void updateCounts(@NonNull AboutEntity about) {
        counts.put(CountTag.FANS.name(), about.fans);
        counts.put(CountTag.FOCUS.name(), about.focus);
        counts.put(CountTag.PRAISED.name(), about.praised);
        counts.put(CountTag.POINTS.name(), about.points);
        counts.put(CountTag.RECORDS.name(), about.records);
        counts.put(CountTag.CART.name(), about.cart);
        // The three order tags are not set here, and no observer is notified.
        counts.put(CountTag.COLLECT.name(), about.collect);
    }

    public final void incrementCount(@NonNull CountTag tag, int count) {
        // Example: a stored 3 plus a count of 2 stores 5 and notifies once; a negative count
        // lowers the value.
        setCount(tag, getCount(tag) + count);
    }

    public void clear() {
        counts.clear();
    }
}
