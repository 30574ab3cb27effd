/*
 * Reads and edits URL query strings. Appending and reading go through android.net.Uri, replacing a
 * value uses a regular expression, and joining and splitting work on plain string parsing. urlJoin
 * calls urlSplit to learn whether the URL already has a query, and urlSplit gets that query from
 * truncateUrlPage.
 */
package com.brivitro.framework.zmas.base.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class UriUtils {

    public static String appendQueryParameter(String uri, String key, String value) {
        Uri mUri = Uri.parse(uri);
        Uri.Builder builder = mUri.buildUpon();
        builder.appendQueryParameter(key, value);
        return builder.build().toString();
    }

    /**
     * The unchecked cast is only checked where the caller assigns the result, so asking for a
     * non-String type fails with ClassCastException at that point.
     */
    public static <T> T getQueryParameter(String uri, String key) {
        return (T) Uri.parse(uri).getQueryParameter(key);
    }

    /**
     * Trims and lowercases the whole URL, then returns the text after the last '?'. It returns
     * null when there is no '?'. For example, "A?X=1" gives "x=1".
     */
    private static String truncateUrlPage(String uri) {
        String strAllParam = null;
        uri = uri.trim().toLowerCase();
        String[] arrSplit = uri.split("[?]");
        if (uri.length() > 1 && arrSplit.length > 1) {
            for (int i = 1; i < arrSplit.length; i++) {
                strAllParam = arrSplit[i];
            }
        }
        return strAllParam;
    }

    /**
     * The default is returned when the parameter is missing or empty; a number or boolean default
     * gets the parameter in its own type.
     */
    public static <T> T getQueryParameter(String uri, String key, T value) {
        T mResult;
        String result = Uri.parse(uri).getQueryParameter(key);
        if (TextUtils.isEmpty(result)) {
            mResult = value;
        } else if (value instanceof Integer) {
            // Conversion goes through valueOf, so text such as "abc" with an Integer default
            // throws NumberFormatException instead of returning the default.
            mResult = (T) Integer.valueOf(result);
        } else if (value instanceof Long) {
            mResult = (T) Long.valueOf(result);
        } else if (value instanceof Double) {
            mResult = (T) Double.valueOf(result);
        } else if (value instanceof Float) {
            mResult = (T) Float.valueOf(result);
        } else if (value instanceof Boolean) {
            mResult = (T) Boolean.valueOf(result);
        } else {
            mResult = (T) result;
        }
        return mResult;
    }


    public static String updateQueryParameter(String uri, String key, String value) {
        String mResult = uri;
        if (!TextUtils.isEmpty(uri) && !TextUtils.isEmpty(key)) {
            // The lookbehind matches the key only at the start of the string or right after '?' or
            // '&', so key "id" leaves "xid=1" alone. For example, "a?id=1&x=2" with value 9
            // becomes "a?id=9&x=2", and a URL without the key is returned unchanged.
            Pattern pattern = Pattern.compile("(?<![^?&])(" + key + "=[^&]*)");
            mResult = uri.replaceAll(pattern.pattern(), key + "=" + value);
        }
        return mResult;
    }

    public static String urlJoin(String url, Map<String, String> parameters) {
        if (parameters != null && !parameters.isEmpty()) {
            StringBuilder sb = new StringBuilder(url);
            boolean isFirstParam = true;
            Map<String, String> queryParams = UriUtils.urlSplit(url);

            for (String key : parameters.keySet()) {
                String value = parameters.get(key);
                // Pairs with an empty key or value are skipped. The first kept pair opens with '?'
                // only when the URL had no query yet, and all later pairs join with '&'.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    if (isFirstParam && queryParams.isEmpty()) {
                        sb.append("?");
                        isFirstParam = false;
                    } else {
                        sb.append("&");
                    }
                    sb.append(key);
                    sb.append("=");
                    sb.append(value);
                }
            }
            url = sb.toString();
        }
        return url;

    }


    public static Map<String, String> urlSplit(String url) {
        Map<String, String> mapRequest = new HashMap<>();
        String uriSplit = truncateUrlPage(url);
        if (uriSplit == null) {
            return mapRequest;
        }
        String[] arrSplitEqual;
        String[] arrSplit = uriSplit.split("[&]");
        for (String strSplit : arrSplit) {
            // Splitting on '=' keeps only the first two parts, so "a=b=c" maps a to b. A segment
            // without '=' maps to an empty value, and empty segments are dropped. Keys come back
            // lowercased because truncateUrlPage lowercases the URL.
            arrSplitEqual = strSplit.split("[=]");

            if (arrSplitEqual.length > 1) {
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                if (!"".equals(arrSplitEqual[0])) {
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

}
