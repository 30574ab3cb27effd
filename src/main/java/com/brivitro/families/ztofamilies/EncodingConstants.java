package com.brivitro.families.ztofamilies;

/** The character set that the SSO layer's URL coding reads text in. */
public final class EncodingConstants {

    public static final String CHARSET = "UTF-8";

    private EncodingConstants() {
    }
}
