/*
 * Gson-mapped counts of the activities the user signed up for and of those the user started, each
 * given as a total and an in-progress count; fields missing from the JSON stay 0.
 */
package com.pellalix.eju.entity;

import com.google.gson.annotations.SerializedName;

public class AboutPlayEntity {
    /**
     * 我报名的 (数量)
     */
    @SerializedName("SignUpNumber")
    public int entry = 0;

    /**
     * 我报名的(进行中) (数量)
     */
    @SerializedName("SignUpProcessingNumber")
    public int entryStart = 0;

    /**
     * 我发起的 (数量)
     */
    @SerializedName("InitiateNumber")
    public int create = 0;

    /**
     * 我发起的(进行中) (数量)
     */
    @SerializedName("InitiateProcessingNumber")
    public int createStart = 0;
}
