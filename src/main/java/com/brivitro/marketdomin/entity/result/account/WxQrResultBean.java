package com.brivitro.marketdomin.entity.result.account;

/**
 * A store's WeChat code: the QR code image and the text it encodes, the mini-program code, and
 * when a fans code stops working.
 */
public class WxQrResultBean {

    private String qrcodeUrl;
    private String content;
    private String miniProgramUrl;
    private String expiryTime;

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getContent() {
        return content;
    }

    public String getMiniProgramUrl() {
        return miniProgramUrl;
    }

    public String getExpiryTime() {
        return expiryTime;
    }
}
