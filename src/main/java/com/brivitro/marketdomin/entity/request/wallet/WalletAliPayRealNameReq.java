/*
 * Request body for real-name authentication of a wallet through Alipay. It carries an
 * authorization code, the holder's certificate details, the depot, a margin-account flag and the
 * requested scope. Every field is a plain String or a boxed Integer with no validation, so any
 * field left unset stays null.
 */
package com.brivitro.marketdomin.entity.request.wallet;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

/**
 * 新小蜜钱包支付宝实名认证
 */

public class WalletAliPayRealNameReq extends BaseRequestEntity {
    private String authCode;        //授权码
    private String certName;        //证件姓名
    private String certNo;          //证件号码
    /**
     * IDENTITY_CARD is the only type the comment names, but the field accepts any string.
     */
    private String certType;        //证件类型 IDENTITY_CARD（身份证）
    private String depotCode;       //机构号
    /**
     * Because this is a boxed Integer, null means the flag was never set, which is distinct from 0
     * (do not apply).
     */
    private Integer isMargin;     //是否申请保证金账户 1.申请 0.不申请
    private String scope;           // 申请范围 microPay: 当面付；settleAgrement：当面付结算协议;\
                                    // multiPayDeduct:余额1
    public String getAuthCode() {
        return authCode;
    }

    public String getCertName() {
        return certName;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getCertType() {
        return certType;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public Integer getIsMargin() {
        return isMargin;
    }

    public String getScope() {
        return scope;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setIsMargin(Integer isMargin) {
        this.isMargin = isMargin;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
