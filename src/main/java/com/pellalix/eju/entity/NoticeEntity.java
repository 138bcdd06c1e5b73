/*
 * Holds a notification message read from JSON: id, numeric type, title, content and the creation
 * time kept as unparsed text. Every text field may be null.
 */
package com.pellalix.eju.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/** 消息通知 */
public class NoticeEntity {

    @SerializedName("Id")
    public int id;
    @SerializedName("Type")
    public int type;
    @SerializedName("Title")
    @Nullable public String title;
    @SerializedName("Content")
    @Nullable public String content;
    @SerializedName("CreateTime")
    @Nullable public String time;

}
