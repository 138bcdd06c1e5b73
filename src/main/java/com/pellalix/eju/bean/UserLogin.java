/*
 * Request body for login: a phone plus a verification code or a password, each serialized by Gson
 * under the BaseParam key named on its field; only code has a getter.
 */
package com.pellalix.eju.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 登录参数：手机号加验证码或密码
 */
public class UserLogin {
    @SerializedName(BaseParam.PHONE)
    @Nullable
    public String phone;
    @SerializedName(BaseParam.PASSWORD)
    @Nullable
    public String password;
    @SerializedName(BaseParam.CODE)
    @Nullable
    public String code;

    public void setPhone(@Nullable String phone) {
        this.phone = phone;
    }

    public void setPassword(@Nullable String password) {
        this.password = password;
    }

    @Nullable
    public String getCode() {
        return code;
    }

    public void setCode(@Nullable String code) {
        this.code = code;
    }
}
