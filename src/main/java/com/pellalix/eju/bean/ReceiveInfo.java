/*
 * Plain Gson target for receiver details, where each field takes the JSON key in its annotation;
 * for example, Mobile fills phone.
 */
package com.pellalix.eju.bean;

import com.google.gson.annotations.SerializedName;

public class ReceiveInfo {
    @SerializedName("UserName")
    public String name;
    @SerializedName("Code")
    public String code;
    @SerializedName("Mobile")
    public String phone;
    @SerializedName("Address")
    public String address;
    @SerializedName("InvitationCode")
    public String inviteCode;
}
