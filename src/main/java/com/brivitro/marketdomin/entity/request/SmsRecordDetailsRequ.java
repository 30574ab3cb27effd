/*
 * Identifies one message record for a details lookup by bill code, depot code, express company
 * code, numeric id and voice id.
 */
package com.brivitro.marketdomin.entity.request;

public class SmsRecordDetailsRequ extends BaseRequestEntity {
    private String billCode;
    private String depotCode;
    private String expressCompanyCode;
    /**
     * id is a primitive long, so a request built without setId carries 0, while the string fields
     * stay null until they are set.
     */
    private long id;
    private String voiceId;

    public String getBillCode() {
        return billCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public long getId() {
        return id;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }
}
