/*
 * Holds one push notification's text, icons, extras and routing fields, and can be passed between
 * Android components as a Parcelable. Callers fill the public fields directly after the
 * no-argument constructor, or rebuild an instance from a Parcel through CREATOR. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, and context is left out of
 * both. getPushBrand works out a channel name from the JSON held in notificationExtras.
 */
package com.brivitro.framework.push;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class PushNotificationMessage implements Parcelable {
    /**
     * Jpush 渠道的 value 标识
     */
    public static final String BRAND_JPUSH = "1";
    /**
     * 华为厂商渠道的 value 标识
     */
    public static final String BRAND_HUAWEI = "2";
    /**
     * 小米厂商渠道的 value 标识
     */
    public static final String BRAND_XIAOMI = "3";
    /**
     * oppo 厂商渠道的 value 标识
     */
    public static final String BRAND_OPPO = "4";
    /**
     * vivo 厂商渠道的 value 标识
     */
    public static final String BRAND_VIVO = "5";
    /**
     * mqtt
     */
    public static final String BRAND_MQTT = "6";
    /**
     * 到达消息
     */
    public static final String TYPE_MESSAGE_ARRIVED = "1";
    /**
     * 透传消息
     */
    public static final String TYPE_PASS_THROUGH_MESSAGE = "2";
    /**
     * 点开消息
     */
    public static final String TYPE_MESSAGE_OPENED = "3";
    // 默认的 channelId
    @Deprecated
    public static final String NOTIFICATION_DEFAULT_CHANNEL_ID = "zpush";
    public String msgId;
    /**
     * Not written to the Parcel, so it is null on any instance rebuilt through CREATOR.
     */
    public Context context;
    public String notificationContent;
    public String notificationTitle;
    public String notificationSmallIcon;
    public String notificationLargeIcon;
    public String notificationExtras;
    /**
     * The int fields default to 0 when unset, and a 0 written to the Parcel comes back as 0.
     */
    public int notificationBuilderId;
    public String notificationBigText;
    public String notificationBigPicPath;
    public String notificationInbox;
    public int notificationPriority;
    public String notificationCategory;
    public int notificationId;
    public int notificationType;
    public String notificationChannelId;
    public String webPagePath;
    public String description;
    public String userAccount;
    public String alias;

    /**
     * Leaves every String null and every int 0 until the caller assigns them.
     */
    public PushNotificationMessage() {
    }

    /**
     * Parses notificationExtras as JSON and reads its "legoChannel" string, defaulting to "" when
     * the key is absent. The codes "2" to "5" give the same vendor names as the BRAND_* constants.
     * Any other value, including "1" and "6", falls through to "mqtt". For example,
     * {"legoChannel":"4"} gives "oppo", while {"legoChannel":"1"} or null extras give "mqtt".
     */
    public String getPushBrand() {
        if (notificationExtras != null) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(notificationExtras);
                String channel = jsonObject.optString("legoChannel", "");
                switch (channel) {
                    case "2":
                        return "huawei";
                    case "3":
                        return "xiaomi";
                    case "4":
                        return "oppo";
                    case "5":
                        return "vivo";
                }
            } catch (JSONException e) {
                // Malformed extras only print a stack trace here, then fall through to the "mqtt"
                // default instead of throwing.
                e.printStackTrace();
            }
        }
        return "mqtt";
    }

    @Override
    @NonNull
    public String toString() {
        // Includes context through its own toString, although context is not part of the parcelled
        // state.
        return "PushNotificationMessage{" +
                "msgId='" + msgId + '\'' +
                ", context=" + context +
                ", notificationContent='" + notificationContent + '\'' +
                ", notificationTitle='" + notificationTitle + '\'' +
                ", notificationSmallIcon='" + notificationSmallIcon + '\'' +
                ", notificationLargeIcon='" + notificationLargeIcon + '\'' +
                ", notificationExtras='" + notificationExtras + '\'' +
                ", notificationBuilderId=" + notificationBuilderId +
                ", notificationBigText='" + notificationBigText + '\'' +
                ", notificationBigPicPath='" + notificationBigPicPath + '\'' +
                ", notificationInbox='" + notificationInbox + '\'' +
                ", notificationPriority=" + notificationPriority +
                ", notificationCategory='" + notificationCategory + '\'' +
                ", notificationId=" + notificationId +
                ", notificationType=" + notificationType +
                ", notificationChannelId='" + notificationChannelId + '\'' +
                ", webPagePath='" + webPagePath + '\'' +
                ", description='" + description + '\'' +
                ", userAccount='" + userAccount + '\'' +
                ", alias='" + alias + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order that the Parcel constructor reads back one to one. If
        // a field is added, moved or removed here without the same change there, every later value
        // shifts into the wrong field or is read with the wrong type.
        dest.writeString(this.msgId);
        dest.writeString(this.notificationContent);
        dest.writeString(this.notificationTitle);
        dest.writeString(this.notificationSmallIcon);
        dest.writeString(this.notificationLargeIcon);
        dest.writeString(this.notificationExtras);
        dest.writeInt(this.notificationBuilderId);
        dest.writeString(this.notificationBigText);
        dest.writeString(this.notificationBigPicPath);
        dest.writeString(this.notificationInbox);
        dest.writeInt(this.notificationPriority);
        dest.writeString(this.notificationCategory);
        dest.writeInt(this.notificationId);
        dest.writeInt(this.notificationType);
        dest.writeString(this.notificationChannelId);
        dest.writeString(this.webPagePath);
        dest.writeString(this.description);
        dest.writeString(this.userAccount);
        dest.writeString(this.alias);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them and leaves context null.
     */
    public PushNotificationMessage(Parcel in) {
        this.msgId = in.readString();
        this.notificationContent = in.readString();
        this.notificationTitle = in.readString();
        this.notificationSmallIcon = in.readString();
        this.notificationLargeIcon = in.readString();
        this.notificationExtras = in.readString();
        this.notificationBuilderId = in.readInt();
        this.notificationBigText = in.readString();
        this.notificationBigPicPath = in.readString();
        this.notificationInbox = in.readString();
        this.notificationPriority = in.readInt();
        this.notificationCategory = in.readString();
        this.notificationId = in.readInt();
        this.notificationType = in.readInt();
        this.notificationChannelId = in.readString();
        this.webPagePath = in.readString();
        this.description = in.readString();
        this.userAccount = in.readString();
        this.alias = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the class, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage[] newArray(int size) {
            // Returns an array of nulls, which the framework then fills.
            return new PushNotificationMessage[size];
        }

        @Override
        public PushNotificationMessage createFromParcel(Parcel source) {
            // Hands the Parcel to the constructor above, which reads it from the parcel's current
            // position.
            return new PushNotificationMessage(source);
        }
    };
}
