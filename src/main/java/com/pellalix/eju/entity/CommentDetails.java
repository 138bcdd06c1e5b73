/*
 * Holds a reply thread: the head comment's fields plus the list of comments under it.
 */
package com.pellalix.eju.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

// 回复详情
public class CommentDetails extends CommentEntity {
    /**
     * Starts as an empty list, but is marked nullable because parsing can replace it with null.
     */
    @Nullable
    @SerializedName("CommentList")
    public List<CommentEntity> list = new ArrayList<>();
}
