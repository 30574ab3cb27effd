/*
 * Holds the settings for one dialog and carries them across Android Parcel boundaries. The
 * settings are style, layout, size, title, content, button and background values, text, flags and
 * a priority. An instance comes either from Builder.build, which copies the Builder's fields, or
 * from CREATOR, which rebuilds it from a Parcel. writeToParcel, the Parcel constructor and
 * readFromParcel all walk the fields in one fixed order, so any change to the field list must be
 * made in all three at the same position. After creation, the plain setters let callers change
 * most fields in place.
 */
package com.brivitro.families.ztofamilies.res.config;

import android.os.Parcel;
import android.os.Parcelable;

public class DialogConfig implements Parcelable {
    /**
     * Android finds this static CREATOR by name when unparcelling. createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of the requested size whose slots are
     * all null.
     */
    public static final Creator<DialogConfig> CREATOR = new Creator<DialogConfig>() {
        @Override
        public DialogConfig createFromParcel(Parcel source) {
            return new DialogConfig(source);
        }

        @Override
        public DialogConfig[] newArray(int size) {
            return new DialogConfig[size];
        }
    };
    /**
     * The int ...Res fields and the size fields are plain ints copied from the Builder, which
     * gives each of them -1 unless a setter changes it.
     */
    private int backgroundRes;
    private int contentRes;
    private String contentStr;
    /**
     * No Builder field feeds count, so a config made by build holds 0 here until setCount is
     * called; it is still written to and read from the Parcel like every other field.
     */
    private int count;
    private int height;
    private int heightRes;
    private boolean isCancleOutside;
    private boolean isDialogBgTransParent;
    private boolean isShowTitle;
    private int layoutRes;
    private int lefeBtnRes;
    private int middleBtnRes;
    private String middleBtnStr;
    private int priority;
    private int rightBtnRes;
    private int styleRes;
    private int titleIconRes;
    private int titleRes;
    private String titleStr;
    private int width;
    private int widthRes;
    private boolean isShowClose;

