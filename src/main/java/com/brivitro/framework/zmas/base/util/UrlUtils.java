/*
 * Encodes and decodes text as UTF-8 URL components, and hands back the input unchanged when the
 * conversion fails.
 */
package com.brivitro.framework.zmas.base.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/** Texts kept in URLs and file names, UTF-8 encoded. */
public final class UrlUtils {

    private UrlUtils() {
    }

    public static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    public static String urlDecoder(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
