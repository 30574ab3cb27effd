/*
 * Results cross components as Parcelables. The parcel holds code, source and score in that order,
 * and the Parcel constructor reads them back in the same order, so writeToParcel and that
 * constructor must change together. getCode, getText and getBillCode all return the code, and
 * getConfidence widens the float score to a double.
 */
package com.brivitro.families.ztofamilies;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One code that a scanner read: the code, where it came from ("pda", "ocr", a camera decoder) and
 * how sure the reader was. Two results are equal when their codes are.
 */
public class ScanResult3 implements Parcelable {

    private final String code;
    private final String source;
    private final float score;

    public ScanResult3(String code, String source, float score) {
        this.code = code;
        this.source = source;
        this.score = score;
    }

    protected ScanResult3(Parcel in) {
        this(in.readString(), in.readString(), in.readFloat());
    }

    public String getCode() {
        return code;
    }

    public String getText() {
        return code;
    }

    public String getBillCode() {
        return code;
    }

    public String getSource() {
        return source;
    }

    public float getScore() {
        return score;
    }

    public double getConfidence() {
        return score;
    }

    /**
     * Source and score are ignored, so a set of results keeps one per code; two results whose
     * codes are both null are equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ScanResult3 && Objects.equals(code, ((ScanResult3) o).code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(source);
        dest.writeFloat(score);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up CREATOR to rebuild a result from a parcel, and it does so here through the
     * Parcel constructor.
     */
    public static final Creator<ScanResult3> CREATOR = new Creator<ScanResult3>() {
        @Override
        public ScanResult3 createFromParcel(Parcel in) {
            return new ScanResult3(in);
        }

        @Override
        public ScanResult3[] newArray(int size) {
            return new ScanResult3[size];
        }
    };
}
