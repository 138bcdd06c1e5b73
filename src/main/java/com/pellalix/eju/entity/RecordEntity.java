/*
 * Holds a browsing history item read from JSON. The viewed activity's id, title and cover sit in
 * the nested RecordData, and the getters read them without failing when it is missing.
 */
package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 浏览历史
 */
public class RecordEntity {

    @SerializedName("Id")
    public int id;
    @SerializedName("Type")
    public int type;
    @SerializedName("BrowseTime")
    public String browseTime;

    @SerializedName("ActivityInfo")
    public RecordData data;

    /**
     * Returns null, or 0 for getId, when ActivityInfo was absent.
     */
    public String getCover() {
        return data != null? data.cover : null;
    }

    public int getId() {
        return data != null? data.id : 0;
    }

    public String getTitle() {
        return data != null? data.title : null;
    }

    /**
     * Matches the nested JSON shape of ActivityInfo.
     */
    public static class RecordData {

        @SerializedName(value = "Id")
        public int id;
        @SerializedName(value = "Name")
        public String title;
        @SerializedName(value = "ThemePicture")
        public String cover;

    }

}
