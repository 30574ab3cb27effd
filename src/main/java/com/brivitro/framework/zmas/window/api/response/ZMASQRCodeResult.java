package com.brivitro.framework.zmas.window.api.response;

public class ZMASQRCodeResult {

    /** ZMQRCode.create's answer: the path of the QR code's image file. */
    public static class Create {
        public String path;
    }
}
