/*
 * Represents a notification-bar message that can be read from JSON and also passed between Android
 * components as a Parcelable. Gson maps the @SerializedName keys such as "ZPUSH_MSG_ID", "title"
 * and "content" onto fields. The other fields use their own names as keys. The Parcel constructor
 * and writeToParcel must use the same field order, or every value after the first mismatch is read
 * into the wrong field.
 */
package com.brivitro.framework.push.base.bean.mqtt;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 通知栏消息
 */
@Keep
public class NotificationMessage implements Parcelable {
    //消息ID
    @SerializedName("ZPUSH_MSG_ID")
    private String msgId;
    /**
     * Other code can branch on this as a number, but no values are defined here.
     */
    private int legoChannel;
    private int legoType;
    //通知栏的标题
    @SerializedName("title")
    private String notificationTitle;
    //通知栏的内容
    @SerializedName("content")
    private String notificationContent;
    private String channelId;
    private String data;
    private String sound; //通知栏铃声
    @SerializedName("BRAND_TRACE_ID")
    private String brandTraceId;

    /**
     * Reads fields in the exact order writeToParcel writes them. channelId comes after sound, not
     * in declaration order, so a new field must be added at the same position in both methods.
     */
    public NotificationMessage(Parcel in) {
        msgId = in.readString();
        legoChannel = in.readInt();
        legoType = in.readInt();
        notificationTitle = in.readString();
        notificationContent = in.readString();
        data = in.readString();
        sound = in.readString();
        channelId = in.readString();
        brandTraceId = in.readString();
    }

    public String getBrandTraceId() {
        return brandTraceId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getData() {
        return data;
    }

    public int getLegoChannel() {
        return legoChannel;
    }

    public int getLegoType() {
        return legoType;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getSound() {
        return sound;
    }

    public void setBrandTraceId(String brandTraceId) {
        this.brandTraceId = brandTraceId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLegoChannel(int legoChannel) {
        this.legoChannel = legoChannel;
    }

    public void setLegoType(int legoType) {
        this.legoType = legoType;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNotificationContent(String notificationContent) {
        this.notificationContent = notificationContent;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances and arrays from a Parcel; the required name CREATOR must not
     * change.
     */
    public static final Creator<NotificationMessage> CREATOR = new Creator<NotificationMessage>() {
        @Override
        public NotificationMessage createFromParcel(Parcel in) {
            return new NotificationMessage(in);
        }

        @Override
        public NotificationMessage[] newArray(int size) {
            return new NotificationMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here is msgId, legoChannel, legoType, title, content, data, sound, channelId,
        // brandTraceId. It must match the constructor above.
        parcel.writeString(msgId);
        parcel.writeInt(legoChannel);
        parcel.writeInt(legoType);
        parcel.writeString(notificationTitle);
        parcel.writeString(notificationContent);
        parcel.writeString(data);
        parcel.writeString(sound);
        parcel.writeString(channelId);
        parcel.writeString(brandTraceId);
    }

}
