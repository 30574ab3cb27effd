/*
 * Holds the launch parameters for an RN entry: string fields that callers set directly, a Bundle
 * of extra values read back as strings through getBoolean and getString, optional OpenOption
 * display settings and the names of callback methods.
 */
package com.brivitro.framework.zrn.bean;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Locale;

/**
 * rn入口文件的参数配置
 */
@Keep
public class LaunchOption {

    public String appKey = "";
    /**
     * load的地址，从这地址load一个线上的bundle
     */
    public String loadUrl = "";
    /**
     * app的bundle相对路径
     */
    public String moduleName = "";
    /**
     * 下载和rn版本管理里面的地址
     */
    public String downloadUrl = "";
    public String version = "";
    public String md5 = "";
    public String closeNumber = "";
    /**
     * 其他预留参数
     */
    @NonNull
    public final Bundle bundle = new Bundle();
    /**
     * 一些自己的配置
     */
    @Nullable
    public OpenOption openOption;
    /**
     * rn调用native的方法
     */
    public @Nullable
    String[] callbackMethods;

    public static final String DOWNLOAD_URL = "url";
    public static final String CLOSE_NUMBER = "closeNumber";
    public static final String APP_KEY = "appKey";
    public static final String MODULE_NAME = "moduleName";
    public static final String VERSION = "version";

    /**
     * Reads the extra as a string. A missing key or a null value gives defValue, an empty string
     * gives false, and only true, yes or 1 in any letter case give true, so "YES" gives true and
     * "no" gives false.
     */
    public boolean getBoolean(@Nullable String key, boolean defValue) {
        String value = bundle.getString(key);
        if (value == null) {
            return defValue;
        }
        value = value.toLowerCase(Locale.ROOT);
        return !TextUtils.isEmpty(value) && (
                "true".equalsIgnoreCase(value) ||
                        "yes".equalsIgnoreCase(value) ||
                        "1".equalsIgnoreCase(value)
        );
    }

    /**
     * Parses closeNumber as a decimal int. Empty text gives 0; unparseable text such as "abc"
     * prints the stack trace and gives 0; "3" gives 3.
     */
    public int getCloseNumber() {
        if (!TextUtils.isEmpty(closeNumber)) {
            try {
                return Integer.parseInt(closeNumber);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Bundle returns defValue when the key is absent or is mapped to null.
     */
    public String getString(@Nullable String key, String defValue) {
        return bundle.getString(key, defValue);
    }

    @NonNull
    @Override
    public String toString() {
        // openOption is printed with its own toString, and callbackMethods through
        // Arrays.toString, which prints null when no methods are set.
        return "LaunchOption{" +
                "appKey='" + appKey + '\'' +
                ", loadUrl='" + loadUrl + '\'' +
                ", moduleName='" + moduleName + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", version='" + version + '\'' +
                ", closeNumber='" + closeNumber + '\'' +
                ", openOption=" + openOption +
                ", methods=" + Arrays.toString(callbackMethods) +
                ", bundle=" + bundle +
                '}';
    }
}
