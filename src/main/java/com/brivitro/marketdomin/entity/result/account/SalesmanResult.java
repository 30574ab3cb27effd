/*
 * Holds one courier's account record with an optional list of cooperating SalesmanInfoBean
 * entries, and implements Android's Parcelable so it can be placed in a Bundle or Intent.
 * writeToParcel and the Parcel constructor handle the same seventeen values in the same order, and
 * CREATOR calls that constructor when the platform rebuilds the object. Most fields are public and
 * also have getters and setters; the two wallet fields are private.
 */
package com.brivitro.marketdomin.entity.result.account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SalesmanResult implements Parcelable {

    public static final int COURIERS_BALANCE_STATUS_WILL_NOT_ENOUGH = 3;
    public static final int COURIERS_BALANCE_STATUS_NOT_ENOUGH = 4;

    public String id;
    /**
     * Primitive int written with writeInt, so it reads 0 rather than null when unset.
     */
    public int status;
    public String expressName;
    public String expressMobile;
    public String gmtCreated;
    public String approveTime;
    public String terminalTime;
    public String expressCompanyCode;
    public String expressCompanyLogo;
    public String expressCompanyName;
    public String singlePrice;
    public String expressCode;
    public String courierCompanyName;
    public String courierCompanyCode;
    /**
     * Written with writeList and read back with readArrayList; a null list goes through the parcel
     * as null.
     */
    public List<SalesmanInfoBean> cooperationCourierList;

    /**
     * Private, unlike the other fields, so only the accessors reach them; both are parceled last.
     */
    private String walletMessage;
    private int walletStatus;


    /**
     * Leaves every string and the list null and both ints 0.
     */
    public SalesmanResult() {

    }

    public String getApproveTime() {
        return approveTime;
    }

    public List<SalesmanInfoBean> getCooperationCourierList() {
        return cooperationCourierList;
    }

    public String getCourierCompanyCode() {
        return courierCompanyCode;
    }

    public String getCourierCompanyName() {
        return courierCompanyName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getExpressCompanyLogo() {
        return expressCompanyLogo;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public String getExpressMobile() {
        return expressMobile;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getGmtCreated() {
        return gmtCreated;
    }

    public String getId() {
        return id;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public int getStatus() {
        return status;
    }

    public String getTerminalTime() {
        return terminalTime;
    }

    public String getWalletMessage() {
        return walletMessage;
    }

    public int getWalletStatus() {
        return walletStatus;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public void setCooperationCourierList(List<SalesmanInfoBean> cooperationCourierList) {
        this.cooperationCourierList = cooperationCourierList;
    }

    public void setCourierCompanyCode(String courierCompanyCode) {
        this.courierCompanyCode = courierCompanyCode;
    }

    public void setCourierCompanyName(String courierCompanyName) {
        this.courierCompanyName = courierCompanyName;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setExpressCompanyLogo(String expressCompanyLogo) {
        this.expressCompanyLogo = expressCompanyLogo;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public void setExpressMobile(String expressMobile) {
        this.expressMobile = expressMobile;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setGmtCreated(String gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTerminalTime(String terminalTime) {
        this.terminalTime = terminalTime;
    }

    public void setWalletMessage(String walletMessage) {
        this.walletMessage = walletMessage;
    }

    public void setWalletStatus(int walletStatus) {
        this.walletStatus = walletStatus;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the first fourteen fields in declaration order, then the list, then the two wallet
     * fields; any added field must be written and read at the same position in both methods, or
     * every later read shifts and, for example, a string read lands where an int was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.status);
        dest.writeString(this.expressName);
        dest.writeString(this.expressMobile);
        dest.writeString(this.gmtCreated);
        dest.writeString(this.approveTime);
        dest.writeString(this.terminalTime);
        dest.writeString(this.expressCompanyCode);
        dest.writeString(this.expressCompanyLogo);
        dest.writeString(this.expressCompanyName);
        dest.writeString(this.singlePrice);
        dest.writeString(this.expressCode);
        dest.writeString(this.courierCompanyName);
        dest.writeString(this.courierCompanyCode);
        dest.writeList(cooperationCourierList);
        dest.writeString(this.walletMessage);
        dest.writeInt(this.walletStatus);
    }

    /**
     * Sets only id, expressName and expressCompanyName; status and walletStatus stay 0, which
     * matches neither constant above, and every other reference stays null.
     */
    public SalesmanResult(String id, String expressName, String expressCompanyName) {
        this.id = id;
        this.expressName = expressName;
        this.expressCompanyName = expressCompanyName;
    }

    /**
     * Rebuilds an instance from a Parcel positioned at the first written value, reading in exactly
     * the order writeToParcel used.
     */
    public SalesmanResult(Parcel in) {
        this.id = in.readString();
        this.status = in.readInt();
        this.expressName = in.readString();
        this.expressMobile = in.readString();
        this.gmtCreated = in.readString();
        this.approveTime = in.readString();
        this.terminalTime = in.readString();
        this.expressCompanyCode = in.readString();
        this.expressCompanyLogo = in.readString();
        this.expressCompanyName = in.readString();
        this.singlePrice = in.readString();
        this.expressCode = in.readString();
        this.courierCompanyName = in.readString();
        this.courierCompanyCode = in.readString();
        // Must mirror writeToParcel, which writes the list before the wallet fields
        this.cooperationCourierList = in.readArrayList(SalesmanInfoBean.class.getClassLoader());
        this.walletMessage = in.readString();
        this.walletStatus = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild instances; newArray returns an
     * array of the given size with every slot null.
     */
    public static final Creator<SalesmanResult> CREATOR = new Creator<SalesmanResult>() {
        @Override
        public SalesmanResult createFromParcel(Parcel source) {
            return new SalesmanResult(source);
        }

        @Override
        public SalesmanResult[] newArray(int size) {
            return new SalesmanResult[size];
        }
    };
}
