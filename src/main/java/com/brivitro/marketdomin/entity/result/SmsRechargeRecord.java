/*
 * Holds one SMS recharge record: charge, pay and status fields, a creation time and order id, a
 * quantity and a total price. It is a plain mutable holder with no logic; several values that look
 * numeric or temporal, such as gmt_created and total_price, are kept as strings and never parsed
 * here.
 */
package com.brivitro.marketdomin.entity.result;

/**
 * 短信充值记录
 *
 */
public class SmsRechargeRecord {

    private String chargeType;

    /**
     * The underscore field names are mirrored in the accessor names; renaming a field changes the
     * key that any field-name-based mapping matches.
     */
    private String gmt_created;

    private long id;

    private String order_id;

    private String payStatus;

    private String payType;

    private int quantity;

    private int status;

    private String total_price;

    public String getChargeType() {
        return chargeType;
    }

    public String getGmt_created() {
        return gmt_created;
    }

    public long getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayType() {
        return payType;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getStatus() {
        return status;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setGmt_created(String gmt_created) {
        this.gmt_created = gmt_created;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
