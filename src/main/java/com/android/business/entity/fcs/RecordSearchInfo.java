/*
 * Carries the filter and paging values for a search over captured records, and can be passed
 * between Android components as a Parcelable. Most values are strings, including numeric ones such
 * as page, pageSize and the ages, so parsing and range checks are left to whoever consumes them.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them. That
 * order differs from the declaration order, so a field added to one method has to go at the same
 * position in the other.
 */
package com.android.business.entity.fcs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/****
 * 人脸抓拍检索输入
 *
 */
public class RecordSearchInfo implements Parcelable {
    /**
     * Rebuilds each instance through the Parcel constructor; newArray returns an array of nulls of
     * the requested size for the framework to fill.
     */
    public static final Creator<RecordSearchInfo> CREATOR = new Creator<RecordSearchInfo>() {
        @Override
        public RecordSearchInfo createFromParcel(Parcel source) {
            return new RecordSearchInfo(source);
        }
        @Override
        public RecordSearchInfo[] newArray(int size) {
            return new RecordSearchInfo[size];
        }
    };
    public String optional;//集合类型 ,side 只查单面 last 只查最后一条 null 全部
    public String endTime;//必填：结束时间  格式yyyy-mm-dd HH:mm:ss
    public String beginTime;//必填：开始时间  格式yyyy-mm-dd HH:mm:ss
    public List<String> channelIds;//必填：通道编号
    /**
     * gender, endAge and beginAge start as empty strings rather than null, so a freshly built
     * request carries them as empty unless set, while the other strings start as null.
     */
    public String gender="";//可填 0 女 1 男 空：全部
    public String page;//页码，从0开始，分页使用
    public String locale;//ch：返回中文,其他：中文
    public String pageSize;//每页多少条，分页使用
    public String emotion;//可填 0 无 1 微笑 2 愤怒 3 难过 4开心
    public String glasses;//4 墨镜 3 普通眼睛 0 无眼睛
    public String endAge ="";//可填，结束岁数
    public String beginAge="";//可填，开始岁数
    public String imageData;
    public String localPicPath;
    public String similarity;

    /**
     * Starts channelIds as an empty list so callers can add ids at once; setChannelIds later swaps
     * in the caller's list reference rather than copying its contents.
     */
    public RecordSearchInfo(){
        channelIds = new ArrayList<String>();
    }

    /**
     * Reads values in the sequence writeToParcel writes them, with endTime before gender and
     * beginTime after endAge; any mismatch would shift every later value into the wrong field. The
     * empty-string defaults of gender and the ages are overwritten here by whatever was written,
     * including null.
     */
    public RecordSearchInfo(Parcel in) {
        optional = in.readString();
        endTime = in.readString();
        gender = in.readString();
        page = in.readString();
        locale = in.readString();
        pageSize = in.readString();
        emotion = in.readString();
        glasses = in.readString();
        endAge = in.readString();
        beginTime = in.readString();
        beginAge = in.readString();
        channelIds = in.createStringArrayList();
        imageData = in.readString();
        localPicPath = in.readString();
        similarity = in.readString();
    }

    public String getBeginAge() {
        return beginAge;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public List<String> getChannelIds() {
        return channelIds;
    }

    public String getEmotion() {
        return emotion;
    }

    public String getEndAge() {
        return endAge;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGender() {
        return gender;
    }

    public String getGlasses() {
        return glasses;
    }

    public String getImageData() {
        return imageData;
    }

    public String getLocalPicPath() {
        return localPicPath;
    }

    public String getLocale() {
        return locale;
    }

    public String getOptional() {
        return optional;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setBeginAge(String beginAge) {
        this.beginAge = beginAge;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setChannelIds(List<String> channelIds) {
        this.channelIds = channelIds;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public void setEndAge(String endAge) {
        this.endAge = endAge;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGlasses(String glasses) {
        this.glasses = glasses;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }

    public void setLocalPicPath(String localPicPath) {
        this.localPicPath = localPicPath;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor follows; channelIds travels as a
        // string list between beginAge and imageData.
        dest.writeString(optional);
        dest.writeString(endTime);
        dest.writeString(gender);
        dest.writeString(page);
        dest.writeString(locale);
        dest.writeString(pageSize);
        dest.writeString(emotion);
        dest.writeString(glasses);
        dest.writeString(endAge);
        dest.writeString(beginTime);
        dest.writeString(beginAge);
        dest.writeStringList(channelIds);
        dest.writeString(imageData);
        dest.writeString(localPicPath);
        dest.writeString(similarity);
    }
}
