/*
 * Holds a post comment with its embedded user info. The head and name getters read through that
 * user object and return null when it is missing.
 */
package com.pellalix.eju.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 评论
 */
public class CommentEntity2 {
    @SerializedName("Id")
    public int id;
    @SerializedName("ForumId")
    public int forumId;//帖子Id
    @SerializedName("UserId")
    public int userId;//评论者Id
    @Nullable
    @SerializedName("Content")
    public String content;//评论内容
    @Nullable
    @SerializedName("UserInfo")
    public UserInfo userInfo;//用户信息

    @SerializedName("CreateTime")
    public String time;//发布时间

    /**
     * Delegates to `UserInfo.getHead()`. Returns null if no user info was parsed.
     */
    @Nullable
    public String getHead() {
        return userInfo != null ? userInfo.getHead() : null;
    }

    /**
     * Delegates to `UserInfo.getUserName()`, with any formatting that method applies.
     */
    @Nullable
    public String getUserName() {
        return userInfo != null ? userInfo.getUserName() : null;
    }
}
