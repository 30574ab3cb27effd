/*
 * Converts strings to and from URL form encoding with UTF-8, returning an empty string for null or
 * empty input.
 */
package com.brivitro.sso.utils;

import com.brivitro.families.ztofamilies.EncodingConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class URLEncodeing {


    public static String toURLDecoder(String str) {
        if (str == null || str.equals("")) {
            return "";
        }
        try {
            // The text is first rebuilt from its default-charset bytes using
            // EncodingConstants.CHARSET; an unsupported charset is printed and yields an empty
            // string.
            return URLDecoder.decode(new String(str.getBytes(), EncodingConstants.CHARSET), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String toURLEncoded(String str) {
        if (str == null || str.equals("")) {
            return "";
        }
        try {
            // Any exception here, including an unsupported charset, yields an empty string.
            return URLEncoder.encode(new String(str.getBytes(), EncodingConstants.CHARSET), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
