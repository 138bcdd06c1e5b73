/*
 * Holds the four licence and ID-card values that Gson maps under the server's field names.
 */
package com.pellalix.eju.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 认证信息
 */
public class Certification {
    @SerializedName("DriverLicense")
    public String driverLicense;
    @SerializedName("DrivingLicense")
    public String drivingLicense;
    @SerializedName("IDCardFront")
    public String idCardFront;
    @SerializedName("IDCardBack")
    public String idCardBack;

    /**
     * transient keeps agree and motorId out of Gson's JSON; agree starts false and motorId 0.
     */
    public transient boolean agree = false;
    public transient int motorId;
}
