/*
 * Describes a problem-item category and its selectable sub-reasons so the pair can travel between
 * Android components as a Parcelable. The outer type holds the category code, name, image path,
 * user-input mode, a chosen flag and a list of ProblemSubType entries; each entry holds its own
 * text, a chosen flag and two int switches read through editable() and needImg(). Writing the
 * outer object writes the list through writeTypedList, which calls each entry's writeToParcel, and
 * reading rebuilds the list through ProblemSubType.CREATOR, so the write and read sequences must
 * stay aligned field by field.
 */
package com.brivitro.marketdomin.entity.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 问题件，相关原因
 *
 */
public class ProblemType implements Parcelable {

    public static final int USER_INPUT_TYPE_CUSTOMIZE = 2;

    private String problemCode;

    private int userInputType;

    private String problemName;

    private boolean chose;

    private String imgUrl;

    private List<ProblemSubType> reasonList;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getProblemCode() {
        return problemCode;
    }

    public String getProblemName() {
        return problemName;
    }

    public List<ProblemSubType> getReasonList() {
        return reasonList;
    }

    public int getUserInputType() {
        return userInputType;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setProblemCode(String problemCode) {
        this.problemCode = problemCode;
    }

    public void setProblemName(String problemName) {
        this.problemName = problemName;
    }

    public void setReasonList(List<ProblemSubType> reasonList) {
        this.reasonList = reasonList;
    }

    public void setUserInputType(int userInputType) {
        this.userInputType = userInputType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.problemCode);
        dest.writeInt(this.userInputType);
        dest.writeString(this.problemName);
        // Booleans go into the parcel as a single byte, 1 for true and 0 for false; the
        // constructor treats any non-zero byte as true.
        dest.writeByte(this.chose ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.reasonList);
        // imgUrl is written last, after the list, even though it is declared earlier; the Parcel
        // constructor must also read it last, or every value after the mismatch is read from the
        // wrong position.
        dest.writeString(this.imgUrl);
    }

    public ProblemType() {
    }

    public ProblemType(Parcel in) {
        this.problemCode = in.readString();
        this.userInputType = in.readInt();
        this.problemName = in.readString();
        this.chose = in.readByte() != 0;
        // read in the same order as writeToParcel
        this.reasonList = in.createTypedArrayList(ProblemSubType.CREATOR);
        this.imgUrl = in.readString();
    }

    /**
     * Android requires this public static CREATOR field to rebuild instances from a parcel;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<ProblemType> CREATOR = new Creator<ProblemType>() {
        @Override
        public ProblemType createFromParcel(Parcel source) {
            return new ProblemType(source);
        }

        @Override
        public ProblemType[] newArray(int size) {
            return new ProblemType[size];
        }
    };

    public static class ProblemSubType implements Parcelable {

        public static final int NEED_IMAGE_FLAG = 1;

        public static final int EDITABLE = 1;

        private int useImage;

        private int editStatus;

        private String content;

        private boolean chose;

        /**
         * True only when editStatus is exactly EDITABLE (1); the default 0 or any other value
         * yields false.
         */
        public boolean editable() {
            return EDITABLE == editStatus;
        }

        public String getContent() {
            return content;
        }

        public int getEditStatus() {
            return editStatus;
        }

        public int getUseImage() {
            return useImage;
        }

        public boolean isChose() {
            return chose;
        }

        /**
         * Applies the same test to useImage: only the value 1 means an image is needed.
         */
        public boolean needImg() {
            return NEED_IMAGE_FLAG == useImage;
        }

        public void setChose(boolean chose) {
            this.chose = chose;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEditStatus(int editStatus) {
            this.editStatus = editStatus;
        }

        public void setUseImage(int useImage) {
            this.useImage = useImage;
        }

        public ProblemSubType() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is useImage, editStatus, content, chose; the Parcel constructor below
            // reads the same four values in the same sequence.
            dest.writeInt(this.useImage);
            dest.writeInt(this.editStatus);
            dest.writeString(this.content);
            dest.writeByte(this.chose ? (byte) 1 : (byte) 0);
        }

        public ProblemSubType(Parcel in) {
            this.useImage = in.readInt();
            this.editStatus = in.readInt();
            this.content = in.readString();
            this.chose = in.readByte() != 0;
        }

        /**
         * The outer class's Parcel constructor also uses this through createTypedArrayList to
         * rebuild reasonList.
         */
        public static final Creator<ProblemSubType> CREATOR = new Creator<ProblemSubType>() {
            @Override
            public ProblemSubType createFromParcel(Parcel source) {
                return new ProblemSubType(source);
            }

            @Override
            public ProblemSubType[] newArray(int size) {
                return new ProblemSubType[size];
            }
        };
    }

}
