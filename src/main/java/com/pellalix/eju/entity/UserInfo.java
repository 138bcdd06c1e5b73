/*
 * Holds the signed-in user's profile, parsed by Gson and passed between components as a
 * Parcelable. The getters normalise raw values: credit is clamped to 0..100 and scaled to a 0..5
 * score, VIP status is checked against the expiry time, and null strings become "". writeToParcel
 * and the Parcel constructor handle the same seventeen fields in the same order. Subclasses such
 * as UserEntity append their own fields after these.
 */
package com.pellalix.eju.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.Sex;
import com.pellalix.eju.bean.UserLevel;

import app.util.DateUtils;
import app.util.DecimalUtils;
import app.util.StringUtils;

import java.util.regex.Pattern;

/**
 * 用户信息。
 */
public class UserInfo implements Parcelable {
    /** 默认密码。 */
    @NonNull
    public String getPassword() {
        return "123456";
    }

    /**
     * 登录凭证。
     */
    @SerializedName("AccessToken")
    public String token;

    /**
     * 用户id。
     */
    @SerializedName("UserId")
    public int userId;

    /**
     * 是否是车友会用户Id。
     */
    @SerializedName("ClubId")
    public int clubId;

    /**
     * 是否是店铺用户Id。
     *
     */
    @SerializedName("RoleId")
    public int storeId;

    /** 活跃等级。 */
    @SerializedName("ActivityLevel")
    public int level;

    /** 信用分。 */
    @SerializedName("CreditScore")
    public int creditScore;

    /**
     * 是否VIP。
     */
    @SerializedName("IsVip")
    public boolean isVip = false;

    /**
     * VIP到期时间。
     */
    @SerializedName("VipExpiredTime")
    @Nullable
    public String expireTime;

    /**
     * 邀请码。
     */
    @SerializedName("InviteCode")
    @Nullable
    public String inviteCode;

    /** 省份。 */
    @SerializedName("Province")
    @Nullable
    public String province;

    /** 城市。 */
    @SerializedName("City")
    @Nullable
    public String city;

    /**
     * 用户名。
     */
    @SerializedName("NickName")
    @Nullable
    public String nick;

    /**
     * 头像。
     */
    @SerializedName("NickImage")
    @Nullable
    public String head;

    /** 性别。 */
    @SerializedName("Sex")
    public int sex = 0;

    /**
     * 微信。
     */
    @SerializedName("WXName")
    @Nullable
    public String weChat;

    /**
     * 签名。
     */
    @SerializedName("Signature")
    @Nullable
    public String autograph;

    /**
     * 联系手机号。
     */
    @SerializedName("Mobile")
    @Nullable
    public String phone;

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserIdStr() {
        return String.valueOf(userId);
    }

    public int getClubId() {
        return clubId;
    }

    public int getStoreId() {
        return storeId;
    }

    @NonNull
    public UserLevel getLevel() {
        return UserLevel.valueOf(level);
    }

    public float getScore() {
        // Divides the clamped credit by 20, rounds to one decimal with DecimalUtils.round and caps
        // the result at 5. For example, 90 gives 4.5, 130 is clamped to 100 and gives 5.0, and -10
        // gives 0.
        return (float) Math.min(DecimalUtils.round(getCreditScore()/20f, 1), 5);
    }

    public int getCreditScore() {
        // Clamps the raw value into 0..100 on every read. setCreditScore stores out-of-range
        // values unchanged.
        return creditScore < 0 ? 0 : Math.min(creditScore, 100);
    }

    public void setCreditScore(int creditScore) {
        this.creditScore = creditScore;
    }

    /**
     * Any positive club id counts as club membership; 0 or a negative id does not.
     */
    public boolean isClub() {
        return clubId > 0;
    }

    /**
     * Uses the same rule as isClub, applied to the value read from "RoleId".
     */
    public boolean isStore() {
        return storeId > 0;
    }

    public boolean isVip() {
        // The flag alone is not enough: the current time must also be before expireTime as parsed
        // by DateUtils.parse3. Gson and the parcel code use the isVip field, which holds only the
        // raw flag.
        return isVip && DateUtils.isBefore(DateUtils.now(), DateUtils.parse3(expireTime));
    }

