package com.brivitro.router.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/** Decodes the URLs that travel inside another URL's query. */
public final class UrlUtils {

    private UrlUtils() {
    }

    /** The URL-decoded text (UTF-8); the text itself when it does not decode. */
    public static String urlDecoder(String url) {
        if (url == null) {
            return null;
        }
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }
}
