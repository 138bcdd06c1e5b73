package com.pellalix.eju.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 评论信息
 *
 * [属性]
 * ClubId	摩友js号id	可为空	int
 * CarId	二手车id	可为空	int
 * Content	评论内容	可为空	String
 * Type	类型 1：js号 2：二手车	必须	int
 * FromId	上一级id	必须	int
 */
public class CommentInfo {
    /**
     * Comment request body; type decides which of clubId and goodsId carries the target id.
     */
    @SerializedName("ClubId")
    @Nullable
    public Integer clubId;
    @SerializedName("CarId")
    @Nullable
    public Integer goodsId;
    @SerializedName("FromId")
    public int parentId;
    @SerializedName("Type")
    public int type;
    @SerializedName("Content")
    @Nullable
    public String content;

    @SerializedName("UserId")
    public int userId;

    public CommentInfo() {
    }

    /**
     * Type 1 puts entityId in clubId; any other type puts it in goodsId. The unused one is left
     * null and parentId stays 0.
     */
    public CommentInfo(int type, int entityId, int userId) {
        this.type = type;
        if (type == 1) {
            this.clubId = entityId;
            this.goodsId = null;
        } else {
            this.goodsId = entityId;
            this.clubId = null;
        }
        this.userId = userId;
    }

    /**
     * Takes both target ids as given, with no check against type.
     */
    public CommentInfo(int type, @Nullable Integer goodsId, @Nullable Integer clubId, int parentId, int userId) {
        this.type = type;
        this.goodsId = goodsId;
        this.clubId = clubId;
        this.parentId = parentId;
        this.userId = userId;
    }
}
