/*
 * Holds a contact entry's name, value and contact type, and implements Parcelable so it can travel
 * in an Android Parcel. The constructor that takes a Parcel reads the fields back in the same
 * order that writeToParcel wrote them.
 */
package com.brivitro.marketdomin.entity.result.setting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:客服电话
 */
public class ServiceMobileBean implements Parcelable {
    public static final int CONTACT_TYPE_DING = 1;

    /**
     * These fields are public as well as wrapped by getters and setters, so either path changes
     * the same state.
     */
    public String name;
    public String value;
    public int contactType;

    public ServiceMobileBean() {
    }

    public int getContactType() {
        return contactType;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * True only when contactType equals CONTACT_TYPE_DING (1); the default of 0 gives false.
     */
    public boolean isDingTalk() {
        return CONTACT_TYPE_DING == contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (name, value, contactType) must match the reads in the Parcel
        // constructor; changing the order or adding a field in only one place misreads every field
        // after it.
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeInt(this.contactType);
    }

    public ServiceMobileBean(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        this.contactType = in.readInt();
    }

    public static final Parcelable.Creator<ServiceMobileBean> CREATOR = new Parcelable.Creator<ServiceMobileBean>() {
        @Override
        public ServiceMobileBean createFromParcel(Parcel source) {
            return new ServiceMobileBean(source);
        }

        @Override
        public ServiceMobileBean[] newArray(int size) {
            return new ServiceMobileBean[size];
        }
    };
}
