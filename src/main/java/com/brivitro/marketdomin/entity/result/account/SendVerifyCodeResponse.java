/*
 * Wraps one int risk flag with a boolean view of it.
 */
package com.brivitro.marketdomin.entity.result.account;

public class SendVerifyCodeResponse {

    /**
     * 是否风控 0: 否，1:是
     */
    private int isRisk;

    public int getIsRisk() {
        return isRisk;
    }

    /**
     * True only for 1; 0, unset or any other value gives false.
     */
    public boolean riskVerify() {
        return isRisk == 1;
    }

    public void setIsRisk(int isRisk) {
        this.isRisk = isRisk;
    }
}
