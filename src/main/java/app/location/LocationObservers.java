/*
 * Bridges java.util.Observer updates to a LocationReceiver, forwarding only BDLocation payloads
 * and ignoring the observable and any other data.
 */
package app.location;

import com.baidu.location.BDLocation;

import java.util.Observable;

/**
 * 将Observer收到的定位数据转交给LocationReceiver
 */
public final class LocationObservers {

    public static void dispatch(LocationService.LocationReceiver loc, Observable observable, Object data) {
        if (data instanceof BDLocation) loc.onReceiveLocation((BDLocation) data);
    }

}
