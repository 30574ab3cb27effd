/*
 * Holds one waybill entry: its pickup codes, recipient contact, merchant display fields, a failure
 * reason and a send flag. It moves between Android components as a Parcel. Values come in through
 * the setters or the Parcel constructor. writeToParcel and that constructor must agree field for
 * field, because a Parcel carries no names. clone gives a field-by-field copy that shares the same
 * String objects, and those cannot be changed in place.
 */
package com.brivitro.marketdomin.entity.result.transferstorage;

import android.os.Parcel;
import android.os.Parcelable;

public class WaybillInfoBean implements Parcelable, Cloneable {
    /**
     * Android finds this field by name when it unparcels the class, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<WaybillInfoBean> CREATOR = new Creator<WaybillInfoBean>() {
        @Override
        public WaybillInfoBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the values back in the order
            // writeToParcel wrote them.
            return new WaybillInfoBean(in);
        }

        @Override
        public WaybillInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the framework then fills.
            return new WaybillInfoBean[size];
        }
    };
    /**
     * 录入的运单单号
     */
    private String billCode;
    /**
     * 用于获取驿站
     */
    private String expressCode;
    /**
     * 用于获取驿站
     */
    private String companyCode;
    /**
     * 取件码
     */
    private String takeCode;
    /**
     * 收件人手机号
     */
    private String mobile;
    /**
     * 收件人手机号
     */
    private String ciphertext;
    /**
     * 用于获取录入的驿站代码
     */
    private String depotCode;
    /**
     * 新取件码
     */
    private String newTakeCode;
    /**
     * 快递员工号
     */
    private String receiveMan;
    /***
     * 商家logo
     */
    private String ecLogoUrl;
    /**
     * 商家名
     */
    private String ecName;
    /***
     * 失败原因
     */
    private String failReason;
    /**
     * 0为失败 1 为正确
     */
    private int isSend;
    /**id*/
    private long id;

    /**商家代码*/
    private String code;

    /**
     * Leaves every String null and isSend and id at 0. isSend has no setter, so it stays 0 for a
     * hand-built entry unless the entry was cloned from one read from a Parcel.
     */
    public WaybillInfoBean() {

    }

    /**
     * Object.clone copies each field as it is, so the copy shares String references with the
     * original but keeps its own isSend and id. The class implements Cloneable, so the catch
     * branch does not run and the method returns the copy.
     */
    @Override
    public Object clone() {
        WaybillInfoBean o = null;
        try {
            o = (WaybillInfoBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getCiphertext() {
        return ciphertext;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getEcLogoUrl() {
        return ecLogoUrl;
    }

    public String getEcName() {
        return ecName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public String getFailReason() {
        return failReason;
    }

    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNewTakeCode() {
        return newTakeCode;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCiphertext(String ciphertext) {
        this.ciphertext = ciphertext;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setEcLogoUrl(String ecLogoUrl) {
        this.ecLogoUrl = ecLogoUrl;
    }

    public void setEcName(String ecName) {
        this.ecName = ecName;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewTakeCode(String newTakeCode) {
        this.newTakeCode = newTakeCode;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    @Override
    public int describeContents() {
        // Zero because no field written here is a file descriptor.
        return 0;
    }

    /**
     * Writes fifteen values in a fixed order and ignores flags. The order is the only thing that
     * tells the reader which value belongs to which field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(billCode);
        dest.writeString(expressCode);
        dest.writeString(companyCode);
        dest.writeString(takeCode);
        dest.writeString(mobile);
        dest.writeString(ciphertext);
        dest.writeString(depotCode);
        dest.writeString(newTakeCode);
        dest.writeString(receiveMan);
        dest.writeString(ecLogoUrl);
        dest.writeString(ecName);
        dest.writeString(failReason);
        // The int and the long sit between strings, so moving either one shifts every later read
        // onto the wrong bytes.
        dest.writeInt(isSend);
        dest.writeLong(id);
        // code goes last. A new field must be added at the same position in both this method and
        // the Parcel constructor.
        dest.writeString(code);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Swapping two readString calls would not
     * fail; it would quietly put, for example, the express code into billCode.
     */
    public WaybillInfoBean(Parcel in) {
        billCode = in.readString();
        expressCode = in.readString();
        companyCode = in.readString();
        takeCode = in.readString();
        mobile = in.readString();
        ciphertext = in.readString();
        depotCode = in.readString();
        newTakeCode = in.readString();
        receiveMan = in.readString();
        ecLogoUrl = in.readString();
        ecName = in.readString();
        failReason = in.readString();
        isSend = in.readInt();
        id = in.readLong();
        code = in.readString();
    }
}
