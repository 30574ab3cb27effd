/*
 * Holds the same four recharge values as SmsRechargeRequ, with identical names and types, as a
 * separate class.
 */
package com.brivitro.marketdomin.entity.request;

public class SmsRechargeRequNew extends BaseRequestEntity {
    private String depotCode;
    /**
     * Both ints default to 0 when unset, and the setters store any value, negative ones included,
     * without checking.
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