    @Nullable
    public String getExpireTime() {
        return expireTime;
    }

    @Nullable
    public String getInviteCode() {
        return inviteCode;
    }

    @Nullable
    public String getProvince() {
        return province;
    }

    @Nullable
    public String getCity() {
        return city;
    }

    @NonNull
    public String getNick() {
        // A null or empty nick gives "", so callers can concatenate without null checks.
        return StringUtils.defaultIfEmpty(nick, "");
    }

    public void setNick(@Nullable String nick) {
        this.nick = nick;
    }

    @Nullable
    public String getHead() {
        return head;
    }

    public void setVip(boolean vip, @Nullable String expireTime) {
        isVip = vip;
        this.expireTime = expireTime;
    }

    public void setInviteCode(@Nullable String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setProvince(@Nullable String province) {
        this.province = province;
    }

    public void setCity(@Nullable String city) {
        this.city = city;
    }

    public void setHead(@Nullable String head) {
        this.head = head;
    }

    @NonNull
    public Sex getSex() {
        return Sex.valueOf(sex);
    }

    public void setSex(@NonNull Sex sex) {
        this.sex = sex.getSex();
    }

    @Nullable
    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(@Nullable String weChat) {
        this.weChat = weChat;
    }

    @NonNull
    public String getAutograph() {
        return StringUtils.defaultIfEmpty(autograph, "");
    }

    public void setAutograph(@Nullable String autograph) {
        this.autograph = autograph;
    }

    @NonNull
    public String getPhone() {
        // Only null is replaced with ""; an empty phone is returned as it is.
        return phone == null ? "" : phone;
    }

    public void setPhone(@NonNull String phone) {
        this.phone = phone;
    }

    /** 昵称，无昵称时取手机号，手机号中间四位打码。 */
    @Nullable
    public String getUserName() {
        // Uses the nick if it is not empty, otherwise the phone, otherwise "".
        String name = StringUtils.defaultIfEmpty(nick, StringUtils.defaultIfEmpty(phone, ""));
        // Only an 11-digit string starting with 1 is masked, and that includes a nick made of such
        // digits. "13812345678" becomes "138****5678"; any other name is returned unchanged.
        return Pattern.matches("^1\\d{10}$", name) ? name.substring(0,3) + "****" + name.substring(7) : name;
    }

    public UserInfo() {
    }

    @NonNull
    @Override
    public String toString() {
        // Gson uses the SerializedName keys, so the output has keys such as "UserId" rather than
        // the Java field names.
        return new Gson().toJson(this);
    }

    /**
     * The read order must match writeToParcel field for field. UserEntity reads its own fields
     * only after this constructor has finished.
     */
    public UserInfo(Parcel in) {
        this.token = in.readString();
        this.userId = in.readInt();
        this.clubId = in.readInt();
        this.storeId = in.readInt();
        this.level = in.readInt();
        this.creditScore = in.readInt();
        // A VIP byte other than 0 means true, mirroring the 1/0 byte written below.
        this.isVip = in.readByte() != 0;
        this.expireTime = in.readString();
        this.inviteCode = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.nick = in.readString();
        this.head = in.readString();
        this.sex = in.readInt();
        this.weChat = in.readString();
        this.autograph = in.readString();
        this.phone = in.readString();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel layout and is what the Parcel constructor expects.
        // Subclasses call this first and then append their fields.
        dest.writeString(this.token);
        dest.writeInt(this.userId);
        dest.writeInt(this.clubId);
        dest.writeInt(this.storeId);
        dest.writeInt(this.level);
        dest.writeInt(this.creditScore);
        dest.writeByte(this.isVip ? (byte) 1 : (byte) 0);
        dest.writeString(this.expireTime);
        dest.writeString(this.inviteCode);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.nick);
        dest.writeString(this.head);
        dest.writeInt(this.sex);
        dest.writeString(this.weChat);
        dest.writeString(this.autograph);
        dest.writeString(this.phone);
    }
}
