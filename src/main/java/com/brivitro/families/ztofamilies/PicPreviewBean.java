/*
 * Carries a waybill's preview pictures between screens as a Parcelable. The public constructor
 * takes the urls and titles, bindResult adds the details afterwards, and writeToParcel and the
 * Parcel constructor move all three fields in the same order.
 */
package com.brivitro.families.ztofamilies;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitro.marketdomin.entity.result.query.WbInfoPicResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one waybill for the preview screen: their urls, a caption for each at the same
 * index, and the waybill's picture details (who took it out) when known.
 */
public class PicPreviewBean implements Parcelable {

    public static final Creator<PicPreviewBean> CREATOR = new Creator<PicPreviewBean>() {
        @Override
        public PicPreviewBean createFromParcel(Parcel source) {
            return new PicPreviewBean(source);
        }

        @Override
        public PicPreviewBean[] newArray(int size) {
            return new PicPreviewBean[size];
        }
    };

    /**
     * The lists are kept as given, not copied, so later changes to the caller's lists show through
     * the getters.
     */
    private final List<String> urls;
    private final List<String> titles;
    private WbInfoPicResult billInfo;

    public PicPreviewBean(List<String> urls, List<String> titles) {
        this.urls = urls;
        this.titles = titles;
    }

    /**
     * This reads in exactly the order writeToParcel writes: urls, then titles, then billInfo.
     * Reordering one side without the other misreads the parcel.
     */
    protected PicPreviewBean(Parcel in) {
        urls = in.createStringArrayList();
        titles = in.createStringArrayList();
        // billInfo goes through Java serialization, so WbInfoPicResult must be Serializable; a
        // null written here comes back as null.
        billInfo = (WbInfoPicResult) in.readSerializable();
    }

    public List<String> getUrls() {
        return urls;
    }

    public List<String> getTitles() {
        return titles;
    }

    public WbInfoPicResult getBillInfo() {
        return billInfo;
    }

    /**
     * A bean made with the public constructor has null details until this is called.
     */
    public void bindResult(WbInfoPicResult billInfo) {
        this.billInfo = billInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker that createStringArrayList reads back as null, so
        // null urls or titles survive the round trip.
        dest.writeStringList(urls);
        dest.writeStringList(titles);
        dest.writeSerializable(billInfo);
    }
}
