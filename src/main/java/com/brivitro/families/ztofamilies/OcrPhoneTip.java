package com.brivitro.families.ztofamilies;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the OCR scanner read beside the bill code: the recipient's phone and name. The smallest
 * form that the scanner listeners need; shared slice 00 owns the full class.
 */
public class OcrPhoneTip implements Parcelable {

    public OcrPhoneTip() {
    }

    protected OcrPhoneTip(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OcrPhoneTip> CREATOR = new Creator<OcrPhoneTip>() {
        @Override
        public OcrPhoneTip createFromParcel(Parcel in) {
            return new OcrPhoneTip(in);
        }

        @Override
        public OcrPhoneTip[] newArray(int size) {
            return new OcrPhoneTip[size];
        }
    };
}
