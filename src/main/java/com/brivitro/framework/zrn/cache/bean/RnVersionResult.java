/*
 * Holds one RN version record returned by the server: download URLs per platform, version code and
 * description, update time, the preload flag and a previous cache file path. It can be read from
 * JSON, written to JSON, copied field by field from another instance, and passed as a Parcelable.
 */
package com.brivitro.framework.zrn.cache.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.JsonUtils;

/**
 * rn版本号信息服务器返回的数据
 */
@Keep
public class RnVersionResult implements Parcelable {
    public String androidUrl;
    public String appKey;
    public String iosUrl;
    //控制是否预加载
    public boolean preLoad;
    public long updateTime;
    public String versionCode;
    public String versionDesc;
    public String previousCacheFile;

    public RnVersionResult() {
    }

    /**
     * Returns a new instance parsed by JsonUtils; copyOf can then move its values into an existing
     * object.
     */
    public static RnVersionResult fromJson(String json) {
        return JsonUtils.fromJson(json, RnVersionResult.class);
    }

    /**
     * Overwrites all eight fields with those of value, copying strings by reference; a null value
     * leaves this object unchanged.
     */
    public void copyOf(@Nullable RnVersionResult value) {
        if (value == null) {
            return;
        }
        this.androidUrl = value.androidUrl;
        this.appKey = value.appKey;
        this.iosUrl = value.iosUrl;
        this.preLoad = value.preLoad;
        this.updateTime = value.updateTime;
        this.versionCode = value.versionCode;
        this.versionDesc = value.versionDesc;
        this.previousCacheFile = value.previousCacheFile;

    }

    public String toJson() {
        return JsonUtils.toJson(this);
    }

    @NonNull
    @Override
    public String toString() {
        return "RnVersionResult{" +
                "androidUrl='" + androidUrl + '\'' +
                ", appKey='" + appKey + '\'' +
                ", iosUrl='" + iosUrl + '\'' +
                ", preLoad=" + preLoad +
                ", updateTime=" + updateTime +
                ", versionCode='" + versionCode + '\'' +
                ", versionDesc='" + versionDesc + '\'' +
                ", previousCacheFile='" + previousCacheFile + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: three strings, the preload byte, the
        // update time long, then three strings. A new field has to be added at the same position
        // in both.
        dest.writeString(this.androidUrl);
        dest.writeString(this.appKey);
        dest.writeString(this.iosUrl);
        dest.writeByte(this.preLoad ? (byte) 1 : (byte) 0);
        dest.writeLong(this.updateTime);
        dest.writeString(this.versionCode);
        dest.writeString(this.versionDesc);
        dest.writeString(this.previousCacheFile);
    }

    public RnVersionResult(Parcel in) {
        this.androidUrl = in.readString();
        this.appKey = in.readString();
        this.iosUrl = in.readString();
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.preLoad = in.readByte() != 0;
        this.updateTime = in.readLong();
        this.versionCode = in.readString();
        this.versionDesc = in.readString();
        this.previousCacheFile = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel, delegating to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<RnVersionResult> CREATOR = new Parcelable.Creator<RnVersionResult>() {
        @Override
        public RnVersionResult createFromParcel(Parcel source) {
            return new RnVersionResult(source);
        }

        @Override
        public RnVersionResult[] newArray(int size) {
            return new RnVersionResult[size];
        }
    };
}
