/*
 * Holds the data for a withdrawal setup: the bound Alipay user's profile fields, the account and
 * card id, flags for binding and for whether it may be changed, an admin mobile number, the
 * surplus fund and a token. Every member is a plain field with a getter and setter and no logic.
 */
package com.brivitro.marketdomin.entity.result.wallet;

public class WalletWithdrawInfoResult {
    private String alipayAvatar;
    private String alipayCity;
    private String alipayGender;
    private String alipayNickName;
    private String alipayUserId;
    private String account;
    /**
     * Boxed Long, so it can be null when no card is set. The primitive flags and surplusFund
     * instead default to false and 0.0.
     */
    private Long cardId;
    /**
     * The field is named isBindAlipay, but its accessors are isBindAlipay() and setBindAlipay().
     * Bean-style tools therefore see the property as bindAlipay, while field-based mapping uses
     * isBindAlipay, and renaming either side changes which name is read or written.
     */
    private boolean isBindAlipay;
    private boolean enableChanged;
    private String adminMobile;
    private double surplusFund;
    private String token;

    public String getAccount() {
        return account;
    }

    public String getAdminMobile() {
        return adminMobile;
    }

    public String getAlipayAvatar() {
        return alipayAvatar;
    }

    public String getAlipayCity() {
        return alipayCity;
    }

    public String getAlipayGender() {
        return alipayGender;
    }

    public String getAlipayNickName() {
        return alipayNickName;
    }

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public Long getCardId() {
        return cardId;
    }

    public double getSurplusFund() {
        return surplusFund;
    }

    public String getToken() {
        return token;
    }

    public boolean isBindAlipay() {
        return isBindAlipay;
    }

    public boolean isEnableChanged() {
        return enableChanged;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAdminMobile(String adminMobile) {
        this.adminMobile = adminMobile;
    }

    public void setAlipayAvatar(String alipayAvatar) {
        this.alipayAvatar = alipayAvatar;
    }

    public void setAlipayCity(String alipayCity) {
        this.alipayCity = alipayCity;
    }

    public void setAlipayGender(String alipayGender) {
        this.alipayGender = alipayGender;
    }

    public void setAlipayNickName(String alipayNickName) {
        this.alipayNickName = alipayNickName;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }

    public void setBindAlipay(boolean bindAlipay) {
        isBindAlipay = bindAlipay;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public void setEnableChanged(boolean enableChanged) {
        this.enableChanged = enableChanged;
    }

    public void setSurplusFund(double surplusFund) {
        this.surplusFund = surplusFund;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
