/*
 * Request carrying a phone number and a code, built through one of three constructors. Only the
 * code can be changed after construction.
 */
package com.brivitro.marketdomin.entity.request;

public class VerifyCodeRequ extends BaseRequestEntity {

    private String cellPhone;

    private String code;

    public VerifyCodeRequ(String cellPhone, String code) {
        this.cellPhone = cellPhone;
        this.code = code;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public VerifyCodeRequ(String cellPhone, String code, String verifyCode) {
        this.cellPhone = cellPhone;
        this.code = code;
    }

    /**
     * Leaves the code null until setCode is called.
     */
    public VerifyCodeRequ(String cellPhone) {
        this.cellPhone = cellPhone;
    }
}
