package com.brivitro.marketdomin.entity.request.wallet;

import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;

/**
 * 功能：提现信息接口
 */
public class WalletWithdrawInfoReq extends OnlyDepotCodeRequ {
    /**
     * depotCode	String		易通卡查询所属营业部	是	1-必传
     * balanceAccountCode	String		余额账号	否	1-必传
     * type	Integer		0虚拟卡 1真实卡	否	1-必传
     */

    public static final String BALANCE_ACCOUNT_CODE_DEFAULT = "9999999999999999999";
    /**
     * BALANCE_ACCOUNT_CODE_DEFAULT is the same total-wallet code WalletBalanceReq describes, but
     * this field is not filled with it automatically and stays null until set.
     */
    private String balanceAccountCode;
    /**
     * Nullable: 0 is a virtual card, 1 a real card, and null leaves the card type unset.
     */
    private Integer type;

    public String getBalanceAccountCode() {
        return balanceAccountCode;
    }

    public Integer getType() {
        return type;
    }

    public void setBalanceAccountCode(String balanceAccountCode) {
        this.balanceAccountCode = balanceAccountCode;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
