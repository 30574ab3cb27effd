/*
 * Describes one problem-item report: express company, bill code, problem type name and code,
 * reason text, depot, staff, an image file path and the SMS choice. It can be passed between
 * Android components as a Parcelable. writeToParcel flattens the fields, and the Parcel
 * constructor, reached through CREATOR, reads them back.
 */
package com.brivitro.marketdomin.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

public class ProblemInfoRequ extends BaseRequestEntity implements Parcelable {


    /**
     * These are the two values used for isSendSms. setIsSendSms accepts any int, so nothing here
     * stops other values.
     */
    public static final int PROBLEM_UPLOAD_WITH_SMS = 1;

    public static final int PROBLEM_UPLOAD_WITHOUT_SMS = 0;

    private String companyCode;//快递公司的编号

    private String billCode;//运单号

    private String typeName;//问题件类型名称

    private String typeCode;//问题件类型编号

    private String reason;//问题件信息

    private String depotCode;//网点编号

    private String staffName;//录单员工姓名

    private String staffCode;//录单员工编号
    private String fileImgPath;
    /**
     * 是否同时发送短信
     */
    private int isSendSms;


    /**
     * A public no-arg constructor for building the request through setters, alongside the Parcel
     * constructor.
     */
    public ProblemInfoRequ() {
    }

    public String getBillCode() {
        return billCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getFileImgPath() {
        return fileImgPath;
    }

    public int getIsSendSms() {
        return isSendSms;
    }

    public String getReason() {
        return reason;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setFileImgPath(String fileImgPath) {
        this.fileImgPath = fileImgPath;
    }

    public void setIsSendSms(int isSendSms) {
        this.isSendSms = isSendSms;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(companyCode);
        parcel.writeString(billCode);
        parcel.writeString(typeName);
        parcel.writeString(typeCode);
        parcel.writeString(reason);
        parcel.writeString(depotCode);
        parcel.writeString(staffName);
        parcel.writeString(staffCode);
        parcel.writeString(fileImgPath);
        parcel.writeInt(isSendSms);
    }

    /**
     * Reads the fields back in write order; a null String written with writeString comes back as
     * null.
     */
    public ProblemInfoRequ(Parcel parcel) {
        companyCode = parcel.readString();
        billCode = parcel.readString();
        typeName = parcel.readString();
        typeCode = parcel.readString();
        reason = parcel.readString();
        depotCode = parcel.readString();
        staffName = parcel.readString();
        staffCode = parcel.readString();
        fileImgPath = parcel.readString();
        isSendSms = parcel.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to size arrays of them. newArray
     * returns an array of nulls.
     */
    public static final Creator<ProblemInfoRequ> CREATOR = new Creator<ProblemInfoRequ>() {
        @Override
        public ProblemInfoRequ createFromParcel(Parcel in) {
            return new ProblemInfoRequ(in);
        }

        @Override
        public ProblemInfoRequ[] newArray(int size) {
            return new ProblemInfoRequ[size];
        }
    };
}
