/*
 * Stores one voice recharge tier as a total price and a total quantity, both public and wrapped by
 * plain accessors.
 */
package com.brivitro.marketdomin.entity.result.smsmanager;

/**
 * Description:语音充值条目
 */
public class VoiceSpeedlyReChargeItemBean {
    /**
     * This is a total, not a unit price; no per-unit value is kept.
     */
    public double goodsTotalPrice;
    public int    goodsTotalQuantity;

    public double getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public int getGoodsTotalQuantity() {
        return goodsTotalQuantity;
    }

    public void setGoodsTotalPrice(double goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public void setGoodsTotalQuantity(int goodsTotalQuantity) {
        this.goodsTotalQuantity = goodsTotalQuantity;
    }

}
