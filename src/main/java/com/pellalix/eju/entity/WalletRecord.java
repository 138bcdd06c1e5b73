/*
 * Describes one wallet ledger entry parsed by Gson: balance after the entry, amount booked, time
 * and a numeric type. getType converts the numeric type into a RecordType.
 */
package com.pellalix.eju.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.RecordType;

/**
 * 钱包账单。
 */
public class WalletRecord {
    /**
     * id
     */
    @SerializedName("Id")
    public int id;

    /**
     * 用户id。
     */
    @SerializedName("UserId")
    public int userId;

    /** 类型。 */
    @SerializedName("Type")
    public int type;

    /**
     * 余额。
     */
    @SerializedName("Balance")
    public double surplus;

    /**
     * 入账。
     */
    @SerializedName("Income")
    public double amount;

    /**
     * 入账时间。
     */
    @SerializedName("CreateTime")
    @Nullable
    public String time;

    @NonNull
    public RecordType getType() {
        // Converts the raw "Type" integer through RecordType.valueOf(int). The field keeps the
        // unconverted value.
        return RecordType.valueOf(type);
    }
}
