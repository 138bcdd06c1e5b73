/*
 * Two paragraph kinds; valueOf(int) maps 1 to PICTURE and every other number to TEXT, so it never
 * fails.
 */
package com.pellalix.eju.bean;

import androidx.annotation.NonNull;

/**
 * 描述 （段落）帖子类型
 */
public enum ParagraphType {
    /**
     * 文字
     */
    TEXT,

    /**
     * 图片
     */
    PICTURE;

    @NonNull
    public static ParagraphType valueOf(int type) {
        return type == PICTURE.ordinal() ? PICTURE : TEXT;
    }
}
