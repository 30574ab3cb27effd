package com.brivitro.framework.zmas.window.api.response;

/** ZMEncode.base64's answer: the file's bytes in Base64, null when it cannot be read. */
public class ZMASFileEncodeResult {
    public String result;
}
