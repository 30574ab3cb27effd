package com.brivitro.framework.zrn.utils;

import android.net.Uri;

/**
 * Bundle URLs: the form that keys a host, and the asset form that the script loader takes.
 */
public final class RNUtil {

    private static final String ASSETS = "assets://";

    /** The RN container's page, which a standard route opens with its bundle and query (the router opens it in ZRNActivity). */
    public static final String STANDARD_ROUTE = "https://container.example/rn/index.htm";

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

    /** The standard route of a bundle, followed by the page's query ("a=1&b=2"), if any. */
    public static String createStandardRouteUrl(String bundleUrl, String query) {
        String route = STANDARD_ROUTE + "?url=" + Uri.encode(bundleUrl);
        return query == null || query.isEmpty() ? route : route + "&" + query;
    }

    /** A 宝盒 url's standard route: the container's page with the url's own (encoded) query. */
    public static String convertUrlForBaoHe(String url, String encodedQuery) {
        return encodedQuery == null || encodedQuery.isEmpty() ? url : STANDARD_ROUTE + "?" + encodedQuery;
    }
}
