/*
 * Describes one SMS template: its id, body, approval state, rejection reason, default flag and
 * whether it is a system template. It serves as a multi-type list item through MultiItemEntity,
 * where getItemType derives the view type from the system flag. It also implements Parcelable,
 * with writeToParcel and the Parcel constructor sharing one fixed field order.
 */
package com.brivitro.marketdomin.entity.result.setting;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Description:短信模板
 */
public class SmsTemplateEntity implements MultiItemEntity, Parcelable {
    public static final int TEMPLATE_TYPE_SYSTEM      = 1;
    public static final int TEMPLATE_TYPE_CUSTOM      = 2;
    // 审核状态：审核中,失败,通过
    public final static int TEMPLATE_APPROVAL_STATE_APPROVING = 0;
    public final static int TEMPLATE_APPROVAL_STATE_FAILED    = -1;
    public final static int TEMPLATE_APPROVAL_STATE_PASS      = 1;
    // 是否为默认模板 1：默认
    private final static int FLAG_DEFAULT_TEMPLATE             = 1;

    private long id;
    /**
     * Holds one of the TEMPLATE_APPROVAL_STATE_* values; this class does not check that the stored
     * int is one of them.
     */
    private int isApprove;//审核状态：0：审核中 -1:审核未通过 1：审核通过
    private String body;//短信内容
    private boolean systemTemplate;//是否系统模板
    private String reason;//审核未通过原因
    private int isDefault;//是否为默认模板 1：默认

    public SmsTemplateEntity() {
    }

    /**
     * Returns true only when isDefault is exactly 1; a value of 0 or any other value gives false.
     */
    public boolean defaultTemplate() {
        return FLAG_DEFAULT_TEMPLATE == isDefault;
    }

    public String getBody() {
        return body;
    }

    public long getId() {
        return id;
    }

    public int getIsApprove() {
        return isApprove;
    }

    public int getIsDefault() {
        return isDefault;
    }

    @Override
    public int getItemType() {
        // Maps the boolean onto the two type constants: a system template yields 1 and any other
        // template yields 2, so a multi-type adapter can choose a layout for each type.
        return systemTemplate ? TEMPLATE_TYPE_SYSTEM : TEMPLATE_TYPE_CUSTOM;
    }

    public String getReason() {
        return reason;
    }

    public boolean isSystemTemplate() {
        return systemTemplate;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsApprove(int isApprove) {
        this.isApprove = isApprove;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSystemTemplate(boolean systemTemplate) {
        this.systemTemplate = systemTemplate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.isApprove);
        dest.writeString(this.body);
        // The flag is written as byte 1 or 0, and the constructor turns any non-zero byte back
        // into true.
        dest.writeByte(this.systemTemplate ? (byte) 1 : (byte) 0);
        dest.writeString(this.reason);
        dest.writeInt(this.isDefault);
    }

    /**
     * Reads in the order that writeToParcel writes: long, int, string, byte, string, int. A
     * mismatch shifts every later field.
     */
    public SmsTemplateEntity(Parcel in) {
        this.id = in.readLong();
        this.isApprove = in.readInt();
        this.body = in.readString();
        this.systemTemplate = in.readByte() != 0;
        this.reason = in.readString();
        this.isDefault = in.readInt();
    }

    public static final Parcelable.Creator<SmsTemplateEntity> CREATOR =
            new Parcelable.Creator<SmsTemplateEntity>() {
                @Override
                public SmsTemplateEntity createFromParcel(Parcel source) {
                    return new SmsTemplateEntity(source);
                }

                @Override
                public SmsTemplateEntity[] newArray(int size) {
                    return new SmsTemplateEntity[size];
                }
            };
}
