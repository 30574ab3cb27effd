/*
 * Holds one withdrawal record's details in public fields that also have getters and setters, so
 * values can be read or changed either way. Beyond plain storage, it builds a display string for
 * the withdrawal account from the Alipay nickname and trade account.
 */
package com.brivitro.marketdomin.entity.result.wallet;

import android.text.TextUtils;

public class WalletWithdrawRecordDetailResult {
    public String alipayNickName;
    public String completionDateString;
    public String gmtCreatedString;
    public double realTradeFund;
    /**
     * The numeric status is stored next to statusString and statusMessage, and nothing here
     * derives one from another.
     */
    public int status;
    public String statusMessage;
    public String statusString;
    /**
     * Fees and fund amounts are independent doubles; realTradeFund is not computed here from
     * totalTradeFund minus the fees.
     */
    public double systemServiceFee;
    public double totalTradeFund;
    public String tradeAccount;
    public String tradeNo;
    public double tradeServiceFee;

    public String getAlipayNickName() {
        return alipayNickName;
    }

    public String getCompletionDateString() {
        return completionDateString;
    }

    public String getGmtCreatedString() {
        return gmtCreatedString;
    }

    public double getRealTradeFund() {
        return realTradeFund;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getStatusString() {
        return statusString;
    }

    public double getSystemServiceFee() {
        return systemServiceFee;
    }

    public double getTotalTradeFund() {
        return totalTradeFund;
    }

    public String getTradeAccount() {
        return tradeAccount;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public double getTradeServiceFee() {
        return tradeServiceFee;
    }

    /**
     * 格式化提现账户信息
     *
     * @return 提现账户
     */
    public String getWithdrawAccountDesc() {
        // Parts are appended first and the prefix is inserted at index 0 last, so the prefix
        // always leads. TextUtils.isEmpty treats null and empty strings alike, so either one skips
        // that part. With nickname "nick" and account "acct" the result is "支付宝-nick-acct". With
        // only the nickname it is "支付宝-nick", and with neither it is just "支付宝-".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(alipayNickName)) {
            sb.append(alipayNickName);
        }

        // The dash is appended together with the account, so it appears only when an account is
        // present.
        if (!TextUtils.isEmpty(tradeAccount)) {
            sb.append("-" + tradeAccount);
        }

        return sb.insert(0, "支付宝-").toString();
    }

    public void setAlipayNickName(String alipayNickName) {
        this.alipayNickName = alipayNickName;
    }

    public void setCompletionDateString(String completionDateString) {
        this.completionDateString = completionDateString;
    }

    public void setGmtCreatedString(String gmtCreatedString) {
        this.gmtCreatedString = gmtCreatedString;
    }

    public void setRealTradeFund(double realTradeFund) {
        this.realTradeFund = realTradeFund;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public void setSystemServiceFee(double systemServiceFee) {
        this.systemServiceFee = systemServiceFee;
    }

    public void setTotalTradeFund(double totalTradeFund) {
        this.totalTradeFund = totalTradeFund;
    }

    public void setTradeAccount(String tradeAccount) {
        this.tradeAccount = tradeAccount;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setTradeServiceFee(double tradeServiceFee) {
        this.tradeServiceFee = tradeServiceFee;
    }
}
