/*
 * Helpers that apply MapStatusUpdate objects to a BaiduMap, either at once through setStatus or
 * animated through animateStatus. A null map turns every call into a no-op.
 */
package app.location;

import androidx.annotation.Nullable;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

public final class MapStatusUtils {

    /**
     * Only the map is null-checked; the update is passed through as given.
     */
    public static void animateStatus(@Nullable BaiduMap baiduMap, @Nullable MapStatusUpdate update) {
        if (baiduMap != null) baiduMap.animateMapStatus(update);
    }

    public static void setStatus(@Nullable BaiduMap baiduMap, @Nullable MapStatusUpdate update) {
        if (baiduMap != null) baiduMap.setMapStatus(update);
    }

    /**
     * 直接移动到指定位置(无动画效果)
     *
     * @param baiduMap baiduMap实例
     * @param latLng   指定的经纬度
     */
    public static void animateTo(@Nullable BaiduMap baiduMap, @Nullable LatLng latLng) {
        setStatus(baiduMap, MapStatusUpdateFactory.newLatLng(latLng));
    }

    /**
     * 以动画效果移动到指定位置
     *
     * @param baiduMap baiduMap实例
     * @param latLng   指定的经纬度
     */
    public static void moveTo(@Nullable BaiduMap baiduMap, @Nullable LatLng latLng) {
        animateStatus(baiduMap, MapStatusUpdateFactory.newLatLng(latLng));
    }

    /**
     * 设置地图缩放(缩放较快，缺乏动画效果)
     *
     * @param baiduMap    baiduMap实例
     * @param scaleLength 缩放级别
     */
    public static void zoomTo(@Nullable BaiduMap baiduMap, float scaleLength) {
        // The zoom level goes straight to MapStatusUpdateFactory.zoomTo and is applied through
        // setStatus, so no animation runs.
        setStatus(baiduMap, MapStatusUpdateFactory.zoomTo(scaleLength));
    }

}
