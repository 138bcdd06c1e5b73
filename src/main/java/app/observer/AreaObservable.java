/*
 * Holds the app-wide selected area, as a name, level and type, in one shared instance and
 * broadcasts changes through java.util.Observable. updateArea stores all three values and then
 * notifies observers with no argument, so observers read the new values back from the observable
 * itself. AreaObserverAdapter forwards these notifications to AreaObserver.onAreaChanged, and
 * isAreaChanged lets a caller compare the name it last saw with the current one.
 */
package app.observer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.AreaType;

import app.util.StringUtils;

import java.util.Observable;
import java.util.Observer;

/**
 * 地区订阅.
 */
public final class AreaObservable extends Observable {

    @Nullable
    public String areaName = null;
    public int areaLevel = 1;
    public int areaType = AreaType.COUNTRY.getType();

    public static final class AreaHolder {
        public static AreaObservable instance = new AreaObservable();

        public static AreaObservable getInstance() {
            return instance;
        }
    }

    public static AreaObservable getInstance() {
        return AreaHolder.getInstance();
    }

    @Nullable
    public final String getAreaName() {
        return areaName;
    }

    public final int getAreaLevel() {
        return areaLevel;
    }

    public final int getAreaType() {
        return areaType;
    }

    public final void updateArea(@Nullable String areaName, int areaLevel, int areaType) {
        this.areaName = areaName;
        this.areaLevel = areaLevel;
        this.areaType = areaType;
        // notifyObservers does nothing unless the changed flag is set, so setChanged must come
        // first; notifyObservers then clears the flag again.
        setChanged();
        notifyObservers();
    }

    public final boolean isAreaChanged(@Nullable String current) {
        return isDifferent(this.areaName, current);
    }

    /**
     * Two empty names count as equal, and otherwise the names are compared exactly. For example,
     * current "A" with areaName "B" gives true, "A" with "A" gives false, and "A" with a null
     * areaName gives true.
     */
    public static boolean isDifferent(@Nullable String areaName, @Nullable String current) {
        if (StringUtils.isEmpty((CharSequence) current)) {
            return !StringUtils.isEmpty((CharSequence) areaName);
        }
        return !current.equals(areaName);
    }

    public interface AreaObserver extends Observer {

        void onAreaChanged(@NonNull AreaObservable areaObservable);

    }

}
