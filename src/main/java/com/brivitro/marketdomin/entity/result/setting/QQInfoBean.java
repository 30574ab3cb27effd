/*
 * Holds one QQ contact: name, number value and jump URL, as public fields with getters and
 * setters. As a Parcelable, writeToParcel writes name, value and qqUrl in that order, and the
 * Parcel constructor reads them back in the same order. That order must stay aligned because a
 * Parcel stores no field names.
 */
package com.brivitro.marketdomin.entity.result.setting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * QQ的bean（单个）
 */

public class QQInfoBean implements Parcelable {

    /**
     * QQ昵称
     */
    public String name;

    /**
     * QQ号码
     */
    public String value;
    /**
     * QQ跳转连接
     */
    public String qqUrl;

    public String getName() {
        return name;
    }

    public String getQqUrl() {
        return qqUrl;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQqUrl(String qqUrl) {
        this.qqUrl = qqUrl;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public QQInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeString(this.qqUrl);
    }

    /**
     * readString returns null wherever writeString wrote null, so null fields survive the round
     * trip.
     */
    public QQInfoBean(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        this.qqUrl = in.readString();
    }

    /**
     * AboutUsResult's readParcelable finds this field by reflection, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<QQInfoBean> CREATOR = new Parcelable.Creator<QQInfoBean>() {
        @Override
        public QQInfoBean createFromParcel(Parcel source) {
            return new QQInfoBean(source);
        }

        @Override
        public QQInfoBean[] newArray(int size) {
            return new QQInfoBean[size];
        }
    };
}
