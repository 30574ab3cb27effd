/*
 * Holds a store's approval and status data (trial, approval, entry, renovation, margin, quit,
 * transfer, temporary close and settlement) as int codes paired with description or tip strings.
 * Gson fills the fields by their SerializedName keys. The class implements Parcelable so an
 * instance can pass between Android components. writeToParcel writes every field in a fixed order,
 * and the Parcel constructor reads them back in that same order. CREATOR is the hook Android uses
 * to rebuild an instance from a Parcel.
 */
package com.brivitro.marketdomin.entity.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewApproveStatusResult implements Parcelable {


    /**
     * approveStatus : -2
     * tryoutStatausDesc : 试用中-剩余14天
     * tryoutStataus : 0
     * isNewUser : 1
     * isShowTryout : 1
     * expireMessage : 试用到期时间：2019-12-16（提现功能将在到期时自动关闭，请及时认证）
     * tryoutEndTime : 2019-12-16
     * isShowApprove : 1
     * isManager : 1
     * canEnterStock : 1
     * isShowTip : 0
     * tipMessage : 全网统一业务平台模拟器
     * storeFinalStatus : 0
     * storeFinalStatusDesc : 可入库
     * approveStatusDesc : 待认证
     * hideTryoutTip : 体验金没达到使用条件，请在充值后实名
     * hideApproveTip : 暂无可认证网点
     * isShowRenovation : 2
     * renovationAuthStatus : 0
     * renovationAuthStatusDesc : 待认证
     * hideRenovationTip : 网点不可认证
     * isShowMargin : 2
     * marginStatus : 0
     * marginStatusDesc : 待认证
     * hideMarginTip : 网点不可认证
     * isFirstRecharge : 1
     * deadlineDate : 2019-12-26
     * deadlineDays : 13
     * quitStatus : 0
     * quitStatusDesc : 待认证
     * isShowQuit : 1
     * hideQuitTip : 网点不可认证
     * transferStatus : 0
     * transferStatusDesc : 待认证
     * isShowTransfer : 1
     * hideTransferTip : 网点不可认证
     * temporarilyClosedStatus : 0
     * temporarilyClosedStatusDesc : 待认证
     * isShowTemporarilyClose : 1
     * temporarilyCloseTip : 网点不可认证
     * settlementStatus : 1
     */
    //认证
    @SerializedName("approveStatus")
    public int approveStatus;
    //试用中-剩余14天
    @SerializedName("tryoutStatausDesc")
    public String tryoutStatausDesc;
    //提现状态
    @SerializedName("tryoutStataus")
    public int tryoutStataus;
    //是否是新用户
    @SerializedName("isNewUser")
    public int isNewUser;
    //是否显示试用
    @SerializedName("isShowTryout")
    public int isShowTryout;
    //到期时间
    @SerializedName("expireMessage")
    public String expireMessage;
    //到期时间
    @SerializedName("tryoutEndTime")
    public String tryoutEndTime;
    //是否显示认证
    @SerializedName("isShowApprove")
    public int isShowApprove;
    //是否是站长认证
    @SerializedName("isManager")
    public int isManager;
    //是否需要入库
    @SerializedName("canEnterStock")
    public int canEnterStock;
    //是否显示提示
    @SerializedName("isShowTip")
    public int isShowTip;
    /**
     * Each status group below follows one pattern: an int code, a description string and often an
     * isShow flag and a hide tip. The fields are separate, and nothing here keeps a code and its
     * text in step.
     */
    @SerializedName("tipMessage")
    public String tipMessage;
    /**
     * storeFinalStatus and storeFinalStatusDesc form one code/text pair. Setting one leaves the
     * other unchanged.
     */
    @SerializedName("storeFinalStatus")
    public int storeFinalStatus;
    @SerializedName("storeFinalStatusDesc")
    public String storeFinalStatusDesc;
    @SerializedName("approveStatusDesc")
    public String approveStatusDesc;
    @SerializedName("hideTryoutTip")
    public String hideTryoutTip;
    @SerializedName("hideApproveTip")
    public String hideApproveTip;
    /**
     * The isShow fields are ints rather than booleans, so callers compare them against specific
     * codes instead of testing true or false.
     */
    @SerializedName("isShowRenovation")
    public int isShowRenovation;
    @SerializedName("renovationAuthStatus")
    public int renovationAuthStatus;
    @SerializedName("renovationAuthStatusDesc")
    public String renovationAuthStatusDesc;
    @SerializedName("hideRenovationTip")
    public String hideRenovationTip;
    @SerializedName("isShowMargin")
    public int isShowMargin;
    @SerializedName("marginStatus")
    public int marginStatus;
    @SerializedName("marginStatusDesc")
    public String marginStatusDesc;
    @SerializedName("hideMarginTip")
    public String hideMarginTip;
    /**
     * isFirstRecharge is an int flag like the others and reads 0 when the key is absent.
     */
    @SerializedName("isFirstRecharge")
    public int isFirstRecharge;
    /**
     * deadlineDate is kept as a date string and is not parsed here.
     */
    @SerializedName("deadlineDate")
    public String deadlineDate;

    /**
     * A String even though the sample value is a number. It is written and read with writeString
     * and readString to match, so changing its type means changing both Parcel methods at the same
     * position.
     */
    @SerializedName("deadlineDays")
    public String deadlineDays;
    //退出网点
    @SerializedName("quitStatus")
    public int quitStatus;
    //退出网点
    @SerializedName("quitStatusDesc")
    public String quitStatusDesc;
    //退出网点
    @SerializedName("isShowQuit")
    public int isShowQuit;
    //退出网点
    @SerializedName("hideQuitTip")
    public String hideQuitTip;
    /**
     * The transfer and temporary-close groups repeat the quit group's shape: code, description,
     * show flag and tip.
     */
    @SerializedName("transferStatus")
    public int transferStatus;
    @SerializedName("transferStatusDesc")
    public String transferStatusDesc;
    @SerializedName("isShowTransfer")
    public int isShowTransfer;
    @SerializedName("hideTransferTip")
    public String hideTransferTip;
    @SerializedName("temporarilyClosedStatus")
    public int temporarilyClosedStatus;
    @SerializedName("temporarilyClosedStatusDesc")
    public String temporarilyClosedStatusDesc;
    @SerializedName("isShowTemporarilyClose")
    public int isShowTemporarilyClose;
    @SerializedName("temporarilyCloseTip")
    public String temporarilyCloseTip;
    //结算方式
    @SerializedName("settlementStatus")
    public int settlementStatus;
    /**
     * clickMessage and title are written last in writeToParcel and read last in the Parcel
     * constructor.
     */
    @SerializedName("clickMessage")
    public String clickMessage;
    @SerializedName("title")
    public String title;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each readInt or readString
     * takes the next value, so one swapped or skipped position gives every later field the wrong
     * data. For example, reading deadlineDays with readInt would misalign quitStatus and
     * everything after it.
     */
    public NewApproveStatusResult(Parcel in) {
        approveStatus = in.readInt();
        tryoutStatausDesc = in.readString();
        tryoutStataus = in.readInt();
        isNewUser = in.readInt();
        isShowTryout = in.readInt();
        expireMessage = in.readString();
        tryoutEndTime = in.readString();
        isShowApprove = in.readInt();
        isManager = in.readInt();
        canEnterStock = in.readInt();
        isShowTip = in.readInt();
        tipMessage = in.readString();
        storeFinalStatus = in.readInt();
        storeFinalStatusDesc = in.readString();
        approveStatusDesc = in.readString();
        hideTryoutTip = in.readString();
        hideApproveTip = in.readString();
        isShowRenovation = in.readInt();
        renovationAuthStatus = in.readInt();
        renovationAuthStatusDesc = in.readString();
        hideRenovationTip = in.readString();
        isShowMargin = in.readInt();
        marginStatus = in.readInt();
        marginStatusDesc = in.readString();
        hideMarginTip = in.readString();
        isFirstRecharge = in.readInt();
        deadlineDate = in.readString();
        deadlineDays = in.readString();
        quitStatus = in.readInt();
        quitStatusDesc = in.readString();
        isShowQuit = in.readInt();
        hideQuitTip = in.readString();
        transferStatus = in.readInt();
        transferStatusDesc = in.readString();
        isShowTransfer = in.readInt();
        hideTransferTip = in.readString();
        temporarilyClosedStatus = in.readInt();
        temporarilyClosedStatusDesc = in.readString();
        isShowTemporarilyClose = in.readInt();
        temporarilyCloseTip = in.readString();
        // A field added later must be read here at the same position at which writeToParcel writes
        // it, or the last reads will pick up the wrong values.
        settlementStatus = in.readInt();
        clickMessage = in.readString();
        title = in.readString();
    }

    /**
     * Writes ints and strings in field declaration order and ignores flags. A null string goes
     * through writeString and comes back as null when read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // approveStatus comes first. The sample shows a negative value, which writeInt and readInt
        // carry through unchanged.
        dest.writeInt(approveStatus);
        dest.writeString(tryoutStatausDesc);
        dest.writeInt(tryoutStataus);
        dest.writeInt(isNewUser);
        dest.writeInt(isShowTryout);
        dest.writeString(expireMessage);
        dest.writeString(tryoutEndTime);
        dest.writeInt(isShowApprove);
        dest.writeInt(isManager);
        dest.writeInt(canEnterStock);
        dest.writeInt(isShowTip);
        dest.writeString(tipMessage);
        dest.writeInt(storeFinalStatus);
        dest.writeString(storeFinalStatusDesc);
        dest.writeString(approveStatusDesc);
        dest.writeString(hideTryoutTip);
        dest.writeString(hideApproveTip);
        dest.writeInt(isShowRenovation);
        dest.writeInt(renovationAuthStatus);
        dest.writeString(renovationAuthStatusDesc);
        dest.writeString(hideRenovationTip);
        dest.writeInt(isShowMargin);
        dest.writeInt(marginStatus);
        dest.writeString(marginStatusDesc);
        dest.writeString(hideMarginTip);
        dest.writeInt(isFirstRecharge);
        dest.writeString(deadlineDate);
        dest.writeString(deadlineDays);
        dest.writeInt(quitStatus);
        dest.writeString(quitStatusDesc);
        dest.writeInt(isShowQuit);
        dest.writeString(hideQuitTip);
        dest.writeInt(transferStatus);
        dest.writeString(transferStatusDesc);
        dest.writeInt(isShowTransfer);
        dest.writeString(hideTransferTip);
        dest.writeInt(temporarilyClosedStatus);
        dest.writeString(temporarilyClosedStatusDesc);
        dest.writeInt(isShowTemporarilyClose);
        dest.writeString(temporarilyCloseTip);
        dest.writeInt(settlementStatus);
        dest.writeString(clickMessage);
        dest.writeString(title);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<NewApproveStatusResult> CREATOR = new Creator<NewApproveStatusResult>() {
        @Override
        public NewApproveStatusResult createFromParcel(Parcel in) {
            return new NewApproveStatusResult(in);
        }

        @Override
        public NewApproveStatusResult[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel then fills when
            // reading arrays of this type.
            return new NewApproveStatusResult[size];
        }
    };

}
