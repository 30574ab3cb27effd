/*
 * Withdrawal request that moves an amount out of a wallet balance account to a card, identified by
 * card id. The depot, a verification code and a secret key are sent with it. Fields are stored
 * exactly as set, with no range or null checks.
 */
package com.brivitro.marketdomin.entity.request.wallet;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class WalletBalanceWithDrawReq extends BaseRequestEntity {

    /**
     * Because this is a double, an amount such as 0.1 is held as a binary approximation, and this
     * class does no rounding; an unset amount is 0.0.
     */
    private double amount;
    private String balanceAccountCode;
    /**
     * The boxed cardId and type stay null when unset, while amount defaults to 0.0.
     */
    private Long cardId;
    private String depotCode;
    private String secretKey;
    private Integer type;
    private String verificationCode;

    public double getAmount() {
        return amount;
    }

    public String getBalanceAccountCode() {
        return balanceAccountCode;
    }

    public Long getCardId() {
        return cardId;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public Integer getType() {
        return type;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBalanceAccountCode(String balanceAccountCode) {
        this.balanceAccountCode = balanceAccountCode;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
