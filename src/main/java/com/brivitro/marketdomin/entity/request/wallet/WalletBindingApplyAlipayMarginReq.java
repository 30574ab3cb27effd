/*
 * Request body that applies to bind an Alipay account together with a margin account. It gathers
 * Alipay identity and authorization data, the holder's real-name details, process and type codes,
 * and a token with a verification code. Every field is independent and unchecked, and the class
 * only holds values.
 */
package com.brivitro.marketdomin.entity.request.wallet;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class WalletBindingApplyAlipayMarginReq extends BaseRequestEntity {

    private String alipayNickName;
    private String alipayUserId;
    private String authCode;
    private String depotCode;
    /**
     * This field matches the one in WalletBindingApplyAlipayReq, so code that fills either request
     * uses the same getter and setter names.
     */
    private String idcardCode;
    /**
     * payType and type are primitive ints, so leaving them unset sends 0, whereas the boxed
     * processId stays null.
     */
    private int payType;
    private Long processId;
    private String realName;
    private String token;
    private int type;
    private String verificationCode;

    public String getAlipayNickName() {
        return alipayNickName;
    }

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getIdcardCode() {
        return idcardCode;
    }

    public int getPayType() {
        return payType;
    }

    public Long getProcessId() {
        return processId;
    }

    public String getRealName() {
        return realName;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setAlipayNickName(String alipayNickName) {
        this.alipayNickName = alipayNickName;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setIdcardCode(String idcardCode) {
        this.idcardCode = idcardCode;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
