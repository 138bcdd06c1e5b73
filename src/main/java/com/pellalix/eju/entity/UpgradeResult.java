package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

/**
 * app升级信息实体。
 */
public class UpgradeResult {
    /**
     * 版本名称。
     */
    @SerializedName("VersionName")
    public String versionName;

    /**
     * 版本编号。
     */
    @SerializedName("VersionCode")
    public int versionCode;

    /**
     * 更新内容。
     */
    @SerializedName("UpdateContent")
    public String updateContent;

    /**
     * 是否强制。
     */
    @SerializedName("IsForce")
    public boolean isForce;

    /**
     * 下载地址。
     */
    @SerializedName("ApkUrl")
    public String apkUrl;

    /**
     * apk大小。
     */
    @SerializedName("ApkSize")
    public long apkSize;
}
