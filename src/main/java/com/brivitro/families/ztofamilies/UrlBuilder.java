package com.brivitro.families.ztofamilies;

import android.net.Uri;

/** A URL made fit to go as one parameter of another URL. */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    public static String build(String url) {
        return Uri.encode(url);
    }
}
