/*
 * Carries the picked problem between pages as an Android Parcelable: writeToParcel writes the six
 * values in one fixed order, and the protected constructor, called through CREATOR, reads them
 * back in that same order. The sending side builds it with the no-argument constructor and
 * setters, as ProblemUploader does with the code, name and content.
 */
package com.brivitro.families.ztofamilies;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The problem picked so far, handed from one problem type page to the next (their "pwbb"
 * argument): the type's code and name, the reason's text, the parcel's bill code, and whether the
 * reason has variables to fill in or needs a picture.
 */
public class ProblemInputArgs implements Parcelable {

    private String problemCode;
    private String problemName;
    private String content;
    private String billCode;
    private boolean editable;
    private boolean needImg;

    public ProblemInputArgs() {
    }

    /**
     * Must read exactly what writeToParcel writes, in the same order: four strings, then two flag
     * bytes. Reordering only one side would shift every later field.
     */
    protected ProblemInputArgs(Parcel in) {
        problemCode = in.readString();
        problemName = in.readString();
        content = in.readString();
        billCode = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 written for each flag.
        editable = in.readByte() != 0;
        needImg = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel keeps null strings, so a value never set arrives as null, not as an empty string.
        dest.writeString(problemCode);
        dest.writeString(problemName);
        dest.writeString(content);
        dest.writeString(billCode);
        dest.writeByte(editable ? (byte) 1 : (byte) 0);
        dest.writeByte(needImg ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field to rebuild the object, for example when the "pwbb"
     * extra is read from an Intent.
     */
    public static final Creator<ProblemInputArgs> CREATOR = new Creator<ProblemInputArgs>() {
        @Override
        public ProblemInputArgs createFromParcel(Parcel in) {
            return new ProblemInputArgs(in);
        }

        @Override
        public ProblemInputArgs[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new ProblemInputArgs[size];
        }
    };

    public String getProblemCode() {
        return problemCode;
    }

    public void setProblemCode(String problemCode) {
        this.problemCode = problemCode;
    }

    public String getProblemName() {
        return problemName;
    }

    public void setProblemName(String problemName) {
        this.problemName = problemName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBillCode() {
        return billCode;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isNeedImg() {
        return needImg;
    }

    public void setNeedImg(boolean needImg) {
        this.needImg = needImg;
    }
}
