/*
 * Holds a training-certification form that Gson maps to and from JSON keys such as
 * OrganizationName. The chosen training types are packed into one int bitmask.
 */
package com.pellalix.eju.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

//驾培认证
public class TrainCertification {
    @SerializedName("OrganizationName")
    public String organization; //机构全称
    @SerializedName("OrganizationAddress")
    public String address; //机构地址
    @SerializedName("PrincipalUserName")
    public String principal; //负责人
    @SerializedName("PrincipalPhone")
    public String principalPhone; //负责人电话
    @SerializedName("SafeTrainingInstructorList")
    public List<InstructorInfo> instructors = new ArrayList<>(); //教练列表
    @SerializedName("SupplementTrainingContent")
    public String other; //补充
    @SerializedName("VenuePhotos")
    public String pictureArea; //场地照片
    @SerializedName("BusinessLicense")
    public String pictureCertificate; //执照照片
    @SerializedName("TrainingContent")
    public int train; //训练内容

    public transient boolean checkedOther = false;
    public transient int instructorIndex = -1;
    public transient boolean agree = false;

    public void addTrain(@NonNull TrainType trainType) {
        // Sets only this type's bit: adding PRIMARY (4) to a mask of 1 gives 5, and adding it
        // again leaves 5.
        this.train |= trainType.getValue();
    }

    public void deleteTrain(@NonNull TrainType trainType) {
        // Clears only this type's bit: deleting PRIMARY from 5 gives 1, and deleting a bit that is
        // not set changes nothing.
        this.train &= (~trainType.getValue());
    }


}
