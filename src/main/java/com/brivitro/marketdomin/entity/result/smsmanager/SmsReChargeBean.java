/*
 * Holds an SMS recharge offer: a minimum count, original and promotional prices, a promotion name
 * and image URL, an activity value and the list of recharge items. Every field is public and also
 * has a getter and setter, each reading or writing the field with no checks.
 */
package com.brivitro.marketdomin.entity.result.smsmanager;

import java.util.List;

/**
 * Description:短信充值
 */
public class SmsReChargeBean {

    /**
     * Kept as a raw int; no constant or helper in this class says which values mean the activity
     * is in effect.
     */
    public int activityEffective;
    // 最低充值数量
    public int minRechargeSmsCount;
    // 充值原价
    public double originalPrice;
    // 活动名称
    public String promotionActiveName;
    // 活动图片
    public String promotionImgUrl;
    // 活动价格
    public double promotionPrice;
    /**
     * Each element describes one selectable recharge option, and the list is null until set. Both
     * prices above are stored independently, and nothing here computes the promotional price from
     * the original.
     */
    public List<SpeedlyReChargeItemBean> smsItems;

    public int getActivityEffective() {
        return activityEffective;
    }

    public int getMinRechargeSmsCount() {
        return minRechargeSmsCount;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getPromotionActiveName() {
        return promotionActiveName;
    }

    public String getPromotionImgUrl() {
        return promotionImgUrl;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public List<SpeedlyReChargeItemBean> getSmsItems() {
        return smsItems;
    }

    public void setActivityEffective(int activityEffective) {
        this.activityEffective = activityEffective;
    }

    public void setMinRechargeSmsCount(int minRechargeSmsCount) {
        this.minRechargeSmsCount = minRechargeSmsCount;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPromotionActiveName(String promotionActiveName) {
        this.promotionActiveName = promotionActiveName;
    }

    public void setPromotionImgUrl(String promotionImgUrl) {
        this.promotionImgUrl = promotionImgUrl;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setSmsItems(List<SpeedlyReChargeItemBean> smsItems) {
        this.smsItems = smsItems;
    }

}
