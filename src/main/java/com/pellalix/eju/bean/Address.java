/*
 * Parcelable contract for a location: text parts from province down to street address, plus a
 * name, a phone and Baidu map coordinates, all declared nullable.
 */
package com.pellalix.eju.bean;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;

public interface Address extends Parcelable {

    @Nullable
    String address();

    @Nullable
    String city();

    @Nullable
    String district();

    @Nullable
    LatLng location();

    @Nullable
    String name();

    @Nullable
    String phone();

    @Nullable
    String province();
}
