/*
 * Extends the vehicle listing with seller contact, avatar and shop data read from JSON. It adds
 * accessors for contacts, shop info and a masked display name that are safe when those fields are
 * missing. Its isShop override also narrows instalment in MotorEntity, because instalment calls
 * isShop virtually.
 */
package com.pellalix.eju.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 车辆详情
 */
public class MotorDetails extends MotorEntity {

    @SerializedName("NickImage")
    @Nullable public String head;
    @SerializedName("Mobile")
    @Nullable public String phone;
    @SerializedName("WXName")
    @Nullable public String weChat;
    @SerializedName("SellerInfo")
    @Nullable public ShopEntity shopInfo;
    @SerializedName("CollectId")
    public int collectId = 0;

    /**
     * The list holds at most one entry, which pairs seller with phone. It is empty when phone is
     * empty.
     */
    @NonNull
    public List<ContactInfo> getContacts() {
        List<ContactInfo> list = new ArrayList<>(1);
        if (!StringUtils.isEmpty(phone)) {
            list.add(new ContactInfo(seller, phone));
        }
        return list;
    }

    @NonNull
    public ShopEntity getShopInfo() {
        return shopInfo == null? new ShopEntity() : shopInfo;
    }

    @Nullable
    public String getUserName() {
        // Falls back from seller to phone and then to empty text. An 11-digit value starting with
        // 1, such as 1xxyyyyzzzz, becomes 1xx****zzzz.
        String userName = StringUtils.defaultIfEmpty(seller, StringUtils.defaultIfEmpty(phone, ""));
        // 手机号中间四位打码
        if (Pattern.matches("^1\\d{10}$", userName)) {
            userName = userName.substring(0, 3) + "****" + userName.substring(7);
        }
        return userName;
    }

    public boolean isCollected() {
        return collectId > 0;
    }

    @Override
    public boolean isShop() {
        return super.isShop() && shopInfo != null;
    }

}
