/*
 * Carries a cell phone number plus optional image-code, image-key, secret-key and depot values for
 * a send-code call, built through one of three constructors or through setters.
 */
package com.brivitro.marketdomin.entity.request;

public class SendCodeRequ extends BaseRequestEntity {
    private String cellPhone;
    private String depotCode;
    private String imgCode;
    private String imgKey;
    private String secretKey;

    /**
     * Creates an empty request with every field null.
     */
    public SendCodeRequ() {
    }

    /**
     * Sets cellPhone and leaves every other field null.
     */
    public SendCodeRequ(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    /**
     * Sets three fields; depotCode and imgKey stay null unless they are set through their setters
     * afterwards.
     */
    public SendCodeRequ(String cellPhone, String imgCode, String secretKey) {
        this.cellPhone = cellPhone;
        this.imgCode = imgCode;
        this.secretKey = secretKey;
    }

    public String getCellPhone() {
        return this.cellPhone;
    }

    public String getDepotCode() {
        return this.depotCode;
    }

    public String getImgCode() {
        return this.imgCode;
    }

    public String getImgKey() {
        return this.imgKey;
    }

    public String getSecretKey() {
        return this.secretKey;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    public void setImgKey(String imgKey) {
        this.imgKey = imgKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
