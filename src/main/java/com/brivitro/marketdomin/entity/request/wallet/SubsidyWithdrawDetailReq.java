/*
 * Identifies one withdrawal for a detail lookup by trade id, withdrawal flow number and type,
 * adding these to OnlyDepotCodeRequ without declaring a depot field of its own.
 */
package com.brivitro.marketdomin.entity.request.wallet;

import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;

public class SubsidyWithdrawDetailReq extends OnlyDepotCodeRequ {
    private String tradeId;//	交易ID	string
    /**
     * When unset, type reads as 0, which is neither of the values listed beside it.
     */
    private int type;//**@ApiModelProperty(value = "2：交易提现 10：补贴提现")**	int
    private String withdrawFlowNo;//	提现流水单号	string

    public String getTradeId() {
        return tradeId;
    }

    public int getType() {
        return type;
    }

    public String getWithdrawFlowNo() {
        return withdrawFlowNo;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWithdrawFlowNo(String withdrawFlowNo) {
        this.withdrawFlowNo = withdrawFlowNo;
    }
}
