/*
 * Wraps one string, modifyMobileCode, behind a getter and setter; it stays null until set.
 */
package com.brivitro.marketdomin.entity.result.account;

public class ModifyPhoneResult {

    private String modifyMobileCode;

    public String getModifyMobileCode() {
        return modifyMobileCode;
    }

    public void setModifyMobileCode(String modifyMobileCode) {
        this.modifyMobileCode = modifyMobileCode;
    }
}
