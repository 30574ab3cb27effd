/*
 * Holds a station's deposit summary as plain fields. Balance and total amount are unparsed
 * strings, alongside the depot they belong to, a status code with its display text and a tip
 * message, and a first-recharge marker. No value is derived from another, so balance and
 * totalAmount are never checked against each other.
 */
package com.brivitro.marketdomin.entity.result.realname;

/**
 * agent站点保证金
 */
public class SecurityDepositResult {
    private String balance;
    private String depotCode;
    private String depotName;
    /**
     * An int flag with no constants defined for it here, so its meaning comes from whoever sets
     * it. It reads 0 when never set.
     */
    private int isFirstRecharge;
    /**
     * marginStatus and marginStatusDesc are set independently, so the text is not derived from the
     * code and the two can disagree.
     */
    private int marginStatus;
    private String marginStatusDesc;
    private String marginTipMessage;
    private String totalAmount;

    public String getBalance() {
        return balance;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getDepotName() {
        return depotName;
    }

    public int getIsFirstRecharge() {
        return isFirstRecharge;
    }

    public int getMarginStatus() {
        return marginStatus;
    }

    public String getMarginStatusDesc() {
        return marginStatusDesc;
    }

    public String getMarginTipMessage() {
        return marginTipMessage;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public void setIsFirstRecharge(int isFirstRecharge) {
        this.isFirstRecharge = isFirstRecharge;
    }

    public void setMarginStatus(int marginStatus) {
        this.marginStatus = marginStatus;
    }

    public void setMarginStatusDesc(String marginStatusDesc) {
        this.marginStatusDesc = marginStatusDesc;
    }

    public void setMarginTipMessage(String marginTipMessage) {
        this.marginTipMessage = marginTipMessage;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
