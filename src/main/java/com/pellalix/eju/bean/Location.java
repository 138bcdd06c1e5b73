/*
 * Parcelable contract for a place: province, city, district, street address and an optional map
 * coordinate, each of which may be null.
 */
package com.pellalix.eju.bean;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;

public interface Location extends Parcelable {

    @Nullable
    String province();

    @Nullable
    String city();

    @Nullable
    String district();

    @Nullable
    String address();

    @Nullable
    LatLng location();

}
