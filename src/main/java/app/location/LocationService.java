/*
 * Wraps a Baidu LocationClient as an Observable, shared through a static holder instance.
 * startLocating lazily creates one client and registers the listener. Each non-null fix becomes
 * the cached LocationBean, is saved as JSON in preferences when both coordinates are non-zero, and
 * is pushed to observers. getLocation falls back to that saved JSON when nothing is cached, and
 * the province, city, LatLng and distance helpers all read through it. stopLocating releases the
 * client only once no observers remain.
 */
package app.location;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.pellalix.eju.bean.Location;
import com.pellalix.eju.bean.LocationBean;

import app.util.PrefsUtils;

import java.util.Observable;
import java.util.Observer;

/**
 * 百度定位
 */
public final class LocationService extends Observable {


    /**
     * Null until startLocating runs, and null again after stopLocating releases it.
     */
    @Nullable
    public LocationClient client;

    /**
     * The last fix, or the value getLocation restores from preferences; stays null if neither
     * exists.
     */
    @Nullable
    public LocationBean location;


    /**
     * This one instance is registered in startLocating and must be the same object passed to
     * unRegisterLocationListener in stopLocating.
     */
    public final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(@Nullable BDLocation bdLocation) {
            if (bdLocation != null) {
                location = new LocationBean(bdLocation);

                // A fix with a zero latitude or longitude still updates the cache and observers,
                // but it is not written over the stored position.
                if (location.latitude != 0 && location.longitude != 0) {
                    try {
                        // A failure to save is printed and swallowed, so observers are still
                        // notified.
                        PrefsUtils.putString("Map_Prefs", "Location", new Gson().toJson(location));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Without setChanged, Observable.notifyObservers does nothing; observers receive
                // the raw BDLocation that LocationObservers.dispatch expects.
                setChanged();
                LocationService.this.notifyObservers(bdLocation);
            }
        }
    };

    public LocationService() {

    }

    public static LocationService getInstance() {
        return LocationServiceHolder.getInstance();
    }

    /**
     * 获取已缓存的定位信息(可能为null)
     *
     * @return 定位信息
     */
    @Nullable
    public synchronized Location getLocation() {
        if (location == null) {
            String json = PrefsUtils.getString("Map_Prefs", "Location", "");
            // An empty stored string makes Gson return null, so location stays null and the next
            // call reads preferences again.
            location = new Gson().fromJson(json, LocationBean.class);
        }
        return location;
    }

    /**
     * 获取省
     */
    @Nullable
    public String getProvince() {
        Location loc = getLocation();
        if (loc != null) {
            String province = loc.province();
            // Cuts at the last occurrence of the suffix, e.g. "江苏省" becomes "江苏"; values without
            // it are returned unchanged.
            if (province != null) return province.contains("省") ? province.substring(0, province.lastIndexOf("省")) : province;
        }

        return null;
    }

    /**
     * 获取市
     */
    @Nullable
    public String getCity() {
        Location loc = getLocation();
        if (loc != null) {
            String city = loc.city();
            // Same trimming as getProvince, e.g. "南京市" becomes "南京".
            if (city != null) return city.contains("市") ? city.substring(0, city.lastIndexOf("市")) : city;
        }

        return null;
    }

    /**
     * 获取当前位置
     *
     * @return LatLng
     */
    @Nullable
    public LatLng getLatLng() {
        Location loc = getLocation();
        return loc != null ? loc.location() : null;
    }

    /**
     * 获取当前位置距参数的直线距离
     *
     * @param latLng 另一个位置
     * @return 直线距离
     */
    public long distanceTo(@Nullable LatLng latLng) {
        // Returns 0 when either point is unknown, the same value as two identical points. The
        // double distance is truncated, e.g. 12.9 becomes 12.
        if (latLng == null) return 0;
        LatLng location = getLatLng();
        if (location == null) return 0;
        return (long) DistanceUtil.getDistance(location, latLng);
    }


    public boolean isGpsEnabled(Context context) {
        // Returns false whenever the system service is not a LocationManager.
        Object service = context.getSystemService(Context.LOCATION_SERVICE);
        if (service instanceof LocationManager) {
            LocationManager locationManager = (LocationManager) service;
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return false;
    }


    @NonNull
    public final LocationClient createLocationClient(@NonNull Context context) {
        // Uses the application context and default LocationOptions; startLocating then replaces
        // these options with its own.
        LocationClient client = new LocationClient(context.getApplicationContext(), new LocationOptions().getOptions());
        return client;
    }

    /**
     * 开始定位
     */
    public synchronized void startLocating(@NonNull Context context, @Nullable LocationOptions locationOptions) {
        // The client is created and the listener registered once; later calls only reset options
        // and request another fix.
        if (client == null) {
            client = createLocationClient(context);
            client.registerLocationListener(locationListener);
        }

        if (locationOptions == null) locationOptions = new LocationOptions();

        client.setLocOption(locationOptions.getOptions());

        // A client that has already started is asked for a new fix; otherwise start launches it.
        if (client.isStarted()) client.requestLocation();
        else client.start();
    }

    public synchronized void stopLocating() {
        // Does nothing while any observer is registered, so observers must be deleted before this
        // call takes effect.
        if (countObservers() <= 0 && client != null) {
            client.unRegisterLocationListener(locationListener);
            if (client.isStarted()) client.stop();
            client = null;
        }
    }


    public static final class LocationServiceHolder {

        /**
         * Created eagerly when the holder class is first loaded.
         */
        public static LocationService instance = new LocationService();

        public static LocationService getInstance() {
            return instance;
        }
    }


    /**
     * 配置参数
     */
    public static class LocationOptions {
        public LocationClientOption options = new LocationClientOption();

        public LocationOptions() {
            options.setCoorType("bd09ll"); //设置返回的定位结果坐标系
            options.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式为高精度
            options.setScanSpan(0); //设置发起定位请求的间隔
            options.setIsNeedAddress(true); //需要地址信息
            options.setOpenGps(true); //打开GPS
            options.setEnableSimulateGps(true); //允许模拟GPS
            options.setLocationNotify(true); //设置是否当GPS有效时按照1S/1次频率输出GPS结果
            options.setIgnoreKillProcess(true); //stop时不杀死定位SDK所在的进程
        }

        public LocationClientOption getOptions() {
            return options;
        }
    }


    /**
     * 观察者接口，用于接收定位信息
     */
    public interface LocationReceiver extends Observer {

        /**
         * Called by LocationObservers.dispatch with the BDLocation carried by an Observer update.
         */
        void onReceiveLocation(@NonNull BDLocation location);
    }


}
