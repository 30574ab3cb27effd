/*
 * Carries a recharge order made of depot and staff codes, a gift id and a quantity.
 */
package com.brivitro.marketdomin.entity.request;

public class SmsRechargeRequ extends BaseRequestEntity {
    private String depotCode;
    /**
     * giftId and quantity are primitive ints, so both stay 0 if the caller sets neither; no range
     * is checked here.
     */
    private int giftId;
    private int quantity;
    private String staffCode;

    public String getDepotCode() {
        return this.depotCode;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public String getStaffCode() {
        return this.staffCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }
}
