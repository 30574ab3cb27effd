/*
 * Carries an official account's name and QR image address between Android components as a
 * Parcelable; the two strings are written and read back in the same order, name first, so both
 * methods must change together.
 */
package com.brivitro.marketdomin.entity.result.setting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微信公众号的bean
 */
public class WeChatePublicNumberBean implements Parcelable {

    /**
     * 公众号名称
     */
    public String name;

    /**
     * 公众号二维码图片地址
     */
    public String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Leaves both fields null until they are assigned.
     */
    public WeChatePublicNumberBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    /**
     * Rebuilds the bean from writeToParcel's output; a null string stays null.
     */
    public WeChatePublicNumberBean(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the bean.
     */
    public static final Parcelable.Creator<WeChatePublicNumberBean> CREATOR = new Parcelable.Creator<WeChatePublicNumberBean>() {
        @Override
        public WeChatePublicNumberBean createFromParcel(Parcel source) {
            return new WeChatePublicNumberBean(source);
        }

        @Override
        public WeChatePublicNumberBean[] newArray(int size) {
            return new WeChatePublicNumberBean[size];
        }
    };
}
