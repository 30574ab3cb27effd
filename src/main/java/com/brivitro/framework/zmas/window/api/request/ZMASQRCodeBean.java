package com.brivitro.framework.zmas.window.api.request;

public class ZMASQRCodeBean {

    /** ZMQRCode.create's parameters: the text to encode and the image's size in pixels. */
    public static class CreateItem {
        public String text;
        public int size;
    }
}
