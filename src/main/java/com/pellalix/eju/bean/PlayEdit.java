/*
 * Carries the fields of a play edit request that Gson serializes: the play id, a new end time,
 * certificate image data, a reason code and a description. The transient endDate, which starts at
 * tomorrow, and the photos list are client-side state that Gson leaves out.
 */
package com.pellalix.eju.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlayEdit {

    @SerializedName("Id")
    public int playId;//id
    @SerializedName("EndTime")
    @Nullable
    public String endTime;//结束时间
    @SerializedName("CertificateImage")
    public String pictures;//认证上传图片
    public transient int type = 0;
    @SerializedName("Reason")
    public int reason;//原因
    @SerializedName("Description")
    public String desc;//描述

    public transient Date endDate = DateUtils.getTomorrow();//结束时间
    public transient List<String> photos = new ArrayList<>();//图片Urls
}
