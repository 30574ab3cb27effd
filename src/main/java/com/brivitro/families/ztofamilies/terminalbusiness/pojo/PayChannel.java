/*
 * Pairs a payment channel name with a payment information string.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

public class PayChannel {
    /**
     * These are the channel name values a caller can pass as payChannel.
     */
    public static String CHANNEL_ALIPAY = "alipay";
    public static String CHANNEL_WX = "wechat";
    /**
     * The fields are public as well as having accessors, so they can be read or written directly.
     */
    public String payChannel;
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
