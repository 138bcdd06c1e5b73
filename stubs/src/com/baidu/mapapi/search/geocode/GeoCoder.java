// Stand-in for the Baidu search SDK's GeoCoder: answers from the small place table in core.Places.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;

public class GeoCoder {
    private static final double COVERAGE_METRES = 50000;
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Looks the address (or the city, when the address is empty) up in the fixed Places table and
     * takes the first place whose name the key contains, or whose address plus name contains the
     * key; the Baidu SDK instead sends the query to its geocoding service.
     */
    public boolean geocode(GeoCodeOption option) {
        String key = option.address != null && !option.address.isEmpty() ? option.address : option.city;
        GeoCodeResult result = new GeoCodeResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        if (key != null && !key.isEmpty()) {
            for (Places.Place place : Places.ALL) {
                if (key.contains(place.name) || (place.address() + place.name).contains(key)) {
                    result.error = SearchResult.ERRORNO.NO_ERROR;
                    result.location = place.location;
                    result.address = place.address();
                    break;
                }
            }
        }
        Places.post(() -> {
            if (listener != null) listener.onGetGeoCodeResult(result);
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        // As the SDK does: a missing point is refused, not answered.
        if (option == null || option.location == null) throw new IllegalArgumentException("option or location can not be null");
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        result.location = option.location;
        if (option.location != null) {
            Places.Place nearest = null;
            double best = Double.MAX_VALUE;
            result.poiList = new ArrayList<>();
            for (Places.Place place : Places.ALL) {
                double d = DistanceUtil.getDistance(option.location, place.location);
                if (d <= option.radius) result.poiList.add(place.toPoi());
                if (d < best) {
                    best = d;
                    nearest = place;
                }
            }
            if (best <= COVERAGE_METRES) {
                result.error = SearchResult.ERRORNO.NO_ERROR;
                result.address = nearest.address();
                result.sematicDescription = nearest.name + "附近" + Math.round(best) + "米";
                ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
                detail.province = nearest.province;
                detail.city = nearest.city;
                detail.district = nearest.district;
                detail.street = nearest.street;
                result.addressDetail = detail;
            } else {
                result.poiList = null;
            }
        }
        Places.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
