/*
 * Request body that fetches the Alipay account information authorized by an authorization code for
 * one depot. It holds only those two strings, and both are null until set.
 */
package com.brivitro.marketdomin.entity.request.wallet;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class WalletGetAuthedAlipayInfoReq extends BaseRequestEntity {

    private String authCode;
    private String depotCode;

    public String getAuthCode() {
        return authCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }
}
