/*
 * Query-parameter helpers for URL strings built on android.net.Uri. Appending goes through
 * Uri.Builder, which encodes the new pair. Updating rewrites the raw string with a regex. Reads
 * return decoded values, optionally converted to the type of a default.
 */
package com.brivitro.router.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Set;

public class UriUtils {

    /**
     * 给URI添加参数
     *
     * @param uriString URL地址
     * @param key       参数key
     * @param value     参数value
     */
    public static String appendQueryParameter(String uriString, String key, String value) {
        Uri uri = Uri.parse(uriString);
        Uri.Builder uriBuilder = uri.buildUpon();
        uriBuilder.appendQueryParameter(key, value);
        uri = uriBuilder.build();
        return uri.toString();
    }

    public static String updateQueryParameter(String uriString, String key, String newValue) {
        if (TextUtils.isEmpty(uriString) || TextUtils.isEmpty(key)) return uriString;
        return uriString.replaceAll("(?<![^?&])(" + key + "=[^&]*)", key + "=" + newValue);
    }

    public static boolean containsQueryParameter(String uri, String key) {
        if (TextUtils.isEmpty(uri) || TextUtils.isEmpty(key)) return false;
        // For a non-hierarchical URI such as "mailto:x", getQueryParameterNames throws
        // UnsupportedOperationException rather than returning an empty set.
        Set<String> queryParams = Uri.parse(uri).getQueryParameterNames();
        if (queryParams != null && queryParams.contains(key)) {
            return true;
        }
        return false;
    }

    public static <T> T getQueryParameter(String uriString, String key) {
        // Returns null when the key is absent. The unchecked cast means the caller's T must accept
        // a String.
        return (T) Uri.parse(uriString).getQueryParameter(key);
    }

    public static <T> T getQueryParameter(String uriString, String key, T defValue) {
        Uri uri = Uri.parse(uriString);
        String value = uri.getQueryParameter(key);
        // A missing or empty value both yield defValue; a number or boolean defValue gets the value
        // in its own type.
        if (TextUtils.isEmpty(value)) return defValue;
        // Numeric conversions throw NumberFormatException on text such as "abc". Boolean.valueOf
        // yields true only for "true" in any case.
        if (defValue instanceof Integer) return (T) Integer.valueOf(value);
        if (defValue instanceof Long) return (T) Long.valueOf(value);
        if (defValue instanceof Double) return (T) Double.valueOf(value);
        if (defValue instanceof Float) return (T) Float.valueOf(value);
        if (defValue instanceof Boolean) return (T) Boolean.valueOf(value);
        return (T) value;
    }
}
