/*
 * Gson body for submitting user feedback; the no-argument constructor leaves every field at its
 * default.
 */
package com.pellalix.eju.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import app.util.DateUtils;

public class Feedback {
    @SerializedName("UserId")
    public int userId;
    @SerializedName("Content")
    public String content;
    @SerializedName("PhotoUrl")
    @Nullable
    public String photo;
    @SerializedName("Platform")
    public int platform;
    @SerializedName("FeedbackTime")
    public String time;

    public Feedback() {
    }

    /**
     * Sets photo to "" rather than null, stamps time with DateUtils.format3 of DateUtils.now(),
     * and sets platform to Platform.ANDROID's code.
     */
    public Feedback(int userId, String content) {
        this.userId = userId;
        this.content = content;
        this.photo = "";
        this.time = DateUtils.format3(DateUtils.now());
        this.platform = Platform.ANDROID.getType();
    }
}
