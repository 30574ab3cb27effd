/*
 * Holds a payment channel tag and the payment payload that goes with it as a mutable pair. The two
 * static strings supply the tag values listed on the field, and toString wraps both fields in
 * single quotes, printing a null field as the text null.
 */
package com.brivitro.families.ztofamilies.wxapi;

public class PayChannel {
    public static String CHANNEL_WX = "wechat";
    public static String CHANNEL_ALIPAY = "alipay";

    /**
     * wechat
     * alipay
     */
    public String payChannel;
    /**
     * Payload for the chosen channel; nothing here checks it against payChannel.
     */
    public String payInfo;

    public PayChannel(String payChannel, String payInfo) {
        this.payChannel = payChannel;
        this.payInfo = payInfo;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    @Override
    public String toString() {
        return "PayChannel{" +
                "payChannel='" + payChannel + '\'' +
                ", payInfo='" + payInfo + '\'' +
                '}';
    }
}
