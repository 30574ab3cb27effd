/*
 * Carries the parameters of a deposit recharge payment as plain getter and setter fields, with no
 * logic or validation of its own. payUrl is the cashier address to open, per its comment. The
 * business, channel, product, scene and system codes are passed through exactly as set, and no
 * method combines or checks them.
 */
package com.brivitro.marketdomin.entity.result.realname;

public class DepositRechargeParams {
    private String businessCode;
    private String businessId;
    private String payChannelCode;
    private String payProductCode;
    private String paySceneCode;
    private String paySystemCode;
    private String payUrl;//收银台打开
    /**
     * A primitive int, so it reads 0 when never set, and a 0 cannot be told apart from a missing
     * id, unlike the String fields, which stay null.
     */
    private int tradeId;

    public String getBusinessCode() {
        return businessCode;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getPayChannelCode() {
        return payChannelCode;
    }

    public String getPayProductCode() {
        return payProductCode;
    }

    public String getPaySceneCode() {
        return paySceneCode;
    }

    public String getPaySystemCode() {
        return paySystemCode;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public int getTradeId() {
        return tradeId;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setPayChannelCode(String payChannelCode) {
        this.payChannelCode = payChannelCode;
    }

    public void setPayProductCode(String payProductCode) {
        this.payProductCode = payProductCode;
    }

    public void setPaySceneCode(String paySceneCode) {
        this.paySceneCode = paySceneCode;
    }

    public void setPaySystemCode(String paySystemCode) {
        this.paySystemCode = paySystemCode;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }
}
