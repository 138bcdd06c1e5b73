/*
 * Carries a rating of one play for Gson, made of three scores for organisation, riding and
 * service, an optional text and a photo string. The transient photos list stays on the client and
 * is not serialized.
 */
package com.pellalix.eju.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlayEvaluateInfo {

    @SerializedName("ActivityId")
    public int playId;//活动id
    @SerializedName("OrganizedScore")
    public float score1;//组织打分
    @SerializedName("CyclingScore")
    public float score2;//骑行打分
    @SerializedName("ServiceScore")
    public float score3;//服务打分
    @SerializedName("Content")
    @Nullable
    public String content;//评价内容
    @SerializedName("Photo")
    @Nullable
    public String photo;//图片

    public transient List<String> photos = new ArrayList<>();//图片Urls
}
