// Stand-in for the Baidu search SDK's PoiInfo: one point of interest.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String province;
    public String city;
    public String area;
    public String address;
    public LatLng location;
}
