/*
 * Holds one rule or clause entry parsed from JSON: its title and its text content.
 */
package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 规则条款
 */
public class ClauseEntity {
    @SerializedName("Title")
    public String title;//标题
    @SerializedName("Content")
    public String data;//内容Txt数据
}
