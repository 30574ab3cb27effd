/*
 * Request body that binds an Alipay account to one depot's wallet, carrying a token and a
 * verification code next to the depot code. Each field is a nullable string read and written
 * through plain accessors.
 */
package com.brivitro.marketdomin.entity.request.wallet;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class WalletAlipayBindReq extends BaseRequestEntity {

    private String depotCode;
    private String token;
    private String verificationCode;

    public String getDepotCode() {
        return depotCode;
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

    public void setToken(String token) {
        this.token = token;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
