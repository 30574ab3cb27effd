/*
 * Balance query body that adds a balance account code and a numeric type to OnlyDepotCodeRequ, to
 * choose between the total wallet and a sub-wallet.
 */
package com.brivitro.marketdomin.entity.request.wallet;

import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;

public class WalletBalanceReq extends OnlyDepotCodeRequ {


    /*如果code为空，则默认"9999999999999999999"是查询总钱包,如果传"0000000000000000000"，查询冻结子钱包*/
    private String balanceAccountCode;//余额账号（总或子钱包），如果最终接口只有一个参数就只传这个（冻结相关）

    /**
     * This is a primitive int, so an unset type sends 0, which the comment lists as the
     * wallet-flow tab.
     */
    private int type;//总（小蜜总钱包 1; 钱包流水tabType 0； 查询月限额 2； 钱包流水 2）  子钱包（所有“子”equalsIgnoreCase"1",）

    public String getBalanceAccountCode() {
        return balanceAccountCode;
    }

    public int getType() {
        return type;
    }

    public void setBalanceAccountCode(String balanceAccountCode) {
        this.balanceAccountCode = balanceAccountCode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
