/*
 * Holds a voice recharge offer: a discount, an original price, a price and a list of item tiers,
 * each a public field with plain accessors and no checks.
 */
package com.brivitro.marketdomin.entity.result.smsmanager;

import java.util.List;

/**
 * Description:语音充值
 */
public class VoiceReChargeBean {
    // 折扣
    public double discount;
    // 原始价格
    public double goodsOriginalPrice;
    /**
     * Null until set; each element gives a total price and a total quantity for one tier.
     */
    public List<VoiceSpeedlyReChargeItemBean> items;
    // 价格
    public double price;

    /**
     * The discount is stored as given and is not applied to price or goodsOriginalPrice in this
     * class.
     */
    public double getDiscount() {
        return discount;
    }

    public double getGoodsOriginalPrice() {
        return goodsOriginalPrice;
    }

    public List<VoiceSpeedlyReChargeItemBean> getItems() {
        return items;
    }

    public double getPrice() {
        return price;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setGoodsOriginalPrice(double goodsOriginalPrice) {
        this.goodsOriginalPrice = goodsOriginalPrice;
    }

    public void setItems(List<VoiceSpeedlyReChargeItemBean> items) {
        this.items = items;
    }

    public void setPrice(double price) {
        this.price = price;
    }

}
