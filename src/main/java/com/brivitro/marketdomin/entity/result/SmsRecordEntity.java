package com.brivitro.marketdomin.entity.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One notice sent to a parcel's recipient, as the SMS records list it: sendType 1 and 2 an SMS
 * (through the alliance or Meituan platform), 3 a cloud call; smsStatus 1 delivered, 0 under way,
 * -1 failed (with failReason); gmtDate the time sent, as text (yyyy-MM-dd HH:mm:ss); count the number of
 * records that the list's query found. It travels to the detail page as a Parcelable.
 */
public class SmsRecordEntity implements Parcelable {

    private long id;
    private String billCode;
    private String expressComapnyCode;
    private String receiveManMobile;
    private String smsTxt;
    private String gmtDate;
    private String failReason;
    private String sendName;
    private int sendType;
    private int smsType;
    private int smsStatus;
    private int payCount;
    private int count;

    public SmsRecordEntity() {
    }

    protected SmsRecordEntity(Parcel in) {
        id = in.readLong();
        billCode = in.readString();
        expressComapnyCode = in.readString();
        receiveManMobile = in.readString();
        smsTxt = in.readString();
        gmtDate = in.readString();
        failReason = in.readString();
        sendName = in.readString();
        sendType = in.readInt();
        smsType = in.readInt();
        smsStatus = in.readInt();
        payCount = in.readInt();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(billCode);
        dest.writeString(expressComapnyCode);
        dest.writeString(receiveManMobile);
        dest.writeString(smsTxt);
        dest.writeString(gmtDate);
        dest.writeString(failReason);
        dest.writeString(sendName);
        dest.writeInt(sendType);
        dest.writeInt(smsType);
        dest.writeInt(smsStatus);
        dest.writeInt(payCount);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmsRecordEntity> CREATOR = new Creator<SmsRecordEntity>() {
        @Override
        public SmsRecordEntity createFromParcel(Parcel in) {
            return new SmsRecordEntity(in);
        }

        @Override
        public SmsRecordEntity[] newArray(int size) {
            return new SmsRecordEntity[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getExpressComapnyCode() {
        return expressComapnyCode;
    }

    public String getReceiveManMobile() {
        return receiveManMobile;
    }

    public String getSmsTxt() {
        return smsTxt;
    }

    public String getGmtDate() {
        return gmtDate;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getSendName() {
        return sendName;
    }

    public int getSendType() {
        return sendType;
    }

    public int getSmsType() {
        return smsType;
    }

    public int getSmsStatus() {
        return smsStatus;
    }

    public int getPayCount() {
        return payCount;
    }

    public int getCount() {
        return count;
    }
}
