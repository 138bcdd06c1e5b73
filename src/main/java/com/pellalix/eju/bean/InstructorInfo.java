/*
 * Coach profile that Gson fills from server fields and that Android can pass between components as
 * a Parcelable. Five strings go through the Parcel in a fixed order: writeToParcel writes name,
 * phone, desc, photo and certificate, and the Parcel constructor reads them back in that same
 * order. CREATOR is the static hook Android uses to rebuild instances and arrays from a Parcel.
 */
package com.pellalix.eju.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 教练信息
 * -----
 * [属性]
 * Name	名字	string
 * Telephone	联系电话	string
 * Introduction	个人简介	string
 * Photo	个人照片	string
 * QualificationCertificate 资质证书	string
 */
public class InstructorInfo implements Parcelable {
    @SerializedName("Name")
    public String name;
    @SerializedName("Telephone")
    public String phone;
    @SerializedName("Introduction")
    public String desc;
    @SerializedName("Photo")
    public String photo;
    @SerializedName("QualificationCertificate")
    @Nullable
    public String certificate;

    public InstructorInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.desc);
        dest.writeString(this.photo);
        dest.writeString(this.certificate);
    }

    public InstructorInfo(Parcel in) {
        // Mirrors writeToParcel one read per write; reordering either side puts, for example, the
        // phone into name.
        this.name = in.readString();
        this.phone = in.readString();
        this.desc = in.readString();
        this.photo = in.readString();
        this.certificate = in.readString();
    }

    public static final Parcelable.Creator<InstructorInfo> CREATOR = new Parcelable.Creator<InstructorInfo>() {
        @Override
        public InstructorInfo createFromParcel(Parcel source) {
            return new InstructorInfo(source);
        }

        @Override
        public InstructorInfo[] newArray(int size) {
            return new InstructorInfo[size];
        }
    };
}
