/*
 * Holds one navigation entry read from JSON. Mind the key mapping: Name fills title, Type fills
 * group, and NavigationType, not Type, fills type.
 */
package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

public class NavigateEntity {

    @SerializedName(value = "Id")
    public int id;
    @SerializedName(value = "Name")
    public String title;
    @SerializedName(value = "Type")
    public int group;
    @SerializedName(value = "ImgUrl")
    public String iconUrl;
    @SerializedName(value = "NavigationCode")
    public int code;
    @SerializedName(value = "NavigationType")
    public int type;
    @SerializedName(value = "NavigationUrl")
    public String url;
    
}
