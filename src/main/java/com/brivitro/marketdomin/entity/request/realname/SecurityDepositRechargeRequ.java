/*
 * Request body for topping up a security deposit. It carries an amount and two integer type codes
 * on top of what OnlyDepotCodeRequ supplies.
 */
package com.brivitro.marketdomin.entity.request.realname;

import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;

public class SecurityDepositRechargeRequ extends OnlyDepotCodeRequ {

    /**
     * The amount is held as text, so this class does no numeric parsing or rounding.
     */
    private String amount;

    private int arouseType;

    private int payType;

    public String getAmount() {
        return amount;
    }

    public int getArouseType() {
        return arouseType;
    }

    public int getPayType() {
        return payType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setArouseType(int arouseType) {
        this.arouseType = arouseType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
