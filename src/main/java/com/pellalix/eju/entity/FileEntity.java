/*
 * Holds the stored file path returned after an upload.
 */
package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 文件上传解析
 */
public class FileEntity {
    @SerializedName("FilePath")
    public String fileUrl;
}
