/*
 * Carries one download channel between Android components as a Parcelable: writeToParcel writes
 * name then value, and the Parcel constructor reads them back in that order, so the two must
 * change together.
 */
package com.brivitro.marketdomin.entity.result.setting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 另一个下载渠道（单个）：名称和下载地址
 */
public class DownloadInfoBean implements Parcelable {

    /**
     * 渠道名称
     */
    public String name;

    /**
     * 下载地址
     */
    public String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Leaves name and value null until they are assigned.
     */
    public DownloadInfoBean() {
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
     * A null string written by writeToParcel comes back as null.
     */
    public DownloadInfoBean(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild the bean.
     */
    public static final Parcelable.Creator<DownloadInfoBean> CREATOR = new Parcelable.Creator<DownloadInfoBean>() {
        @Override
        public DownloadInfoBean createFromParcel(Parcel source) {
            return new DownloadInfoBean(source);
        }

        @Override
        public DownloadInfoBean[] newArray(int size) {
            return new DownloadInfoBean[size];
        }
    };
}
