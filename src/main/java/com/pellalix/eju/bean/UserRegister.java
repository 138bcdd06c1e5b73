/*
 * Request body for registration or a password change, with phone, code and password written by
 * Gson under the BaseParam keys; all three start null and are set through the setters.
 */
package com.pellalix.eju.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 注册或修改密码参数
 */
public class UserRegister {
    @SerializedName(BaseParam.PHONE)
    @Nullable
    public String phone;
    @SerializedName(BaseParam.CODE)
    @Nullable
    public String code;
    @SerializedName(BaseParam.PASSWORD)
    @Nullable
    public String password;

    public void setPhone(@Nullable String phone) {
        this.phone = phone;
    }

    public void setCode(@Nullable String code) {
        this.code = code;
    }

    public void setPassword(@Nullable String password) {
        this.password = password;
    }
}
