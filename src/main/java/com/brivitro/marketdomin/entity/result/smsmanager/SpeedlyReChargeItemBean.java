/*
 * Describes one SMS recharge option: the message count, the gift count, the original and sale
 * prices, a promotion rate and an int that marks promotion membership. All of these are public
 * fields with matching getters and setters.
 */
package com.brivitro.marketdomin.entity.result.smsmanager;

/**
 * Description:短信充值条目
 */
public class SpeedlyReChargeItemBean {
    // 是否属于活动
    public int attentActive;
    // 赠送数量
    public int giftCount;
    // 短信数量
    public int itemCount;
    // 短信原价
    public double itemOriginalPrice;
    // 短信价格
    public double itemSalePrice;
    // 活动折扣
    public double promotionRate;

    /**
     * A raw int flag; this class names no values for it.
     */
    public int getAttentActive() {
        return attentActive;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public double getItemOriginalPrice() {
        return itemOriginalPrice;
    }

    /**
     * The sale price and promotionRate are stored independently, and nothing here derives one from
     * the other or from itemOriginalPrice.
     */
    public double getItemSalePrice() {
        return itemSalePrice;
    }

    public double getPromotionRate() {
        return promotionRate;
    }

    public void setAttentActive(int attentActive) {
        this.attentActive = attentActive;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemOriginalPrice(double itemOriginalPrice) {
        this.itemOriginalPrice = itemOriginalPrice;
    }

    public void setItemSalePrice(double itemSalePrice) {
        this.itemSalePrice = itemSalePrice;
    }

    public void setPromotionRate(double promotionRate) {
        this.promotionRate = promotionRate;
    }
}
