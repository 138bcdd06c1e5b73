// Stand-in for the Baidu map SDK's Marker overlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    final LatLng position;
    final float anchorX, anchorY;
    final BitmapDescriptor icon;

    Marker(MarkerOptions options) {
        position = options.position;
        anchorX = options.anchorX;
        anchorY = options.anchorY;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }
}
