/*
 * Holds one picture read from JSON: its id and image URL.
 */
package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

public class PictureEntity {

    @SerializedName("Id")
    public int id;
    @SerializedName("ImgUrl")
    public String url;

}
