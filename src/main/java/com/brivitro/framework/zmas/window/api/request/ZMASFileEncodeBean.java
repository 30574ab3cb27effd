package com.brivitro.framework.zmas.window.api.request;

/** ZMEncode.base64's parameters: the path of the file to encode. */
public class ZMASFileEncodeBean {
    public String path;
}
