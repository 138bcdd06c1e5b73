/*
 * Holds one comment parsed from JSON, with its author and the replied-to user. Getters turn the
 * raw fields into display values. Sex comes from its integer code, and the time is parsed with the
 * full date-time pattern and then shown as relative time. Each name prefers the nickname, falls
 * back to the user name, and masks numbers that look like 11-digit phone numbers.
 */
package com.pellalix.eju.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.lib.app.util.DateTimeType;
import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.CommentInfo;
import com.pellalix.eju.bean.Sex;

import app.util.DateUtils;
import app.util.StringUtils;

import java.util.regex.Pattern;

public class CommentEntity extends CommentInfo {
    @SerializedName("Id")
    public int id;//评论Id
    @Nullable
    @SerializedName("UserName")
    public String user;//用户名称
    @Nullable
    @SerializedName("NickName")
    public String userName;
    @Nullable
    @SerializedName("NickImage")
    public String head;//用户头像地址
    /**
     * Integer code that `getSex()` converts through `Sex.valueOf`.
     */
    @SerializedName("Sex")
    public int sex;//性别
    @Nullable
    @SerializedName("ToUserName")
    public String toUser;//回复用户名称
    @Nullable
    @SerializedName("ToNickName")
    public String toUserName;
    @Nullable
    @SerializedName("ToNickImage")
    public String toHead;//回复用户头像地址

    @Nullable
    @SerializedName("CreateTime")
    public String time;//发布时间
    /**
     * True when the commenter is the thread's original poster.
     */
    @SerializedName("IsLandlord")
    public boolean owner;//判断是否为楼主

    @NonNull
    public Sex getSex() {
        return Sex.valueOf(sex);
    }

    /**
     * Parses `time` with the `DateTimeType.ALL` pattern, then formats it relative to now through
     * `DateUtils`.
     */
    public String getTime() {
        return DateUtils.formatRelativeTime(
                DateUtils.parse2(time, DateTimeType.ALL.getPattern())
        );
    }

    /**
     * Uses `toUserName`, else `toUser`, else an empty string. Example: "13812345678" matches
     * `^1\d{10}$` and becomes "138****5678" (first three and last four digits kept). Other names
     * are returned unchanged.
     */
    @Nullable
    public String getToUserName() {
        String username = StringUtils.defaultIfNull(toUserName, StringUtils.defaultIfNull(toUser, ""));
        // 手机号中间四位打码
        return Pattern.matches("^1\\d{10}$", username) ?
                username.substring(0, 3) + "****" + username.substring(7)
                : username;
    }

    /**
     * Same rule as `getToUserName`, applied to the commenter: nickname, then user name, then
     * empty. An 11-digit value starting with 1 is masked to show only its first three and last
     * four characters.
     */
    @Nullable
    public String getUserName() {
        String username = StringUtils.defaultIfNull(userName, StringUtils.defaultIfNull(user, ""));
        return Pattern.matches("^1\\d{10}$", username) ?
                username.substring(0, 3) + "****" + username.substring(7)
                : username;
    }
}