    /**
     * Copies the Builder fields one by one, sharing the String references (Strings are immutable).
     * count keeps its default 0. A null builder throws NullPointerException on the first read.
     */
    public DialogConfig(Builder builder) {
        styleRes = builder.styleRes;
        heightRes = builder.heightRes;
        height = builder.height;
        widthRes = builder.widthRes;
        width = builder.width;
        layoutRes = builder.layoutRes;
        isCancleOutside = builder.isCancleOutside;
        isShowTitle = builder.isShowTitle;
        titleIconRes = builder.titleIconRes;
        titleRes = builder.titleRes;
        titleStr = builder.titleStr;
        contentRes = builder.contentRes;
        contentStr = builder.contentStr;
        lefeBtnRes = builder.lefeBtnRes;
        middleBtnRes = builder.middleBtnRes;
        middleBtnStr = builder.middleBtnStr;
        rightBtnRes = builder.rightBtnRes;
        backgroundRes = builder.backgroundRes;
        isDialogBgTransParent = builder.isDialogBgTransParent;
        priority = builder.priority;
        isShowClose = builder.isShowClose;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
     * never reported.
     */
    public int describeContents() {
        return 0;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getContentRes() {
        return contentRes;
    }

    public String getContentStr() {
        return contentStr;
    }

    public int getCount() {
        return count;
    }

    public int getLefeBtnRes() {
        return lefeBtnRes;
    }

    public int getMiddleBtnRes() {
        return middleBtnRes;
    }

    public String getMiddleBtnStr() {
        return middleBtnStr;
    }

    public int getPriority() {
        return priority;
    }

    public int getRightBtnRes() {
        return rightBtnRes;
    }

    public int getTitleIconRes() {
        return titleIconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public int getmHeight() {
        return height;
    }

    public int getmHeightRes() {
        return heightRes;
    }

    public int getmLayoutRes() {
        return layoutRes;
    }

    public int getmStyleRes() {
        return styleRes;
    }

    public int getmWidth() {
        return width;
    }

    public int getmWidthRes() {
        return widthRes;
    }

    public boolean isDialogBgTransParent() {
        return isDialogBgTransParent;
    }

    public boolean isShowClose() {
        return isShowClose;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public boolean ismIsCancleOutside() {
        return isCancleOutside;
    }

    /**
     * Overwrites every field from the Parcel in the order writeToParcel uses. The Parcel must be
     * positioned where a DialogConfig was written. A Parcel stores no field names, so a shifted
     * read silently puts values into the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        styleRes = source.readInt();
        heightRes = source.readInt();
        height = source.readInt();
        widthRes = source.readInt();
        width = source.readInt();
        layoutRes = source.readInt();
        // showClose starts true and becomes false only when the stored byte is 0. That gives the
        // same result as the != 0 test used for the other flags: byte 1 gives true, byte 0 gives
        // false.
        boolean showClose = true;
        isCancleOutside = source.readByte() != 0;
        isShowTitle = source.readByte() != 0;
        titleIconRes = source.readInt();
        titleRes = source.readInt();
        titleStr = source.readString();
        contentRes = source.readInt();
        contentStr = source.readString();
        lefeBtnRes = source.readInt();
        middleBtnRes = source.readInt();
        middleBtnStr = source.readString();
        rightBtnRes = source.readInt();
        backgroundRes = source.readInt();
        count = source.readInt();
        isDialogBgTransParent = source.readByte() != 0;
        if (source.readByte() == 0) {
            showClose = false;
        }
        isShowClose = showClose;
        priority = source.readInt();
    }

    /**
     * These setters store values directly with no range or null checks. None of them covers
     * middleBtnStr, so only the Builder or a Parcel sets it.
     */
    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setContentRes(int contentRes) {
        this.contentRes = contentRes;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDialogBgTransParent(boolean dialogBgTransParent) {
        isDialogBgTransParent = dialogBgTransParent;
    }

    public void setLefeBtnRes(int lefeBtnRes) {
        this.lefeBtnRes = lefeBtnRes;
    }

    public void setMiddleBtnRes(int middleBtnRes) {
        this.middleBtnRes = middleBtnRes;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRightBtnRes(int rightBtnRes) {
        this.rightBtnRes = rightBtnRes;
    }

    public void setShowClose(boolean showClose) {
        isShowClose = showClose;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public void setTitleIconRes(int titleIconRes) {
        this.titleIconRes = titleIconRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setmHeight(int height) {
        this.height = height;
    }

    public void setmHeightRes(int heightRes) {
        this.heightRes = heightRes;
    }

    public void setmIsCancleOutside(boolean cancleOutside) {
        isCancleOutside = cancleOutside;
    }

    public void setmLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setmStyleRes(int styleRes) {
        this.styleRes = styleRes;
    }

    public void setmWidth(int width) {
        this.width = width;
    }

    public void setmWidthRes(int widthRes) {
        this.widthRes = widthRes;
    }

    /**
     * Writes each int as four bytes and each boolean as a single byte, 1 or 0. Strings go through
     * writeString, which also carries null so that readString returns null again. This sequence is
     * the contract that the Parcel constructor and readFromParcel read back. flags is not
     * consulted.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(styleRes);
        dest.writeInt(heightRes);
        dest.writeInt(height);
        dest.writeInt(widthRes);
        dest.writeInt(width);
        dest.writeInt(layoutRes);
        dest.writeByte((byte) (isCancleOutside ? 1 : 0));
        dest.writeByte((byte) (isShowTitle ? 1 : 0));
        dest.writeInt(titleIconRes);
        dest.writeInt(titleRes);
        dest.writeString(titleStr);
        dest.writeInt(contentRes);
        dest.writeString(contentStr);
        dest.writeInt(lefeBtnRes);
        dest.writeInt(middleBtnRes);
        dest.writeString(middleBtnStr);
        dest.writeInt(rightBtnRes);
        dest.writeInt(backgroundRes);
        dest.writeInt(count);
        dest.writeByte((byte) (isDialogBgTransParent ? 1 : 0));
        dest.writeByte((byte) (isShowClose ? 1 : 0));
        dest.writeInt(priority);
    }

    /**
     * Reads the fields back in writeToParcel's order and is the path CREATOR uses. Unlike the
     * Builder path, count comes from the Parcel here, so a round-tripped config keeps whatever
     * count was set before writing.
     */
    public DialogConfig(Parcel source){
        styleRes = source.readInt();
        heightRes = source.readInt();
        height = source.readInt();
        widthRes = source.readInt();
        width = source.readInt();
        layoutRes = source.readInt();
        isCancleOutside = source.readByte() != 0;
        isShowTitle = source.readByte() != 0;
        titleIconRes = source.readInt();
        titleRes = source.readInt();
        titleStr = source.readString();
        contentRes = source.readInt();
        contentStr = source.readString();
        lefeBtnRes = source.readInt();
        middleBtnRes = source.readInt();
        middleBtnStr = source.readString();
        rightBtnRes = source.readInt();
        backgroundRes = source.readInt();
        count = source.readInt();
        isDialogBgTransParent = source.readByte() != 0;
        isShowClose = source.readByte() != 0;
        priority = source.readInt();
    }

    /**
     * Collects settings through chained setters, each of which returns this, then build copies
     * them into a new DialogConfig. Int fields default to -1, strings to "", cancel-outside to
     * true, priority to 1 and the other flags to false. For example, new
     * Builder().setTitleStr("Hi").build() yields titleStr "Hi", titleRes -1 and priority 1.
     */
    public static class Builder {
        private int styleRes = -1;
        private int heightRes = -1;
        private int height = -1;
        private int widthRes = -1;
        private int width = -1;
        private int layoutRes = -1;
        private boolean isCancleOutside = true;
        private boolean isShowTitle = false;
        private int titleIconRes = -1;
        private int titleRes = -1;
        private int contentRes = -1;
        private String titleStr = "";
        private String contentStr = "";
        private String middleBtnStr = "";
        private int lefeBtnRes = -1;
        private int rightBtnRes = -1;
        private int backgroundRes = -1;
        private int middleBtnRes = -1;
        private boolean isDialogBgTransParent = false;
        private int priority = 1;
        private boolean isShowClose = false;
        private Boolean isShowContent = true;


        public Builder() { }

        /**
         * Each call makes a fresh DialogConfig from the Builder's current values. The Builder
         * stays usable afterwards, and later changes to it do not affect configs already built.
         */
        public DialogConfig build() {
            return new DialogConfig(this);
        }

        public Builder setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public Builder setCancleOutside(boolean cancleOutside) {
            isCancleOutside = cancleOutside;
            return this;
        }

        public Builder setContentRes(int contentRes) {
            this.contentRes = contentRes;
            return this;
        }

        public Builder setContentStr(String contentStr) {
            this.contentStr = contentStr;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setHeightRes(int heightRes) {
            this.heightRes = heightRes;
            return this;
        }

        public Builder setIsDialogBgTransparent(boolean isDialogBgTransparent) {
            this.isDialogBgTransParent = isDialogBgTransparent;
            return this;
        }

        public Builder setIsShowClose(boolean isShowClose) {
            this.isShowClose = isShowClose;
            return this;
        }

        public Builder setIsShowContent(boolean isShowContent) {
            this.isShowContent = isShowContent;
            return this;
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setLefeBtnRes(int lefeBtnRes) {
            this.lefeBtnRes = lefeBtnRes;
            return this;
        }

        public Builder setMiddleBtnRes(int middleBtnRes) {
            this.middleBtnRes = middleBtnRes;
            return this;
        }

        public Builder setMiddleBtnStr(String middleBtnStr) {
            this.middleBtnStr = middleBtnStr;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setRightBtnRes(int rightBtnRes) {
            this.rightBtnRes = rightBtnRes;
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            isShowTitle = showTitle;
            return this;
        }

        public Builder setStyleRes(int styleRes) {
            this.styleRes = styleRes;
            return this;
        }

        public Builder setTitleIconRes(int titleIconRes) {
            this.titleIconRes = titleIconRes;
            return this;
        }

        public Builder setTitleRes(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setTitleStr(String titleStr) {
            this.titleStr = titleStr;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setWidthRes(int widthRes) {
            this.widthRes = widthRes;
            return this;
        }

        /**
         * Sets every field at once. middleBtnStr is not a parameter, so it keeps its "" default.
         * titleStr comes near the end of the list, after priority, so arguments must follow this
         * signature order. isShowClose is a boxed Boolean unboxed into a primitive field, so
         * passing null throws NullPointerException.
         */
        public Builder(int styleRes, int heightRes, int height, int widthRes, int width, int layoutRes, boolean isCancleOutside, boolean showTitle, int titleIconRes, int titleRes, int contentRes, String contentStr, int lefeBtnRes, int middleBtnRes, int rightBtnRes, int backgroundRes, boolean isDialogBgTransparent, int priority, String titleStr, Boolean isShowClose, Boolean isShowContent) {
            this.styleRes = styleRes;
            this.height = height;
            this.heightRes = heightRes;
            this.width = width;
            this.widthRes = widthRes;
            this.layoutRes = layoutRes;
            this.isCancleOutside = isCancleOutside;
            this.isShowTitle = showTitle;
            this.titleIconRes = titleIconRes;
            this.titleRes = titleRes;
            this.contentRes = contentRes;
            this.contentStr = contentStr;
            this.lefeBtnRes = lefeBtnRes;
            this.middleBtnRes = middleBtnRes;
            this.rightBtnRes = rightBtnRes;
            this.backgroundRes = backgroundRes;
            this.isDialogBgTransParent = isDialogBgTransparent;
            this.priority = priority;
            this.titleStr = titleStr;
            this.isShowClose = isShowClose;
            this.isShowContent = isShowContent;
        }
    }
}
