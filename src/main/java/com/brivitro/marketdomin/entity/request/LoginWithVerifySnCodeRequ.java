/*
 * Carries an account, a device SN code and an equipment type for a login check.
 */
package com.brivitro.marketdomin.entity.request;

public class LoginWithVerifySnCodeRequ extends BaseRequestEntity {

    private String accout;
    private int equipmentType;
    private String snCode;

    /**
     * This is the only constructor, so all three values are needed up front. It takes accout
     * before snCode, and because both are Strings, swapping them still compiles.
     */
    public LoginWithVerifySnCodeRequ(String accout, String snCode, int equipmentType) {
        this.snCode = snCode;
        this.accout = accout;
        this.equipmentType = equipmentType;
    }

    public String getAccout() {
        return accout;
    }

    public int getEquipmentType() {
        return equipmentType;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setAccout(String accout) {
        this.accout = accout;
    }

    public void setEquipmentType(int equipmentType) {
        this.equipmentType = equipmentType;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

}
