package com.brivitro.families.ztofamilies;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads and checks the URLs that web and mini-app pages load.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * The value of a query parameter, decoded; null when the URL does not carry it.
     */
    public static String getQueryParameter(String url, String key) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return Uri.parse(url).getQueryParameter(key);
    }

    /**
     * The URL without surrounding blanks; null when nothing is left.
     */
    public static String sanitizeUrl(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /**
     * Whether a page at this URL is kept from the native bridge: only http, https and local file
     * pages may call it.
     */
    public static boolean isBlockedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme));
    }
}
