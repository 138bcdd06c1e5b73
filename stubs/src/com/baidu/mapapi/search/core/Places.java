// Small in-memory place table answering the GeoCoder and SuggestionSearch stand-ins (approximate BD-09 coordinates).
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public final class Places {
    public static final Place[] ALL = {
            new Place("天安门", "北京市", "北京市", "东城区", "东长安街", 39.915119, 116.403963),
            new Place("东方明珠", "上海市", "上海市", "浦东新区", "世纪大道1号", 31.245414, 121.506379),
            new Place("广州塔", "广东省", "广州市", "海珠区", "阅江西路222号", 23.112223, 113.331084),
            new Place("深圳北站", "广东省", "深圳市", "龙华区", "致远中路28号", 22.615523, 114.035868),
            new Place("西湖", "浙江省", "杭州市", "西湖区", "龙井路1号", 30.248565, 120.150946),
            new Place("春熙路", "四川省", "成都市", "锦江区", "春熙路", 30.663002, 104.087853),
            new Place("钟楼", "陕西省", "西安市", "碑林区", "东大街", 34.266049, 108.953098),
            new Place("夫子庙", "江苏省", "南京市", "秦淮区", "贡院街152号", 32.026153, 118.794624),
    };

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable answer) {
        MAIN.post(answer);
    }

    public static final class Place {
        public final String name, province, city, district, street;
        public final LatLng location;

        Place(String name, String province, String city, String district, String street, double lat, double lng) {
            this.name = name;
            this.province = province;
            this.city = city;
            this.district = district;
            this.street = street;
            this.location = new LatLng(lat, lng);
        }

        public String address() {
            return (province.equals(city) ? city : province + city) + district + street;
        }

        public PoiInfo toPoi() {
            PoiInfo poi = new PoiInfo();
            poi.name = name;
            poi.province = province;
            poi.city = city;
            poi.area = district;
            poi.address = address();
            poi.location = location;
            return poi;
        }
    }
}
