/*
 * Wraps one recharge SMS count in a request bean.
 */
package com.brivitro.marketdomin.entity.request.smsmanagement;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class SmsRechargePresentedAmountRequ extends BaseRequestEntity {
    /**
     * Public, so direct access and the accessors below reach the same field.
     */
    public int rechargeSmsCount;

    public int getRechargeSmsCount() {
        return rechargeSmsCount;
    }

    public void setRechargeSmsCount(int rechargeSmsCount) {
        this.rechargeSmsCount = rechargeSmsCount;
    }
}
