/*
 * Wraps a page of recharge records with a separate recordCount; nothing here keeps recordCount
 * equal to items.size(). The extra mobile field is public and has no getter or setter.
 */
package com.brivitro.marketdomin.entity.result;

import java.util.List;

/**
 * 短信充值记录结果
 *
 */
public class SmsRechargeRecordResult {

    private List<SmsRechargeRecord> items;

    /**
     * 拓展属性
     */
    public String mobile;

    private int recordCount;

    public List<SmsRechargeRecord> getItems() {
        return items;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setItems(List<SmsRechargeRecord> items) {
        this.items = items;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }
}
