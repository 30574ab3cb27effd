/*
 * Carries title bar and status bar display settings for an RN page. Instances are built through
 * OpenOptionBuilder, passed between components as a Parcelable and converted to and from JSON
 * through JsonUtils. The builder starts from a resource title bar color with both flags off, and
 * build copies its three values into a new instance through the builder's static getters.
 * Parceling writes and reads the same three values in a fixed order.
 */
package com.brivitro.framework.zrn.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;

import com.brivitro.framework.zrn.R;
import com.brivitro.families.ztofamilies.AppInfo;
import com.brivitro.families.ztofamilies.JsonUtils;

@Keep
public class OpenOption implements Parcelable {

    /**
     * Packed ARGB color int; it is 0 when the object is made with the no-arg constructor rather
     * than the builder.
     */
    @ColorInt
    private int titleBarBackgroundColor;

    private boolean immersiveStatusBar;

    private boolean statusBarDarkMode;

    public boolean isStatusBarDarkMode() {
        return statusBarDarkMode;
    }

    public void setStatusBarDarkMode(boolean statusBarDarkMode) {
        this.statusBarDarkMode = statusBarDarkMode;
    }

    public @ColorInt
    int getTitleBarBackgroundColor() {
        return titleBarBackgroundColor;
    }

    public boolean isImmersiveStatusBar() {
        return immersiveStatusBar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: the color int first, then the immersive
        // flag, then the dark mode flag, each flag as one byte of 1 or 0.
        dest.writeInt(this.titleBarBackgroundColor);
        dest.writeByte(this.immersiveStatusBar ? (byte) 1 : (byte) 0);
        dest.writeByte(this.statusBarDarkMode ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves the color at 0 and both flags false, unlike builder(), which starts from the resource
     * color.
     */
    public OpenOption() {
    }

    private OpenOption(OpenOptionBuilder builder) {
        this.titleBarBackgroundColor = OpenOptionBuilder.getTitleBarBackgroundColor(builder);
        this.immersiveStatusBar = OpenOptionBuilder.getImmersiveStatusBar(builder);
        this.statusBarDarkMode = OpenOptionBuilder.getStatusBarDarkMode(builder);
    }

    public OpenOption(Parcel in) {
        this.titleBarBackgroundColor = in.readInt();
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.immersiveStatusBar = in.readByte() != 0;
        this.statusBarDarkMode = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<OpenOption> CREATOR = new Parcelable.Creator<OpenOption>() {
        @Override
        public OpenOption createFromParcel(Parcel source) {
            return new OpenOption(source);
        }

        @Override
        public OpenOption[] newArray(int size) {
            return new OpenOption[size];
        }
    };

    public String toJson() {
        return JsonUtils.toJson(this);
    }

    public static OpenOption fromJson(String json) {
        return JsonUtils.fromJson(json, OpenOption.class);
    }

    public static OpenOptionBuilder builder() {
        return new OpenOptionBuilder();
    }

    public static class OpenOptionBuilder {
        public @ColorInt
        int titleBarBackgroundColor;

        public boolean immersiveStatusBar;
        public boolean statusBarDarkMode;

        public static boolean getStatusBarDarkMode(OpenOptionBuilder builder) {
            return builder.statusBarDarkMode;
        }

        public static boolean getImmersiveStatusBar(OpenOptionBuilder builder) {
            return builder.immersiveStatusBar;
        }

        public static int getTitleBarBackgroundColor(OpenOptionBuilder builder) {
            return builder.titleBarBackgroundColor;
        }

        public OpenOptionBuilder setStatusBarDarkMode(boolean statusBarDarkMode) {
            this.statusBarDarkMode = statusBarDarkMode;
            return this;
        }

        /**
         * Defaults: the title bar color comes from the lego_zrn_title_bar_bg color resource, and
         * immersive status bar and dark mode both start off.
         */
        public OpenOptionBuilder(){
            titleBarBackgroundColor = AppInfo.getColor(R.color.lego_zrn_title_bar_bg);
            immersiveStatusBar = false;
            statusBarDarkMode = false;
        }

        public OpenOptionBuilder setTitleBarBackgroundColor(@ColorInt int titleBarBackgroundColor) {
            this.titleBarBackgroundColor = titleBarBackgroundColor;
            return this;
        }


        public OpenOptionBuilder setImmersiveStatusBar(boolean immersiveStatusBar) {
            this.immersiveStatusBar = immersiveStatusBar;
            return this;
        }

        /**
         * Each call returns a new OpenOption, so later setter calls on the builder do not change
         * options that were already built.
         */
        public OpenOption build() {
            return new OpenOption(this);
        }
    }
}
