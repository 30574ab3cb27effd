/*
 * Request body that applies to bind Alipay using only the depot code, the holder's ID card number,
 * a token and a verification code. These are a smaller set of the same-named fields in
 * WalletBindingApplyAlipayMarginReq, and none of them is validated here.
 */
package com.brivitro.marketdomin.entity.request.wallet;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class WalletBindingApplyAlipayReq extends BaseRequestEntity {

    private String depotCode;
    private String idcardCode;
    private String token;
    private String verificationCode;

    public String getDepotCode() {
        return depotCode;
    }

    public String getIdcardCode() {
        return idcardCode;
    }

    public String getToken() {
        return token;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setIdcardCode(String idcardCode) {
        this.idcardCode = idcardCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
