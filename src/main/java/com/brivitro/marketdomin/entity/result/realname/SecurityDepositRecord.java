/*
 * Describes one entry of a deposit history list: an amount and recharge time kept as strings, a
 * status code with its display text, and a description. Values are stored as given, and amount is
 * never parsed, so formatting is left to the caller.
 */
package com.brivitro.marketdomin.entity.result.realname;

public class SecurityDepositRecord {
    private String amount;
    private String desc;
    /**
     * A boxed Integer, unlike the int status fields in SecurityDepositResult, so it can be null,
     * and unboxing it without a check throws.
     */
    private Integer rechargeStatus;
    private String rechargeStatusDesc;
    private String rechargeTime;

    public String getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getRechargeStatus() {
        return rechargeStatus;
    }

    public String getRechargeStatusDesc() {
        return rechargeStatusDesc;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRechargeStatus(Integer rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public void setRechargeStatusDesc(String rechargeStatusDesc) {
        this.rechargeStatusDesc = rechargeStatusDesc;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }
}
