/*
 * Request that asks whether a recipient exists, sending the depot code, the recipient's mobile, an
 * image captcha answer and a secret key.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class RecipientExistReq extends BaseRequestEntity {

    /**
     * 网点编号
     *
     * @param depotCode
     */
    private String depotCode;

    /**
     * 接收人手机号
     *
     * @param recipientMobile
     */
    private String recipientMobile;

    /**
     * 图形验证码
     *
     * @param imgCode
     */
    private String imgCode;
    /**
     * 密钥
     *
     * @param secretKey
     */
    private String secretKey;

    /**
     * This is the only constructor, so every instance starts with all four values supplied by
     * position, and no no-argument constructor exists. All four parameters are Strings, so passing
     * them in the wrong order, for example swapping imgCode and secretKey, compiles without error.
     */
    public RecipientExistReq(String depotCode, String recipientMobile, String imgCode, String secretKey) {
        this.depotCode = depotCode;
        this.recipientMobile = recipientMobile;
        this.imgCode = imgCode;
        this.secretKey = secretKey;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getImgCode() {
        return imgCode;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    /**
     * The secret key is held as plain text in this object alongside the other fields.
     */
    public String getSecretKey() {
        return secretKey;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    public void setRecipientMobile(String recipientMobile) {
        this.recipientMobile = recipientMobile;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
