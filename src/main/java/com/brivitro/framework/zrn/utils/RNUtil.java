package com.brivitro.framework.zrn.utils;

import android.net.Uri;

/**
 * Bundle URLs: the form that keys a host, and the asset form that the script loader takes.
 */
public final class RNUtil {

    private static final String ASSETS = "assets://";

    private RNUtil() {
    }

    /** The URL without its query and fragment: one bundle, whatever page of it is asked for. */
    public static String getRealUrl(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return uri.buildUpon().clearQuery().fragment(null).build().toString();
    }

    /** "assets://name" for an asset's name, given with or without that prefix. */
    public static String getAssetUrl(String assetURL) {
        String name = assetURL.startsWith(ASSETS) ? assetURL.substring(ASSETS.length()) : assetURL;
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        return ASSETS + name;
    }
}
