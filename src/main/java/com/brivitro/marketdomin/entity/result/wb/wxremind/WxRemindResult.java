/*
 * Pairs a receiver mobile with its masked form and a count for that mobile. The class does no
 * masking itself, so secretMobile holds whatever was set and is not derived from receiveMobile.
 */
package com.brivitro.marketdomin.entity.result.wb.wxremind;

public class WxRemindResult {

    private String receiveMobile; //收件人手机号
    private String secretMobile; //收件人手机号脱敏后
    private int count; //同一手机号对应的未取 ， 待通知的数量

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    public String getSecretMobile() {
        return secretMobile;
    }

    public void setSecretMobile(String secretMobile) {
        this.secretMobile = secretMobile;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
